/*
 * Wraps a set of server calls, each run through the executeHttp inherited from
 * BaseNetSubscription. The ReuseServer service is created on first use from retrofit and cached in
 * helper, and setHelper can swap it. Each request method packs its arguments either into a
 * JsonObject passed to getParamBody or into a request object passed to getBody, then calls the
 * matching ReuseServer method.
 */
package com.renvabex.reusemodule.http

import com.google.gson.JsonObject
import com.renvabex.general.http.base.BaseNetSubscription
import com.renvabex.general.http.base.BaseRequest
import com.renvabex.reusemodule.bean.FileInfos
import com.renvabex.reusemodule.bean.GetUploadDataRequest
import java.io.File

object ReuseSubscription : BaseNetSubscription() {

    /**
     * Cached service shared by every request method; it stays null until setHelper or getHelper
     * assigns it.
     */
    private var helper: ReuseServer? = null


    /**
     * Replaces the cached service; passing null makes the next getHelper call rebuild it from
     * retrofit.
     */
    fun setHelper(helper: ReuseServer?) {
        this.helper = helper
    }

    fun getHelper(): ReuseServer? {
        // Returns the stored helper, building and caching the service from getRetrofit() when none is set;
        // yields null when getRetrofit() is null, so each request below then evaluates to null
        // instead of calling the server.
        if (helper == null) {
            helper = retrofit?.create(ReuseServer::class.java)
        }
        return helper
    }


    /***
     * 发送短信
     */
    suspend fun sendSms(mobile: String, smsType: Int) = executeHttp({
        getHelper()?.sendSms(getParamBody(JsonObject().apply {
            addProperty("mobile", mobile)
            addProperty("smsType", smsType)
        }))
    })

    /**
     * 获取课程列表
     */
    suspend fun getCourseList(categoryId: String, page: Int, limit: Int? = 10) = executeHttp({
        getHelper()?.getCourseList(getParamBody(JsonObject().apply {
            addProperty("categoryId", categoryId)
            addProperty("page", page)
            // Gson's addProperty stores a null Number as JsonNull, so passing limit = null sends
            // "limit": null rather than leaving the key out or using the default 10.
            addProperty("limit", limit)
        }))
    })

    /**
     * 获取上传数据
     */
    suspend fun getUploadData(key: String, file: File) = executeHttp({
        // Only the key and the file's name go into the single-entry list; the file's contents are
        // not read here.
        val fileInfos = arrayListOf<FileInfos>()
        val fileInfo = FileInfos(key, file.name)
        fileInfos.add(fileInfo)
        getHelper()?.getUploadData(getBody(GetUploadDataRequest(fileInfos)))
    })


    /**
     * 获取版本信息
     */
    suspend fun getVersion() = executeHttp({
        // Parameterless endpoints send a bare BaseRequest through getBody instead of a JsonObject
        // through getParamBody.
        getHelper()?.getVersion(getBody(BaseRequest()))
    })

    /**
     * 点赞
     */
    suspend fun updateLikes(type: Int, dataId: Int) = executeHttp({
        getHelper()?.updateLikes(getParamBody(JsonObject().apply {
            addProperty("type", type)
            addProperty("dataId", dataId)
        }))
    })

    /**
     * 获取我的课程列表
     */
    suspend fun getMyCourseList(isEnd: Int, page: Int, limit: Int? = 10) = executeHttp({
        getHelper()?.getMyCourseList(getParamBody(JsonObject().apply {
            addProperty("isEnd", isEnd)
            addProperty("page", page)
            // As in getCourseList, a null limit is sent as JSON null.
            addProperty("limit", limit)
        }))
    })

    /**
     * 广告列表
     */
    suspend fun getAdList(position: Int) = executeHttp({
        getHelper()?.getAdList(getParamBody(JsonObject().apply {
            addProperty("position", position)
        }))
    })


    /**
     * 勋章详情
     */
    suspend fun getMedalDetail(id: Int) = executeHttp({
        getHelper()?.getMedalDetail(getParamBody(JsonObject().apply {
            addProperty("id", id)
        }))
    })

    /**
     * 个人中心 获取个人信息
     */
    suspend fun getUserInfo() = executeHttp({
        getHelper()?.getUserInfo(getBody(BaseRequest()))
    })

    /**
     * 获取我的账户金币
     */
    suspend fun getMyAccountCoin() = executeHttp({
        getHelper()?.getMyAccountCoin(getBody(BaseRequest()))
    })


}

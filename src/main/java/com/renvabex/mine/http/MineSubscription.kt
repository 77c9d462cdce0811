/*
 * Wraps the "mine" section's server calls: account data, messages, certificates, medals, push
 * settings, feedback, passwords and account binding. Each suspend method packs its arguments into
 * a Gson JsonObject or a request object. It passes that to getParamBody or getBody, hands the
 * matching MineServer call to executeHttp, and returns the BaseResponse that executeHttp produces.
 * All methods share one MineServer reference, obtained through getHelper. Until setHelper installs
 * a service, getHelper falls back to the inherited retrofit. Password values are passed through
 * AESCoder.encrypt before they are sent.
 */
package com.renvabex.mine.http

import com.google.gson.JsonObject
import com.renvabex.common.bean.BaseResponse
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.general.http.base.BaseNetSubscription
import com.renvabex.general.http.base.BaseRequest
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.general.utils.AESCoder
import com.renvabex.mine.bean.FeedBackSubmitRequest
import com.renvabex.mine.bean.GetMyCourseInfoBean
import com.renvabex.mine.bean.GetPushStateusBean
import com.renvabex.mine.bean.MessageBean
import com.renvabex.mine.bean.MyCertificateBean
import com.renvabex.mine.bean.MyMedalListBean
import com.renvabex.mine.bean.StudyTimeRankBean
import com.renvabex.mine.bean.StudyTimeRankListBean
import com.renvabex.reusemodule.bean.MyMedalBean
import java.util.ArrayList

/**
 * 我的模块
 */
 object MineSubscription : BaseNetSubscription() {
    /**
     * Shared by every request method in this object; only setHelper writes it, and nothing here
     * sets it back to null.
     */
    private var helper: MineServer? = null

    /**
     * 获取学习时长排行榜
     */
    suspend fun studyTimeRank(page: Int): BaseResponse<StudyTimeRankListBean<StudyTimeRankBean>> {
        val json = JsonObject()
        json.addProperty("page", page)
        // The service is resolved inside the block given to executeHttp rather than before it, and
        // a null service makes the block yield null.
        return executeHttp { getHelper()?.studyTimeRank(getParamBody(json)) }
    }

    /**
     * 获取消息列表
     */
    suspend fun messageList(page: Int): BaseResponse<BasePageResponse<MessageBean>> {
        val json = JsonObject()
        json.addProperty("page", page)
        // The page size is fixed at 20 here, whereas studyTimeRank and myCertificateList send only
        // the page number and no limit.
        json.addProperty("limit", 20)
        return executeHttp { getHelper()?.messageList(getParamBody(json)) }
    }

    /**
     * 获取我的证书列表
     */
    suspend fun myCertificateList(page: Int): BaseResponse<BasePageResponse<MyCertificateBean>> {
        val json = JsonObject()
        json.addProperty("page", page)
        return executeHttp { getHelper()?.myCertificateList(getParamBody(json)) }
    }

    /**
     * 获取证书详情
     */
    suspend fun getCertificateDetail(id: Int): BaseResponse<MyCertificateBean> {
        val json = JsonObject()
        json.addProperty("id", id)
        return executeHttp { getHelper()?.getCertificateDetail(getParamBody(json)) }
    }

    /**
     * 获取我的课程统计信息
     */
    suspend fun getMyCourseStatisticalInfo(): BaseResponse<GetMyCourseInfoBean> {
        // This call sends a fresh BaseRequest through getBody instead of building a JsonObject for
        // getParamBody.
        return executeHttp { getHelper()?.getMyCourseStatisticalInfo(getBody(BaseRequest())) }
    }

    /**
     * 获取我的勋章列表
     */
    suspend fun myMedalList(): BaseResponse<MyMedalListBean<MyMedalBean>> {
        val json = JsonObject()
        // It always asks for page 1 with a limit of 100, so this call never fetches medals past
        // the first 100.
        json.addProperty("page",1)
        json.addProperty("limit",100)
        return executeHttp { getHelper()?.myMedalList(getParamBody(json)) }
    }

    /**
     * 修改个人信息
     */
    suspend fun updateUserData(avatar: String?, nickName: String): BaseResponse<Any> {
        val json = JsonObject()
        // A null or empty avatar leaves the avatar key out of the body entirely, while the name
        // key is always added.
        if (isVNotEmpty(avatar)) {
            json.addProperty("avatar", avatar)
        }
        json.addProperty("name", nickName)
        return executeHttp { getHelper()?.updateUserData(getParamBody(json)) }
    }

    /**
     * 保存消息推送状态
     */
    suspend fun savePush(switchStatus: Int): BaseResponse<Any> {
        val json = JsonObject()
        json.addProperty("switchStatus", switchStatus)
        return executeHttp { getHelper()?.savePush(getParamBody(json)) }
    }

    /**
     * 获取消息推送状态
     */
    suspend fun getPushStatus(): BaseResponse<GetPushStateusBean> {
        // The body is built from an empty JsonObject, so this request adds no fields of its own.
        val json = JsonObject()
        return executeHttp { getHelper()?.getPushStatus(getParamBody(json)) }
    }

    /**
     * 用户提交反馈信息
     */
    suspend fun feedbackSubmit(content: String, imgs: ArrayList<String>): BaseResponse<Any> {
        // The content and image list go in as a FeedBackSubmitRequest through getBody, not as
        // JsonObject properties.
        val feedBackSubmitRequest = FeedBackSubmitRequest(content, imgs)
        return executeHttp { getHelper()?.feedbackSubmit(getBody(feedBackSubmitRequest)) }
    }

    /**
     * 设置密码，密码经 AES 加密后提交
     */
    suspend fun setPasswrod(password: String): BaseResponse<Any> {
        val json = JsonObject()
        // Only the encrypted result is put into the body, so the plain password never enters the
        // JsonObject.
        json.addProperty("password", AESCoder.encrypt(password))
        return executeHttp { getHelper()?.setPassword(getParamBody(json)) }
    }

    /**
     * 忘记密码，通过短信验证码重置，密码经 AES 加密后提交
     */
    suspend fun setForgetPwd(mobile: String, smsCode: String, password: String): BaseResponse<Any> {
        val json = JsonObject()
        json.addProperty("mobile", mobile)
        json.addProperty("smsCode", smsCode)
        // The mobile and smsCode values are sent exactly as given; only the password is encrypted.
        json.addProperty("password", AESCoder.encrypt(password))
        return executeHttp { getHelper()?.setForgetPwd(getParamBody(json)) }
    }

    /**
     *绑定微信
     */
    suspend fun bindWechat(code: String): BaseResponse<Any> {
        val json = JsonObject()
        json.addProperty("code", code)
        return executeHttp { getHelper()?.bindWechat(getParamBody(json)) }
    }

    /**
     * 解除绑定
     */
    suspend fun unBind(bindType: Int): BaseResponse<Any> {
        val json = JsonObject()
        // The bindType is sent unchanged, and no check on its value is made here.
        json.addProperty("bindType", bindType)
        return executeHttp { getHelper()?.unBind(getParamBody(json)) }
    }

    /**
     * 用户注销
     */
    suspend fun userApplyDelete(code: String): BaseResponse<Any> {
        val json = JsonObject()
        // The parameter named code is sent under the key smsCode.
        json.addProperty("smsCode", code)
        return executeHttp { getHelper()?.userApplyDelete(getParamBody(json)) }
    }

    /**
     * This replaces any previously installed helper, and every later request from this object uses
     * the new instance.
     */
    fun setHelper(helper: MineServer){
        this.helper = helper
    }
    fun getHelper(): MineServer? {
        // Returns the service installed through setHelper if there is one; otherwise a new service
        // proxy is created from retrofit on every call. When retrofit is null this returns null,
        // and every request lambda then yields null.
        return helper ?: retrofit?.create(MineServer::class.java)
    }
}

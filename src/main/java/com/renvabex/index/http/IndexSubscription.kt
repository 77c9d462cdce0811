/*
 * Gives callers one suspend function per IndexServer call. Each one builds its body (a JsonObject
 * or a BaseRequest), converts it with the inherited getParamBody or getBody, and runs the call
 * inside executeHttp. A new service is created from the inherited retrofit on every read of
 * helper.
 */
package com.renvabex.index.http

import com.google.gson.JsonObject
import com.renvabex.common.bean.BaseResponse
import com.renvabex.general.bean.DataListBean
import com.renvabex.general.http.base.BaseNetSubscription
import com.renvabex.general.http.base.BaseRequest
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.db.categoryClass.CategoryClassBean
import com.renvabex.reusemodule.db.course.CourseBean

object IndexSubscription : BaseNetSubscription() {

    /**
     * The getter ignores the backing field. If retrofit is null, the safe call below gives
     * executeHttp a null result.
     */
    var helper: IndexServer? = null
        get() = retrofit?.create(IndexServer::class.java)

    /**
     * 获取分类列表
     */
    suspend fun getCategoryClassList(): BaseResponse<DataListBean<CategoryClassBean>> {
        val json = JsonObject().apply {
            addProperty("page", 1)
            // Page 1 with limit 999 asks for up to 999 categories in a single request.
            addProperty("limit", 999)
        }
        return executeHttp {
            helper?.get_category_list(getParamBody(json))
        }
    }

    /**
     * 我的信息接口
     */
    suspend fun getUserDataNumber(): BaseResponse<GetMyDataNumberBean> {
        return executeHttp {
            helper?.getUserDataNumber(getBody(BaseRequest()))
        }
    }

    /**
     *  课程列表搜索
     */
    suspend fun searchCourse(
        keywords: String,
        page: Int,

        ): BaseResponse<BasePageResponse<CourseBean>> {
        // Unlike the category request, no limit property is added here.
        val json = JsonObject().apply {
            addProperty("keywords", keywords)
            addProperty("page", page)
        }
        return executeHttp {
            helper?.searchCourse(getParamBody(json))
        }
    }

}

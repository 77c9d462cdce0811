/*
 * Declares the Retrofit service for the index endpoints. Each suspend function posts a ready-made
 * OkHttp RequestBody to one IndexHttpUrls path and returns the reply parsed into BaseResponse
 * around its data type. Callers must build the body themselves, as IndexSubscription does.
 */
package com.renvabex.index.http

import com.renvabex.common.bean.BaseResponse
import com.renvabex.general.bean.DataListBean
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.index.http.IndexHttpUrls.CATEGORY_LIST
import com.renvabex.index.http.IndexHttpUrls.GET_DATA_NUMBER
import com.renvabex.index.http.IndexHttpUrls.SEARCH_COURSE_URL
import com.renvabex.reusemodule.db.categoryClass.CategoryClassBean
import com.renvabex.reusemodule.db.course.CourseBean

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * Parameter names are not sent. Only the RequestBody content reaches the server.
 */
interface IndexServer {
    /**
     * 获取分类列表
     */
    @POST(CATEGORY_LIST)
    suspend fun get_category_list(@Body bean: RequestBody): BaseResponse<DataListBean<CategoryClassBean>>

    /**
     * 我的信息接口
     */
    @POST(GET_DATA_NUMBER)
    suspend fun getUserDataNumber(@Body bean: RequestBody): BaseResponse<GetMyDataNumberBean>

    /**
     * 课程列表搜索
     */
    @POST(SEARCH_COURSE_URL)
    suspend fun searchCourse(@Body bean: RequestBody): BaseResponse<BasePageResponse<CourseBean>>
}

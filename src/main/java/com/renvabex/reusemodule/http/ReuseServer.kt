/*
 * Declares the Retrofit service for this module. Every method is a suspend POST whose path comes
 * from a const in ReuseHttpUrls, and whose only argument is a caller-built okhttp RequestBody sent
 * as the request body. Retrofit generates the implementation, and callers invoke it from a
 * coroutine. Each reply is decoded into BaseResponse with a payload type per endpoint. The two
 * course-list calls share BasePageResponse<CourseBean>, the shape BaseCourseListFragment works
 * with.
 */
package com.renvabex.reusemodule.http

import com.renvabex.common.bean.BaseResponse
import com.renvabex.general.bean.DataListBean
import com.renvabex.general.bean.UserInfoBean
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.bean.AdBean
import com.renvabex.reusemodule.bean.MyAccountCoinBean
import com.renvabex.reusemodule.bean.MyMedalBean
import com.renvabex.reusemodule.bean.UploadDataBean
import com.renvabex.reusemodule.bean.VersionBean
import com.renvabex.reusemodule.db.course.CourseBean

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * Each caller must serialise its own RequestBody and set its content type. sendSms and updateLikes
 * declare Any as payload, so no response fields are typed for them.
 */
interface ReuseServer {

    //获取用户信息
    @POST(ReuseHttpUrls.GET_USER_INFO)
    suspend fun getUserInfo(@Body bean: RequestBody): BaseResponse<UserInfoBean>

    //获取上传数据签名
    @POST(ReuseHttpUrls.getUploadData)
    suspend fun getUploadData(@Body bean: RequestBody): BaseResponse<ArrayList<UploadDataBean>>

    //发送短信
    @POST(ReuseHttpUrls.SEND_SMS)
    suspend fun sendSms(@Body bean: RequestBody): BaseResponse<Any>

    //更新点赞
    @POST(ReuseHttpUrls.UPDATE_LIKES_URL)
    suspend fun updateLikes(@Body bean: RequestBody): BaseResponse<Any>

    //获取我的账户余额
    @POST(ReuseHttpUrls.GET_MY_ACCOUNT_COIN)
    suspend fun getMyAccountCoin(@Body bean: RequestBody): BaseResponse<MyAccountCoinBean>

    //获取勋章详细信息
    @POST(ReuseHttpUrls.GET_MEDAL_DETAIL_URL)
    suspend fun getMedalDetail(@Body bean: RequestBody): BaseResponse<MyMedalBean>

    //获取版本信息
    @POST(ReuseHttpUrls.GET_VERSION)
    suspend fun getVersion(@Body bean: RequestBody): BaseResponse<VersionBean>

    //获取广告列表
    @POST(ReuseHttpUrls.GET_AD_LIST)
    suspend fun getAdList(@Body bean: RequestBody): BaseResponse<DataListBean<AdBean>>

    //获取全部课程列表
    @POST(ReuseHttpUrls.GET_COURSE_LIST)
    suspend fun getCourseList(@Body bean: RequestBody): BaseResponse<BasePageResponse<CourseBean>>

    //获取我的课程、预约课程列表
    @POST(ReuseHttpUrls.GET_MY_COURSE)
    suspend fun getMyCourseList(@Body bean: RequestBody): BaseResponse<BasePageResponse<CourseBean>>
}

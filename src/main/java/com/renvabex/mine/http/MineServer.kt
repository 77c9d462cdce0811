/*
 * Declares the Retrofit service for the personal-centre endpoints in MineHttpUrls. Each method is
 * a suspending POST that takes a RequestBody and returns a reply wrapped in BaseResponse. Callers
 * must invoke these from a coroutine and build the body themselves. List endpoints return
 * BasePageResponse page data. The ranking call returns StudyTimeRankListBean, so the caller also
 * gets its own entry. Actions that only write data return BaseResponse<Any>.
 */
package com.renvabex.mine.http

import com.renvabex.common.bean.BaseResponse
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.mine.bean.GetMyCourseInfoBean
import com.renvabex.mine.bean.GetPushStateusBean
import com.renvabex.mine.bean.MessageBean
import com.renvabex.mine.bean.MyCertificateBean
import com.renvabex.mine.bean.MyMedalListBean
import com.renvabex.mine.bean.StudyTimeRankBean
import com.renvabex.mine.bean.StudyTimeRankListBean
import com.renvabex.reusemodule.bean.MyMedalBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit generates the implementation from this interface. No method takes query or path
 * parameters, so paging values and filters must be carried inside the body.
 */
interface MineServer {

    /**
     * 获取我的证书列表
     */
    @POST(MineHttpUrls.MY_CERTIFICATE_LIST_URL)
    suspend fun myCertificateList(@Body bean: RequestBody): BaseResponse<BasePageResponse<MyCertificateBean>>

    /**
     * 获取证书详情
     */
    @POST(MineHttpUrls.GET_CERTIFICATE_DETAIL_URL)
    suspend fun getCertificateDetail(@Body bean: RequestBody): BaseResponse<MyCertificateBean>


    /**
     * 我的勋章列表
     */
    @POST(MineHttpUrls.MY_MEDAL_LIST_URL)
    suspend fun myMedalList(@Body bean: RequestBody): BaseResponse<MyMedalListBean<MyMedalBean>>

    /**
     * 反馈提交
     */
    @POST(MineHttpUrls.FEEDBACK_SUBMIT_URL)
    suspend fun feedbackSubmit(@Body bean: RequestBody):BaseResponse<Any>

    /**
     * 获取推送开关
     */
    @POST(MineHttpUrls.GET_PUSH_STATUS_URL)
    suspend fun getPushStatus(@Body bean: RequestBody): BaseResponse<GetPushStateusBean>

    /**
     * 保存推送开关
     */
    @POST(MineHttpUrls.SAVE_PUSH_URL)
    suspend fun savePush(@Body bean: RequestBody): BaseResponse<Any>

    /**
     * 修改用户资料
     */
    @POST(MineHttpUrls.UPDATE_USER_DATA)
    suspend fun updateUserData(@Body bean: RequestBody): BaseResponse<Any>

    /**
     * 设置密码
     */
    @POST(MineHttpUrls.SET_PASSWORD)
    suspend fun setPassword(@Body bean: RequestBody): BaseResponse<Any>

    /**
     * 设置忘记密码
     */
    @POST(MineHttpUrls.SET_FORGET_PWD)
    suspend fun setForgetPwd(@Body bean: RequestBody): BaseResponse<Any>

    /**
     * 绑定微信
     */
    @POST(MineHttpUrls.bindWecaht)
    suspend fun bindWechat(@Body bean: RequestBody): BaseResponse<Any>

    /**
     * 解绑
     */
    @POST(MineHttpUrls.unBind)
    suspend fun unBind(@Body bean: RequestBody): BaseResponse<Any>

    /**
     * 消息列表
     */
    @POST(MineHttpUrls.MESSAGE_LIST_URL)
    suspend fun messageList(@Body bean: RequestBody): BaseResponse<BasePageResponse<MessageBean>>

    /**
     * 获取学习时长排行榜
     */
    @POST(MineHttpUrls.STUDY_TIME_RANK_URL)
    suspend fun studyTimeRank(@Body bean: RequestBody): BaseResponse<StudyTimeRankListBean<StudyTimeRankBean>>


    /**
     * Fetches the user's course statistics as a GetMyCourseInfoBean.
     */
    @POST(MineHttpUrls.getMyCourseStatisticalInfo)
    suspend fun getMyCourseStatisticalInfo(@Body bean: RequestBody): BaseResponse<GetMyCourseInfoBean>

    /**
     * Submits the account deletion request. The payload is untyped, so callers can rely only on
     * the BaseResponse envelope.
     */
    @POST(MineHttpUrls.userApplyDelete)
    suspend fun userApplyDelete(@Body bean: RequestBody):BaseResponse<Any>
}

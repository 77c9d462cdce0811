package com.renvabex.questionbank.http

import com.renvabex.common.bean.BaseResponse
import com.renvabex.questionbank.bean.GetHomeworkScoreBean
import com.renvabex.questionbank.bean.QuestionBean
import com.renvabex.questionbank.bean.QuestionSubmitResultBean
import com.renvabex.questionbank.bean.WrongJobDetailBean

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * @ClassName QuestionbankServer
 * @Description 题库 相关请求
 */
interface QuestionbankServer {
    /**
     * 获取作业内容
     * @Method getHomeworkInfo
     */
    @POST(QuestionbankHttpUrls.getHomeworkInfo)
    suspend fun getHomeworkInfo(@Body bean: RequestBody): BaseResponse<QuestionBean>

    /**
     * 点击提交
     * @Method homeWorkSubmit
     */
    @POST(QuestionbankHttpUrls.HOMEWORK_SUBMIT)
    suspend fun homeWorkSubmit(@Body bean: RequestBody): BaseResponse<QuestionSubmitResultBean>

    /**
     * 获取分数
     * @Method getHomeworkScore
     */
    @POST(QuestionbankHttpUrls.GetHomeworkScore)
    suspend fun getHomeworkScore(@Body bean: RequestBody): BaseResponse<GetHomeworkScoreBean>

    /**
     * 错题详情
     */
    @POST(QuestionbankHttpUrls.WRONGJOB)
    suspend fun getWrongJob(@Body bean: RequestBody): BaseResponse<WrongJobDetailBean>

}

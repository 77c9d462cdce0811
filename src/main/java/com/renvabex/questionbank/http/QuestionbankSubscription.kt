/*
 * Turns course, section and answer arguments into POST bodies for the four homework endpoints and
 * runs each call through the inherited executeHttp. The server proxy comes from the helper getter,
 * which builds it from the inherited retrofit, so every method needs retrofit set first. The three
 * lookup calls send a JsonObject through getParamBody, while submission sends a
 * HomeworkSubmitRequest through getBody.
 */
package com.renvabex.questionbank.http

import com.google.gson.JsonObject
import com.renvabex.common.bean.BaseResponse
import com.renvabex.general.http.base.BaseNetSubscription
import com.renvabex.questionbank.bean.GetHomeworkScoreBean
import com.renvabex.questionbank.bean.HomeworkSubmitRequest
import com.renvabex.questionbank.bean.QuestionBean
import com.renvabex.questionbank.bean.QuestionSubmitResultBean
import com.renvabex.questionbank.bean.WrongJobDetailBean

import java.util.ArrayList

object QuestionbankSubscription : BaseNetSubscription() {
    /**
     * The getter calls retrofit?.create on every read, so helper is null while retrofit is null.
     */
    var helper: QuestionbankServer? = null
        get() = retrofit?.create(QuestionbankServer::class.java)

    /**
     * 获取作业内容
     */
    suspend fun getHomeworkInfo(courseId: String, sectionId: String): BaseResponse<QuestionBean>? {
        val json = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("sectionId", sectionId)
        }
        // If helper is null, the lambda returns null without calling the server.
        return executeHttp { helper?.getHomeworkInfo(getParamBody(json)) }
    }

    /**
     * 获取作业成绩
     */
    suspend fun getHomeworkScore(courseId: String, sectionId: String): BaseResponse<GetHomeworkScoreBean>? {
        val json = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("sectionId", sectionId)
        }
        return executeHttp { helper?.getHomeworkScore(getParamBody(json)) }
    }

    /**
     * 获取错题详情
     */
    suspend fun getWrongJob(courseId: String, sectionId: String, logId: Int): BaseResponse<WrongJobDetailBean>? {
        val json = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("sectionId", sectionId)
            addProperty("logId", logId)
            // Only the first page, of at most 100 wrong items, is requested.
            addProperty("page", 1)
            addProperty("limit", 100)
        }
        return executeHttp { helper?.getWrongJob(getParamBody(json)) }
    }

    /**
     * 提交作业答案
     * @param courseId 课程ID
     * @param sectionId 章ID
     * @param jobs 试题id列表
     * @param answers 试题答案列表
     */
    suspend fun homeworkSubmit(
        courseId: String,
        sectionId: String,
        homeworkId: Int,
        jobs: ArrayList<Int>,
        answers: ArrayList<String>,
    ): BaseResponse<QuestionSubmitResultBean>? {
        val request = HomeworkSubmitRequest(courseId, sectionId, homeworkId, jobs, answers)
        return executeHttp { helper?.homeWorkSubmit(getBody(request)) }
    }
}

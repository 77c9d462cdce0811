/*
 * Fetches a course section's homework questions and submits answers to them. Each method wraps a
 * QuestionbankSubscription call in flowRequest and passes the caller's success and error callbacks
 * through to it.
 */
package com.renvabex.questionbank.page.question_bank

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.questionbank.bean.QuestionBean
import com.renvabex.questionbank.bean.QuestionSubmitResultBean
import com.renvabex.questionbank.http.QuestionbankSubscription

class QuestionViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {

    fun getQuestionBank(courseId: String, sectionId: String, success: (QuestionBean) -> Unit, error: (code: Int, msg: String) -> Unit) {
        flowRequest({
            QuestionbankSubscription.getHomeworkInfo(courseId, sectionId)
        }, success, error, false)
    }

    /**
     * jobs and answers go to the request as two separate lists. error may be null. The trailing
     * flowRequest argument keeps its default here, while getQuestionBank passes false.
     */
    fun homeworkSubmit(courseId: String, sectionId: String, homeworkId: Int, jobs: ArrayList<Int>, answers: ArrayList<String>, success: (QuestionSubmitResultBean) -> Unit, error: ((code: Int, msg: String) -> Unit)? = null) {
        flowRequest({
            QuestionbankSubscription.homeworkSubmit(courseId, sectionId, homeworkId, jobs, answers)
        }, success, error)
    }
}

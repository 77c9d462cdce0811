/*
 * Loads a course section's homework score by running QuestionbankSubscription.getHomeworkScore
 * inside flowRequest with the caller's callbacks.
 */
package com.renvabex.questionbank.page.test_grade

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.questionbank.bean.GetHomeworkScoreBean
import com.renvabex.questionbank.http.QuestionbankSubscription

class TestGradeViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {

    /**
     * Like getQuestionBank, this passes false as flowRequest's final argument.
     */
    fun getHomeworkScore(courseId: String, sectionId: String, success: (GetHomeworkScoreBean) -> Unit, error: (code: Int, msg: String) -> Unit) {
        flowRequest({
            QuestionbankSubscription.getHomeworkScore(courseId, sectionId)
        }, success, error, false)
    }
}

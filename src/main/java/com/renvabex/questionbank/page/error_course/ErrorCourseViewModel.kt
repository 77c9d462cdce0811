/*
 * Sends the wrong-question request for a course, section and log entry through flowRequest. The
 * caller's success and error callbacks are passed straight through.
 */
package com.renvabex.questionbank.page.error_course

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.questionbank.bean.WrongJobDetailBean
import com.renvabex.questionbank.http.QuestionbankSubscription

class ErrorCourseViewModel(iBaeView: IBaseView):BaseViewModel(iBaeView) {
    val listData = StateLiveData<WrongJobDetailBean>()

    fun getWrongJob(courseId:String,sectionId:String,logId:Int,success:(WrongJobDetailBean)->Unit,error:(Int,String)->Unit){
        flowRequest({QuestionbankSubscription.getWrongJob(courseId,sectionId,logId)},success,error,false)
    }
}

/*
 * Submits feedback text and image URLs through flowRequest, passing the MineSubscription call and
 * the caller's callback along unchanged.
 */
package com.renvabex.mine.page.feedback.feedback

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.mine.http.MineSubscription

class FeedbackViewModel (iBaseView: IBaseView) : BaseViewModel(iBaseView = iBaseView){

    fun feedbackSubmit(content:String,imgs:ArrayList<String>,method:(bean:Any?)->Unit){
        flowRequest({
            MineSubscription.feedbackSubmit(content,imgs)
        },method)
    }

}

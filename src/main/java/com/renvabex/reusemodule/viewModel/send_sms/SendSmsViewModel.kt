/*
 * Wraps the SMS-sending call to ReuseSubscription in flowRequest, so a view can trigger it with a
 * mobile number and an SMS type.
 */
package com.renvabex.reusemodule.viewModel.send_sms

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.reusemodule.http.ReuseSubscription

class SendSmsViewModel(baseView: IBaseView):
    BaseViewModel(baseView) {

    /**
     * The request lambda and the callback both go to flowRequest unchanged, and mobile and smsType
     * are passed on without any checks.
     */
    fun sendSms(mobile: String,smsType:Int,method: (Any) -> Unit)= flowRequest(
        {
            ReuseSubscription.sendSms(mobile,smsType)
        },
        method)

}

/*
 * Sends three kinds of SMS-code requests through LoginSubscription: password recovery, login and
 * registration. Each method wraps its call in a lambda and hands it to flowRequest, together with
 * the caller's success callback and the optional error callback, which defaults to null.
 */
package com.renvabex.login.page.login_send_code

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.bean.UserInfoBean
import com.renvabex.login.http.LoginSubscription

class CheckCodeViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {
    /**
     * The success callback here takes Any, so callers get an untyped result and not a UserInfoBean
     * like the other two methods.
     */
    fun findPwd(mobile: String, smsCode: String, success: (Any) -> Unit, error: ((Int, String) -> Unit)? = null
    ) {
        flowRequest(
            { LoginSubscription.findPwd(mobile, smsCode) },
            success, error
        )
    }

    fun smsLogin(
        mobile: String,
        smsCode: String,
        success: (UserInfoBean) -> Unit,
        error: ((Int, String) -> Unit)? = null
    ) {
        flowRequest(
            { LoginSubscription.smsLogin(mobile,smsCode) },
            success, error
        )
    }

    fun smsRegister(
        mobile: String,
        smsCode: String,
        success: (UserInfoBean) -> Unit,
        error: ((Int, String) -> Unit)? = null
    ) {
        flowRequest(
            { LoginSubscription.smsRegister(mobile,smsCode) },
            success, error
        )
    }

}

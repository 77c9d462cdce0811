/*
 * Sends a password login request and routes its outcome: a returned user goes to the global login
 * listener, while failures are sorted by server code into a registration prompt, a set-password
 * dialog or a plain toast. The owning screen supplies the IBaseView used for hiding the loading
 * state.
 */
package com.renvabex.login.page.pwdLogin

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.showToast
import com.renvabex.general.utils.UserDataManagerListener
import com.renvabex.login.R
import com.renvabex.login.http.LoginSubscription
import com.renvabex.login.page.login.CheckAccountKindViewModel
import com.renvabex.widget.view.showBtnDialog

//密码登录的 ViewModel
class PwdLoginViewModel(baseView: IBaseView) : BaseViewModel(baseView) {

    /**
     * Lazy, so the registration dialog helper only comes into being once an unregistered-number
     * error occurs, and it shares this screen's view.
     */
    private val checkAccountKindViewModel by lazy {
        CheckAccountKindViewModel(baseView)
    }

    /**
     * 通过接口登录，而后处理登录结果
     *
     * @param mobile String
     * @param password String
     */
    fun pwdLogin(
        mobile: String,
        password: String
    ) {
        // If the call succeeds with a null user, or no login listener is registered, nothing
        // further happens here.
        flowRequest(
            request = {
                LoginSubscription.pwdLogin(
                    mobile,
                    password
                )
            },
            success = { userInfo ->
                userInfo?.let { user ->
                    UserDataManagerListener.loginListener?.onSuccess(user)
                }
            },
            error = { code, msg ->
                iBaseView?.hideLoading()

                when (code) {
                    //手机号未注册，弹出注册提示框
                    70001 -> {
                        checkAccountKindViewModel.showRegisterDialog(mobile)
                    }
                    //没有设置过密码
                    80002 -> {
                        //显示用户提示框，引导用户设置密码
                        showBtnDialog(content = getString(R.string.login_no_set_pwd)!!,
                            confirmBtn = getString(R.string.login_go_settting),
                            method = {
                                it.dismiss()
                                goPage("/login/find/pwd") {
                                    // Reuses the forgot-password route with the submitted mobile,
                                    // not the current field text.
                                    it.extras.putString("phone", mobile)
                                    it.extras.putString("title", getString(R.string.logn_set_password))
                                }
                            }
                        )?.show()

                    }
                    else -> {
                        // Every other code just surfaces the server message.
                        showToast(msg)
                    }
                }
            }
        )
    }

}

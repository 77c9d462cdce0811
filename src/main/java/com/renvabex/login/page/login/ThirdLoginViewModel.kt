/*
 * Runs the third-party login flow. An authorization code is sent to the server through
 * flowRequest, and the returned user info decides the next step: an error toast, the bind-phone
 * page, or the shared login listener. The bindType value records the source, 1 for WeChat and 2
 * for enterprise WeChat, and is carried to the bind-phone page. bindPhone and thirdRegister
 * forward their server calls, passing the caller's callbacks straight through.
 */
package com.renvabex.login.page.login

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.showToast
import com.renvabex.general.bean.UserInfoBean
import com.renvabex.general.utils.UserDataManagerListener
import com.renvabex.login.R
import com.renvabex.login.http.LoginSubscription

class ThirdLoginViewModel(base: IBaseView) : BaseViewModel(base) {

    // 企业微信登录
    fun qyWechatLogin(code: String) {
        // A null response is ignored, so the user sees nothing. Otherwise the result takes the
        // same routing as WeChat login, tagged as bindType 2.
        flowRequest({ LoginSubscription.qyWechatLogin(code) }, { bean -> if (bean != null) judgeUserInfo(bean, 2) })
    }

    // 微信登录
    fun wechatLogin(code: String) {
        flowRequest({ LoginSubscription.wechatLogin(code) }, { bean -> if (bean != null) judgeUserInfo(bean, 1) })
    }

    // 无手机号且无 openId 时提示错误；无手机号且无 accessToken 时跳转绑定手机号页面，否则回调登录成功
    fun judgeUserInfo(userInfoBean: UserInfoBean, bindType: Int) {
        userInfoBean.let {
            if (it.phone.isVEmpty() && it.openId.isVEmpty()) {
                showToast(getString(R.string.login_error)!!)
                // The early return keeps an account with neither phone nor openId from reaching
                // the bind page.
                return
            }

            if (it.phone.isVEmpty() && it.accessToken.isVEmpty()) {
                // The bind page receives the openId it must bind, plus the login source, through
                // intent extras.
                goPage("/login/bindPhone") { intent ->
                    intent.extras.putString("openId", it.openId)
                    intent.extras.putInt("bindType", bindType)
                }
            } else {
                // If no login listener is registered, this success is silently dropped.
                UserDataManagerListener.loginListener?.onSuccess(it)
            }
        }
    }

    // 绑定手机号码
    fun bindPhone(
        smsCode: String, openId: String, mobile: String,
        bindType: Int, success: (UserInfoBean?) -> Unit, error: ((Int, String) -> Unit)? = null
    ) {
        // The error callback defaults to null and is passed to flowRequest unchanged.
        flowRequest(
            { LoginSubscription.bindPhone(smsCode, openId, mobile, bindType) },
            success,
            error
        )
    }

    // 第三方账号注册
    fun thirdRegister(
        smsCode: String, openId: String, mobile: String,
        bindType: Int, success: (UserInfoBean?) -> Unit, error: ((Int, String) -> Unit)? = null
    ) {
        flowRequest(
            { LoginSubscription.thirdRegister(smsCode, openId, mobile, bindType) },
            success,
            error
        )
    }
}

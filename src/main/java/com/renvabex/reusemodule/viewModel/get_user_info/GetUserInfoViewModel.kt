/*
 * Loads the user's wallet coin data and profile through flowRequest calls on ReuseSubscription.
 * The wallet result is returned to the caller's callback, while the profile result is pushed to
 * UserDataManagerListener.updateInfoListener instead of being returned.
 */
package com.renvabex.reusemodule.viewModel.get_user_info

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.utils.UserDataManagerListener
import com.renvabex.reusemodule.bean.MyAccountCoinBean
import com.renvabex.reusemodule.http.ReuseSubscription

/**
 * Describe: 获取用户钱包和我的用户信息
 */
class GetUserInfoViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {

    /**
     * 获取用户钱包信息
     */
    fun getMyAccountCoin(method: (MyAccountCoinBean?) -> Unit, error: (Int, String?) -> Unit) {
        // The nullable bean is forwarded unchanged, so method must handle null.
        flowRequest({
            ReuseSubscription.getMyAccountCoin()
        }, method, error, false)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // No error callback is passed here, and on success nothing happens if the result is null
        // or no updateInfoListener is set.
        flowRequest({
            ReuseSubscription.getUserInfo()
        }, { it?.run { UserDataManagerListener.updateInfoListener?.onSuccess(it) } }, showLoading = false)
    }
}

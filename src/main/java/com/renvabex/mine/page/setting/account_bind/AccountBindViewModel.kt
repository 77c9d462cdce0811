/*
 * Sends the third-party account bind and unbind requests through flowRequest, each handing the
 * caller's callback to flowRequest together with the request lambda.
 */
package com.renvabex.mine.page.setting.account_bind

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.mine.http.MineSubscription

/**
 * description 第三方账号绑定viewModel
 */
class AccountBindViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {

    //wx绑定
    fun bindWechat(code: String, method: (Any) -> Unit) {
        // The WeChat code is forwarded unchanged to MineSubscription.bindWechat.
        flowRequest(
            { MineSubscription.bindWechat(code) },
            method
        )
    }

    //解绑
    fun unBind(bindType: Int, method: (Any) -> Unit) {
        flowRequest(
            { MineSubscription.unBind(bindType) },
            method
        )
    }
}

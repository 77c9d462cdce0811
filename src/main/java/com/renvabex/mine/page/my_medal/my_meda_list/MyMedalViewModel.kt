/*
 * Offers one request for the user's medal list: flowRequest runs MineSubscription.myMedalList()
 * and hands the MyMedalListBean to method, or a code and message to error.
 */
package com.renvabex.mine.page.my_medal.my_meda_list

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.mine.bean.MyMedalListBean
import com.renvabex.mine.http.MineSubscription
import com.renvabex.reusemodule.bean.MyMedalBean

class MyMedalViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {
    fun myMedalList(
        method: (t: MyMedalListBean<MyMedalBean>) -> Unit,
        error: (code: Int, message: String?) -> Unit
    ) {
        flowRequest({ MineSubscription.myMedalList() }, method, error)
    }
}

/*
 * Issues the two account deletion requests: the course statistics shown before deletion, and the
 * deletion application carrying the SMS code.
 */
package com.renvabex.mine.page.setting.logout_account

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.mine.bean.GetMyCourseInfoBean
import com.renvabex.mine.http.MineSubscription

/**
 * description 注销 账号验证viewModel
 */

class LogoutAccountViewModel(iBaseView: IBaseView) :
    BaseViewModel(iBaseView) {
    //统计我的信息
    fun getMyCourseStatisticalInfo(success: (GetMyCourseInfoBean) -> Unit) {
        // A null response is dropped, so the caller's callback runs only with real statistics.
        flowRequest(
            request = { MineSubscription.getMyCourseStatisticalInfo() },
            success = { if (it != null) success(it) },
        )
    }

    //注销账号
    fun userApplyDelete(code: String, success: (Any) -> Unit) {
        // The caller's callback is passed straight through as the success handler.
        flowRequest(
            request = { MineSubscription.userApplyDelete(code) },
            success = success
        )
    }

}

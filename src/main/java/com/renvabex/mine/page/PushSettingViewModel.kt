/*
 * Wraps the two push-setting calls on MineSubscription in flowRequest and passes the caller's
 * success and error callbacks through unchanged, leaving the activity to decide how results affect
 * the switch.
 */
package com.renvabex.mine.page

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.mine.bean.GetPushStateusBean
import com.renvabex.mine.http.MineSubscription

class PushSettingViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {

    fun getPushStatus(
        method: (GetPushStateusBean?) -> Unit,
        error: (Int, String) -> Unit
    ) {
        flowRequest(
            { MineSubscription.getPushStatus() },
            method,
            error
        )
    }

    /**
     * status is passed through as given; the activity sends 1 for on and 2 for off.
     */
    fun savePushStatus(
        status: Int,
        method: (Any?) -> Unit,
        error: (Int, String) -> Unit
    ) {
        flowRequest(
            { MineSubscription.savePush(status) },
            method,
            error
        )
    }
}

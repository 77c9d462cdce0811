/*
 * Sends a like update for one item, chosen by type and dataId, and reports the outcome through the
 * caller's method and error callbacks.
 */
package com.renvabex.reusemodule.viewModel.like

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.reusemodule.http.ReuseSubscription

/**
 * Describe: 点赞
 */
class UpdateLikeViewModel(ibaesView: IBaseView) : BaseViewModel(ibaesView) {

    /**
     * 点赞
     */
    fun updateLike(
        type: Int,
        dataId: Int,
        method: (Any) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // method takes Any, so the response reaches the caller untyped and must be cast there.
        flowRequest(
            {
                ReuseSubscription.updateLikes(type, dataId)
            },
            method,
            error,
            false
        )
    }
}

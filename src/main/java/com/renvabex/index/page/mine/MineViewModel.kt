/*
 * Fetches the user's data counts through IndexSubscription and hands the resulting
 * GetMyDataNumberBean to the caller's success callback.
 */
package com.renvabex.index.page.mine

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.index.http.GetMyDataNumberBean
import com.renvabex.index.http.IndexSubscription

class MineViewModel(ibaseView: IBaseView) : BaseViewModel(ibaseView) {

    fun getUserDataNumber(success: (GetMyDataNumberBean) -> Unit) {
        // Passes showLoading = false, so this request asks for no loading indicator.
        flowRequest(
            {IndexSubscription.getUserDataNumber()},
            success,
            showLoading = false
        )
    }

}

/*
 * Fetches the ad list for one position through ReuseSubscription.getAdList and hands the items to
 * the caller as an ArrayList.
 */
package com.renvabex.reusemodule.viewModel.ad

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.reusemodule.bean.AdBean
import com.renvabex.reusemodule.http.ReuseSubscription

class AdViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {
    /**
     * 获取广告列表
     */
    fun getAdList(position: Int, error: (Int, String) -> Unit, method: (ArrayList<AdBean>) -> Unit) {
        // The success lambda calls method only when both the response and its items are non-null,
        // passing a new ArrayList built from items; a null response or null items skips method.
        flowRequest(
            { ReuseSubscription.getAdList(position) },
            { items -> items?.items?.let { method(ArrayList(it)) } },
            error,
            false
        )
    }
}

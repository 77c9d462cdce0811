/*
 * Holds certificate list state. myCertificateList records the page and posts the fetched result
 * into listData from a coroutine. getCertificateDetail fetches one certificate without a loading
 * indicator and passes it to a callback.
 */
package com.renvabex.mine.page.my_certificate

import androidx.lifecycle.viewModelScope
import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.mine.bean.MyCertificateBean
import com.renvabex.mine.http.MineSubscription
import kotlinx.coroutines.launch

class MyCertificateListViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {
    /**
     * Set before each list request, so it holds the last requested page even while that request is
     * running.
     */
    var page: Int = 1
    val listData = StateLiveData<BasePageResponse<MyCertificateBean>>()

    fun getCertificateDetail(id: Int, success: (MyCertificateBean) -> Unit) {
        flowRequest({
            MineSubscription.getCertificateDetail(
                id
            )
        }, success, showLoading = false)
    }

    fun myCertificateList(page: Int) {
        this.page = page
        viewModelScope.launch {
            listData.value = MineSubscription.myCertificateList(page)
        }
    }
}

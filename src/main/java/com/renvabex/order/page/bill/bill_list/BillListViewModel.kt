/*
 * Holds the bill list's paged results and its delete action for the list page. billList records
 * the requested page, cancels any request still in flight and publishes the new page into
 * listData. deleteBill does not touch listData and reports back only through its callback.
 */
package com.renvabex.order.page.bill.bill_list

import androidx.lifecycle.viewModelScope
import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.order.bean.BillBean
import com.renvabex.order.http.OrderSubscription
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BillListViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {
    val listData = StateLiveData<BasePageResponse<BillBean>>() // 列表数据
    /**
     * The page number is stored before the request finishes, so it reflects the last page asked
     * for rather than the last page received.
     */
    var page = 1 // 加载到的分页页码
    private var billListJob: Job? = null
    /**
     * Each call cancels any earlier request before launching its own, so listData holds
     * the result of the latest call.
     */
    fun billList(type: Int, time: String, page: Int ) {
        this.page = page
        billListJob?.cancel()
        billListJob = viewModelScope.launch {
            listData.value = OrderSubscription.getBillList(type, time, page)
        }
    }

    fun deleteBill (
        id: Int,
        success: (Any?) -> Unit,
    ) {
        // The delete result goes only to the success lambda given to flowRequest, and the list is
        // not refreshed here.
        flowRequest(
            {
                OrderSubscription.deleteBill(
                    id
                )
            }, success
        )
    }
}

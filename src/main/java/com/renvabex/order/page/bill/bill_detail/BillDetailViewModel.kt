/*
 * Fetches one bill's detail for BillDetailActivity by handing an OrderSubscription call to
 * flowRequest, which then delivers either the bean or an error code and message to the supplied
 * callbacks.
 */
package com.renvabex.order.page.bill.bill_detail

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.order.bean.BillDetailBean
import com.renvabex.order.http.OrderSubscription

/**
 * 账单详情
 */

class BillDetailViewModel(iBaseView: IBaseView) :
    BaseViewModel(iBaseView) {
    fun getBillDetail(
        id: Int,
        success: (BillDetailBean?) -> Unit,
        error: ((code: Int, msg: String) -> Unit)
    ) {
        flowRequest({ OrderSubscription.getBillDetail(id) }, success, error, false)
    }

}

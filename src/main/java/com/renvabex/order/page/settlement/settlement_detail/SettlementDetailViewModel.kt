/*
 * Gives the settlement detail page an order-payment call: flowRequest gets a block calling
 * OrderSubscription.orderPay(orderId) and the caller's method as its second argument.
 */
package com.renvabex.order.page.settlement.settlement_detail

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.order.http.OrderSubscription

class SettlementDetailViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {

    fun orderPay(orderId: String, method: (Any?) -> Unit) {

        flowRequest({
            OrderSubscription.orderPay(orderId)
        }, method)
    }
}

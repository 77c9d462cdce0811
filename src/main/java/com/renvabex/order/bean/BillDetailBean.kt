/*
 * Holds one bill's detail: order number and type, pay type, coin and amount, payment and refund
 * times.
 */
package com.renvabex.order.bean

data class BillDetailBean(
    var orderNo: String? = "",
    var orderType: Int? = 0,

    var payType: Int = 0,
    var coin: Int? = 0,
    var amount: Float? = 0f,

    var payTime: String? = "",
    var refundTime: String? = "",
    var courseTitle: String? = ""
)

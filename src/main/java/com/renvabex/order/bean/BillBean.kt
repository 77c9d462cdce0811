/*
 * Holds one bill entry: order number, coin amount, pay type, status, creation time and course
 * title.
 */
package com.renvabex.order.bean

data class BillBean(
    var id: Int? = 0,
    var type: Int? = 0,
    var payType: Int = 0, //支付方式
    var coin: Int? = 0,
    var orderNo: String? = "",
    var remarks: String? = "",
    var status: Int? = 0,
    var createTime: String? = "",
    var courseTitle: String? = ""
)

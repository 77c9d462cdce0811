/*
 * One order record; amounts are Int, times are Strings, and every property is mutable.
 */
package com.renvabex.order.bean

data class OrderBean(
    var id: Int,
    var orderNo: String,
    var goodsAmount: Int,
    var payAmount: Int,
    var status: Int,
    var payTime: String,
    var createTime: String,
    var courseTitle: String,
    var courseId: String,
    var courseImg: String,
    var walletId: Int//钱包id
)

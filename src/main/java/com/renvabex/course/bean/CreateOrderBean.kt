/*
 * Holds a non-null order number string and an Int amount.
 */
package com.renvabex.course.bean

data class CreateOrderBean(
    var orderNo: String,
    var goodsAmount: Int
)

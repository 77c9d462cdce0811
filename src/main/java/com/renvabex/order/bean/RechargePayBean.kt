/*
 * Payment parameters: payParam is always required, and the other fields are optional and null by
 * default.
 */
package com.renvabex.order.bean

data class RechargePayBean(
    var payParam: String,
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    var sign: String? = null
)

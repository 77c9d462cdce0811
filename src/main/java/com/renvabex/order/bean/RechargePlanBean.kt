/*
 * One recharge option pairing a Float amount with an Int coin count.
 */
package com.renvabex.order.bean

data class RechargePlanBean(
    var id: Int,
    var amount: Float,
    var coin: Int
)

/*
 * Holds the server-relative paths of the order module's endpoints as compile-time constants. The
 * Retrofit annotations in OrderServer reference them, and each is combined with the Retrofit
 * instance's base URL.
 */
package com.renvabex.order.http

object OrderHttpUrls {

    // 获取充值钱包套餐列表
    const val GET_RECHARGE_PLAN_LIST_URL = "/api/trade/getRechargePlanList"

    // 充值
    const val RECHARGE_PAY_URL = "/api/trade/recharge"

    // 订单支付
    const val ORDER_PAY_URL = "/api/order/pay"

    // 账单列表
    const val GET_BILL_LIST_URL = "/api/user/account/getAccountList"

    // 账单详情
    const val GET_BILL_DETAIL_URL = "/api/user/account/getAccountDetail"

    // 订单列表
    const val GET_ORDER_LIST_URL = "/api/order/orderList"

    // 删除订单
    const val DELETE_ORDER_URL = "/api/order/deleOrder"

    // 删除账单
    const val DELETE_BILL_URL = "/api/user/account/deleAccount"

}

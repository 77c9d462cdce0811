package com.renvabex.order.bean

object OrderConstant {
    /**
     * 支付方式 1-微信支付 2-支付宝支付 3-苹果支付
     */
    val WECHAT_PAY = 1
    val ALIPAY_PAY = 2
    val IOS_PAY = 3

    /**
     * 账单类型 1-充值 2-退款 3-消费 4:对账
     */
    val BILL_TYPE_TOP_UP = 1
    val BILL_TYPE_REFUND = 2
    val BILL_TYPE_SHOPP = 3
    val BILL_TYPE_ACCOUNT = 4

    /**
     * 账单列表 0-全部 1-充值  2:消费
     */
    val BILL_SELECT_TYPE_TOP_UP = 1
    /**
     * Select value 2 means consumption here, unlike BILL_TYPE_SHOPP, which is 3.
     */
    val BILL_SELECT_TYPE_SHOPP = 2
    val BILL_SELECT_TYPE_ALL = 0
}

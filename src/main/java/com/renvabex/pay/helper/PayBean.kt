/*
 * Holds the parameters for one checkout. The one-argument constructor fills only payData, which
 * AlipayHelper uses. The six-argument constructor fills the WeChat fields that WechatHelper copies
 * into a PayReq. Fields the chosen constructor does not set keep their defaults: payData stays an
 * empty string and the rest stay null.
 */
package com.renvabex.pay.helper

/**
 *<p>收银台下单实体</p>
 */
class PayBean {

    constructor(payData: String) {
        this.payData = payData
    }

    constructor(
        appId: String,
        partnerId: String,
        prepayId: String,
        nonceStr: String,
        timeStamp: String,
        sign: String,
    ) {
        this.appId = appId
        this.partnerId = partnerId
        this.prepayId = prepayId
        this.nonceStr = nonceStr
        this.timeStamp = timeStamp
        this.sign = sign
    }

    /**
     *<p>支付宝支付参数</p>
     */
    var payData: String = ""

    /**
     *<p>微信应用appid</p>
     */
    var appId: String? = null

    /**
     *<p>商户号</p>
     */
    var partnerId: String? = null

    /**
     *<p>预支付交易会话ID</p>
     */
    var prepayId: String? = null

    /**
     *<p>随机字符串</p>
     */
    var nonceStr: String? = null

    /**
     *<p>时间戳</p>
     */
    var timeStamp: String? = null

    /**
     *<p>签名</p>
     */
    var sign: String? = null

}

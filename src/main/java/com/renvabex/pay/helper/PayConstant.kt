/*
 * Shared integer codes for payment type and result, plus the intent extra keys that carry the
 * result and the error message.
 */
package com.renvabex.pay.helper

/**
 *<p>支付相关常量</p>
 */
object PayConstant {
    /**
     *<p>微信支付</p>
     */
    val WECHAT_PAY = 1

    /**
     *<p>支付宝支付</p>
     */
    val ALIPAY = 2


    val PAY_CANCEL = 0//用户取消支付

    val PAY_SUCCESS = 1//支付成功

    val PAY_NET_ERROR = 2 //网络取错误

    val PAY_ERROR = 3 //支付出错（其它）

    val LIVE_PAY_RESULT_TAG = "RESULT"

    val LIVE_PAY_ERROR_MSG_TAG = "ERROR_MSG"
}

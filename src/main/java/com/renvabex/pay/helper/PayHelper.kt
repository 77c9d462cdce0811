/*
 * Sends a payment to the helper that matches the type code, and holds the WeChat app id that the
 * callback activity reads.
 */
package com.renvabex.pay.helper

import android.app.Activity

/**
 *<p>支付帮助类</p>
 */
class PayHelper {

    /**
     *<p>调起吊付款</p>
     *@param activity activity
     *@param type 支付类型[PayConstant.WECHAT_PAY]或[PayConstant.ALIPAY]
     *@param payBean 参数
     */
    fun pay(activity: Activity, type: Int, payBean: PayBean) {
        // A type other than ALIPAY or WECHAT_PAY matches no branch, so no payment starts and no
        // event is sent.
        when (type) {
            PayConstant.ALIPAY -> AlipayHelper.getInstance().alipay(activity, payBean)
            PayConstant.WECHAT_PAY -> WechatHelper.getInstance().wechatPay(activity, payBean)
        }
    }

    companion object {
        @Volatile
        private var instance: PayHelper? = null
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: PayHelper().also {
                    instance = it
                }
            }

        /**
         *<p>在支付类中记录微信appid用于回调类中调用</p>
         */
        var WX_APPID = ""
    }

}

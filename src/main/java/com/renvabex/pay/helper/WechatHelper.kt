/*
 * Starts a WeChat payment by building a PayReq from a PayBean and sending it through an IWXAPI
 * created on first use, with one shared instance from getInstance. It also stores payBean.appId
 * into PayHelper.WX_APPID, which BaseWxPayEntryActivity reads in onCreate, so the value is in
 * place before WeChat returns to the app.
 */
package com.renvabex.pay.helper

import android.app.Activity
import com.renvabex.common.utils.isJudgeNull
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 *<p>微信支付</p>
 */
class WechatHelper {
    private var iwxapi: IWXAPI? = null


    fun wechatPay(activity: Activity, payBean: PayBean) {
        // The API is created and registered only on the first call, with that call's appId; later
        // calls reuse it unchanged.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(activity.application, null)
            iwxapi?.registerApp(payBean.appId)
        }
        //wxapi的wx_appid里也记录一下
        PayHelper.WX_APPID = isJudgeNull(payBean.appId)
        val payRequest = PayReq()//调起微信SDK支付
        payRequest.appId = payBean.appId
        payRequest.partnerId = payBean.partnerId
        payRequest.prepayId = payBean.prepayId
        // packageValue is the fixed string "Sign=WXPay"; every other field is copied as-is from
        // payBean.
        payRequest.packageValue = "Sign=WXPay"
        payRequest.nonceStr = payBean.nonceStr
        payRequest.timeStamp = payBean.timeStamp
        payRequest.sign = payBean.sign
        iwxapi?.sendReq(payRequest)
    }


    companion object {
        @Volatile
        private var instance: WechatHelper? = null
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: WechatHelper().also {
                    instance = it
                }
            }
    }
}

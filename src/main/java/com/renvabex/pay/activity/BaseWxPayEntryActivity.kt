/*
 * Receives WeChat payment callbacks and turns them into an app-wide live event. onCreate builds an
 * IWXAPI from PayHelper.WX_APPID, so WechatHelper.wechatPay must have set that id beforehand, and
 * hands the launching intent to the SDK; onNewIntent does the same for a reused instance. The SDK
 * then calls onResp, which maps the error code to a PayConstant result and sends it 300 ms later,
 * while the activity finishes at once. Requests arriving through onReq just close the activity.
 */
package com.renvabex.pay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.pay.R
import com.renvabex.pay.helper.PayConstant
import com.renvabex.pay.helper.PayHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 *<p>便捷用于微信支付回调的基类</p>
 */
abstract class BaseWxPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    private fun sendLiveEvent(
        result: Int,
        msg: String = ""
    ) {
        sendLiveEvent(LiveEventConstant.LIVE_PAY_RESULT_EVENT) {
            it.putExtra(PayConstant.LIVE_PAY_RESULT_TAG, result)//返回了支付结果。
            it.putExtra(PayConstant.LIVE_PAY_ERROR_MSG_TAG, msg)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, PayHelper.WX_APPID, false)
        // If handling the intent throws, the exception is only printed and no result event is
        // sent.
        try {
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest callback intent instead of the one
        // the activity was first started with.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }


    override fun onReq(p0: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        val handler = Handler()
        LogHelper.d("支付回调:${resp?.errCode}<${resp?.errStr}")
        handler.postDelayed({
            when (resp?.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    sendLiveEvent(PayConstant.PAY_SUCCESS)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    sendLiveEvent(PayConstant.PAY_CANCEL)
                }
                else -> {
                    // Any other code, including one from a null resp, is reported as PAY_ERROR
                    // with the localized order_pay_error text.
                    sendLiveEvent(PayConstant.PAY_ERROR, getString(R.string.order_pay_error))
                }
            }
        }, 300)

        finish()
    }

}

/*
 * Runs an Alipay payment off the main thread and reports its outcome as a live event. alipay
 * starts a new thread that calls PayTask.payV2 with payBean.payData and posts the returned map to
 * mHandler. mHandler uses the no-argument Handler constructor, so it runs on the looper of the
 * thread that first called getInstance. After 300 ms the status string is turned into a
 * PayConstant result code.
 */
package com.renvabex.pay.helper

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.general.data.LiveEventConstant

/**
 *<p>支付宝支付</p>
 */
class AlipayHelper {

    private fun sendLiveEvent(
        result: Int,
        msg: String = ""
    ) {
        sendLiveEvent(LiveEventConstant.LIVE_PAY_RESULT_EVENT) {
            it.putExtra(PayConstant.LIVE_PAY_RESULT_TAG, result)
            it.putExtra(PayConstant.LIVE_PAY_ERROR_MSG_TAG, msg)
        }
    }

    val PAY_RESULT = 0
    internal var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A message with no obj is ignored; otherwise obj is the map that payV2 returned.
            val result =
                (msg.obj ?: return) as Map<String, String>
            val handler = Handler()
            handler.postDelayed({
                // "9000" and "8000" both count as success. Any status not listed, or a missing
                // one, becomes PAY_ERROR, with the memo entry as the message.
                when (result["resultStatus"]) {
                    "9000" -> sendLiveEvent(PayConstant.PAY_SUCCESS)
                    "8000" -> sendLiveEvent(PayConstant.PAY_SUCCESS)
                    "6002" -> sendLiveEvent(PayConstant.PAY_NET_ERROR)
                    "6001" -> sendLiveEvent(PayConstant.PAY_CANCEL)
                    else -> sendLiveEvent(PayConstant.PAY_ERROR, result["memo"].toString())
                }
            }, 300)
        }
    }

    fun alipay(activity: Activity, payBean: PayBean) {
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            // 调用支付宝支付接口，获取支付结果
            val result = alipay.payV2(payBean.payData, true)
            val msg = Message()
            msg.what = PAY_RESULT
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }


    companion object {
        @Volatile
        private var instance: AlipayHelper? = null
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: AlipayHelper().also {
                    instance = it
                }
            }
    }
}

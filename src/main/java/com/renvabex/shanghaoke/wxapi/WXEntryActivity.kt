/*
 * Receives WeChat SDK callbacks for login authorization and sharing, forwards each result to the
 * static listeners in WechatLoginUtil and WechatShareUtil, and then finishes itself. onCreate and
 * onNewIntent hand the intent to IWXAPI.handleIntent, which dispatches back to onResp, while
 * requests arriving in onReq are ignored.
 */
package com.renvabex.shanghaoke.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.renvabex.authlogin.utils.WechatLoginUtil
import com.renvabex.common.utils.isVEmpty
import com.renvabex.general.data.Constant
import com.renvabex.share.widget.WechatShareUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 *@Description 微信回调
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created with the app id from Constant and signature checking turned off by the third
        // argument.
        api = WXAPIFactory.createWXAPI(this, Constant.wechatAppId, false)
        try {
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*微信发送的请求将回调到onReq方法*/
    override fun onReq(req: BaseReq?) {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see this one rather than the
        // launch intent.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    /*发送到微信请求的响应结果*/
    override fun onResp(resp: BaseResp?) {
        resp?.apply {
            // Auth and share responses are checked separately. Each when maps cancel, OK and every
            // other code to the matching listener method, and a null listener means the result is
            // dropped.
            if (resp is SendAuth.Resp) {
                when (errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        WechatLoginUtil.authLoginListener?.cancel()
                    }
                    BaseResp.ErrCode.ERR_OK -> {
                        // 1.授权登录之后，获取code
                        var code = resp.code
                        // 2. 如果code为空，表示授权失败
                        if (code.isVEmpty()) {
                            WechatLoginUtil.authLoginListener?.error()
                            // Leaves only the apply block, so finish below still runs.
                            return@apply
                        }
                        // 3. 授权成功，回调code
                        WechatLoginUtil.authLoginListener?.success(code)
                    }
                    else -> {
                        WechatLoginUtil.authLoginListener?.error()
                    }
                }
            }
            if (resp is SendMessageToWX.Resp) {
                when (errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        WechatShareUtil.shareListener?.cancel()
                    }
                    BaseResp.ErrCode.ERR_OK -> { // 发送分享之后，发出onResp，errCode为0，表示分享成功
                        WechatShareUtil.shareListener?.success()
                    }
                    else -> { // 发送失败
                        WechatShareUtil.shareListener?.error()
                    }
                }
            }
        }
        // Runs even when resp is null, so the screen closes after every response.
        finish()
    }
}

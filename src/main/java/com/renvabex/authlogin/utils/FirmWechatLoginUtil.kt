/*
 * Runs enterprise WeChat authorization. Each login re-creates and registers the SDK API. If the
 * app is missing, it shows a toast and cancels. Otherwise it sends an auth request and maps the
 * response's error code to a listener call.
 */
package com.renvabex.authlogin.utils

import android.content.Context
import com.renvabex.authlogin.R
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.showToast
import com.renvabex.general.data.Constant
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWAuthMessage

/**
 * 企业微信登录
 */
class FirmWechatLoginUtil {

    private var iwwapi: IWWAPI? = null

    /**
     * 初始化
     */
    fun init(context: Context) {
        // login calls init every time, so the API object is replaced on each login rather than
        // reused.
        if (iwwapi != null) {
            iwwapi = null
        }
        iwwapi = WWAPIFactory.createWWAPI(context)

        iwwapi?.registerApp(Constant.firmWechatSCHEMA)
    }

    /**
     * 企业微信登录
     */
    fun login(context: Context, authLoginListener: AuthLoginListener){
        init(context)
        if (!iwwapi?.isWWAppInstalled!!) {
            getString(R.string.install_firm_wechat)!!.showToast()
            // Cancel, not error, is reported when the app is not installed.
            authLoginListener.cancel()
            return
        }

        val req = WWAuthMessage.Req()
        with(req){
            sch = Constant.firmWechatSCHEMA
            appId = Constant.firmWechatAppid
            agentId = Constant.firmWechatAGENTID
            state = "dd"
        }
        iwwapi?.sendMessage(req) { response ->
            if (response != null && response is WWAuthMessage.Resp) {
                // 0 passes the code to success, 2 calls error, and 1 or -1 call cancel; any other
                // code, or a response that is not a Resp, calls no listener method.
                when (response.errCode) {
                    0 -> {
                        LogHelper.d("获取到code")
                        authLoginListener.success(response.code)
                    }
                    2 -> {
                        authLoginListener.error()
                    }
                    1, -1 -> {
                        authLoginListener.cancel()
                    }
                }
            }
        }
    }
}

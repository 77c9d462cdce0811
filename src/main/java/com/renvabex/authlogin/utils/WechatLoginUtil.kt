/*
 * Starts WeChat authorization with a userinfo-scoped request, or shows a toast and cancels when
 * WeChat is not installed. This class never calls success or error. The listener is kept in a
 * companion field so that whatever handles the WeChat response can reach it.
 */
package com.renvabex.authlogin.utils

import android.content.Context
import com.renvabex.authlogin.R
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.showToast
import com.renvabex.general.data.Constant
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatLoginUtil {

    private var iwapi: IWXAPI? = null

    /**
     * 初始化
     */
    fun init(context: Context) {
        iwapi = WXAPIFactory.createWXAPI(context, Constant.wechatAppId, true)
        iwapi?.registerApp(Constant.wechatAppId)
    }

    /**
     * 获取微信登录code
     */
    fun login(context: Context, authLoginListener: AuthLoginListener) {
        // The listener is stored in the shared companion field, so a newer login from any instance
        // overwrites the previous one.
        WechatLoginUtil.authLoginListener = authLoginListener

        // The API is created only once per instance and reused for later logins.
        if (iwapi.isVEmpty()) {
            init(context)
        }
        if (iwapi?.isWXAppInstalled!!) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test_neng"
            iwapi?.sendReq(req)
        } else {
            getString(R.string.install_wechat)!!.showToast()
            authLoginListener.cancel()
        }
    }

    companion object {
        /**
         * One static slot shared by all instances, holding the latest listener.
         */
        var authLoginListener: AuthLoginListener? = null
    }
}

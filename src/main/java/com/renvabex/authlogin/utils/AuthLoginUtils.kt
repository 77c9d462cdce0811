/*
 * Lazily created singleton that routes a login request by type code to one of two login helpers,
 * each built on first use. An unknown type code matches no branch, so nothing happens and the
 * listener is never called.
 */
package com.renvabex.authlogin.utils

import android.content.Context
import com.renvabex.authlogin.bean.AuthLoginConstant

class AuthLoginUtils {

    companion object {
        @Volatile
        private var instance: AuthLoginUtils? = null
            @JvmName("instanceOrCreate")
            get() {
                if (field == null) {
                    synchronized(this) {
                        if (field == null) {
                            field = AuthLoginUtils()
                        }
                    }
                }
                return field
            }

        @JvmName("obtainInstance")
        fun getInstance(): AuthLoginUtils {
            // Reads through the getter above, which has just created the instance, so !! cannot
            // throw.
            return instance!!
        }
    }

    private val wechatLoginUtil: WechatLoginUtil by lazy {
        WechatLoginUtil()
    }
    private val firmWechatLoginUtil: FirmWechatLoginUtil by lazy {
        FirmWechatLoginUtil()
    }

    /**
     * type must be one of the AuthLoginConstant values.
     */
    fun authLogin(type: Int, context: Context, authLoginListener: AuthLoginListener) {
        when (type) {
            AuthLoginConstant.WECHAT_LOGIN -> {
                wechatLoginUtil.login(context, authLoginListener)
            }
            AuthLoginConstant.FIRM_WECHAT_LOGIN -> {
                firmWechatLoginUtil.login(context, authLoginListener)
            }
        }
    }

}

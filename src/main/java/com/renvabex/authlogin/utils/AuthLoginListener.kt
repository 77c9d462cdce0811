/*
 * Callback through which the login helpers report a code, a failure or a cancellation.
 */
package com.renvabex.authlogin.utils

interface AuthLoginListener {

    /**
     * 登录成功
     */
    fun success(code: String)

    /**
     * 登录失败
     */
    fun error()

    /**
     * 登录被取消
     */
    fun cancel()
}

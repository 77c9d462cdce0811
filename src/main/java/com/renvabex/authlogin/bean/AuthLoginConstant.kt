/*
 * Integer codes that AuthLoginUtils.authLogin uses to choose the WeChat or enterprise WeChat login
 * flow.
 */
package com.renvabex.authlogin.bean

object AuthLoginConstant {
    const val WECHAT_LOGIN = 1
    const val FIRM_WECHAT_LOGIN = 2
}

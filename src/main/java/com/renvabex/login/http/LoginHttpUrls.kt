/*
 * Collects the relative endpoint paths for login, registration, binding and password recovery as
 * compile-time constants. Because they are const, they can be used directly in Retrofit @POST
 * annotations, as LoginServer does. Most paths sit under /api/base, but the password-recovery path
 * sits under /api/user.
 */
package com.renvabex.login.http

@kotlin.Suppress("ConstPropertyName")
object LoginHttpUrls {

    /**
     * 检查用户形态
     */
    const val CHECK_ACCOUNT_KIND: String = "/api/base/checkAccountKind"

    /**
     * 密码登录
     */
    const val PWD_LOGIN: String = "/api/base/pwdLogin"

    /**
     * 验证码登录
     */
    const val SMS_LOGIN: String = "/api/base/smsLogin"

    /**
     * 验证码注册
     */
    const val SMS_REGISTER: String = "/api/base/smsReg"

    /**
     * 三方注册
     */
    const val THIRD_REGISTER: String = "/api/base/openReg"

    /**
     * 微信登录
     */
    const val WECHAT_LOGIN: String = "/api/base/wechatLogin"

    /**
     * 企业微信登录
     */
    const val QYWECHAT_LOGIN: String = "/api/base/qywechatLogin"

    /**
     * 检查账号是否绑定
     */
    const val CHECK_ACCOUNT_IS_BINDING_URL: String = "/api/base/checkAccountIsBinded"

    /**
     * 绑定手机号
     */
    const val BIND_PHONE: String = "/api/base/bind"

    /**
     * 找回密码
     */
    const val FIND_PWD: String = "/api/user/forgetPwd"

}

/*
 * Holds the integer codes for account states used by the login flows. A normal account is 999, and
 * the other states are small integers starting at 0.
 */
package com.renvabex.login.bean

object LoginConstant {

    /**
     * 账号没有注册
     */
    const val ACCOUNT_NO_REGISTER: Int = 0

    /**
     * 账号被封禁
     */
    const val ACCOUNT_HAS_BEEN_BANNED: Int = 1


    /**
     * 账号已注销
     */
    const val ACCOUNT_CANCELLED:Int = 2

    /**
     * 账号未绑定任何平台
     */
    const val ACCOUNT_NO_BINDING:Int = 3

    /**
     * 账号未绑定任何平台
     */
    const val ACCOUNT_BIND_PHONE:Int = 3

    /**
     * 账号正常
     */
    const val ACCOUNT_NORMAL: Int = 999
}

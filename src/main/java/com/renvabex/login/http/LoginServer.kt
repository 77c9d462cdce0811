package com.renvabex.login.http

import com.renvabex.common.bean.BaseResponse
import com.renvabex.general.bean.UserInfoBean

import l.b0.a
import l.b0.o

import okhttp3.RequestBody

/**
 * Every call posts a caller-built RequestBody and must run in a coroutine. checkAccountKind,
 * smsLogin, smsRegister, wechatLogin and qywechatLogin may return a null response, so callers must
 * handle null. checkAccountKind may also carry null data.
 */
interface LoginServer {

    /**
     * 检查用户形态
     */
    @o(LoginHttpUrls.CHECK_ACCOUNT_KIND)
    suspend fun checkAccountKind(@a bean: RequestBody): BaseResponse<Int?>?

    /**
     * 密码登录
     */
    @o(LoginHttpUrls.PWD_LOGIN)
    suspend fun pwdLogin(@a bean: RequestBody): BaseResponse<UserInfoBean?>

    /**
     * 验证码登录
     */
    @o(LoginHttpUrls.SMS_LOGIN)
    suspend fun smsLogin(@a bean: RequestBody): BaseResponse<UserInfoBean?>?

    /**
     * 验证码注册
     */
    @o(LoginHttpUrls.SMS_REGISTER)
    suspend fun smsRegister(@a bean: RequestBody): BaseResponse<UserInfoBean>?

    /**
     * 三方注册
     */
    @o(LoginHttpUrls.THIRD_REGISTER)
    suspend fun thirdRegister(@a bean: RequestBody): BaseResponse<UserInfoBean?>

    /**
     * 微信登录
     */
    @o(LoginHttpUrls.WECHAT_LOGIN)
    suspend fun wechatLogin(@a bean: RequestBody): BaseResponse<UserInfoBean?>?

    /**
     * 企业微信登录
     */
    @o(LoginHttpUrls.QYWECHAT_LOGIN)
    suspend fun qywechatLogin(@a bean: RequestBody): BaseResponse<UserInfoBean?>?

    /**
     * 检查账号是否绑定
     */
    @o(LoginHttpUrls.CHECK_ACCOUNT_IS_BINDING_URL)
    suspend fun checkAccountIsBinding(@a bean: RequestBody): BaseResponse<Int>

    /**
     * 绑定手机号
     */
    @o(LoginHttpUrls.BIND_PHONE)
    suspend fun bindPhone(@a bean: RequestBody): BaseResponse<UserInfoBean?>

    /**
     * 忘记密码
     */
    @o(LoginHttpUrls.FIND_PWD)
    suspend fun findPwd(@a bean: RequestBody): BaseResponse<Any>
}

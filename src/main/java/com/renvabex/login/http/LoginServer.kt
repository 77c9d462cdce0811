/*
 * Declares the Retrofit service for the login module. Each suspend method POSTs a caller-built
 * RequestBody to one LoginHttpUrls path and returns the parsed BaseResponse. The methods must be
 * called from a coroutine, and callers build the request body themselves. Return nullability
 * differs between methods: some allow a null response, some a null payload, and some both, so
 * callers must check accordingly.
 */
package com.renvabex.login.http

import com.renvabex.common.bean.BaseResponse
import com.renvabex.general.bean.UserInfoBean

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * and replaces any path segment the base URL has.
 */
interface LoginServer {

    /**
     * 检查用户形态
     */
    @POST(LoginHttpUrls.CHECK_ACCOUNT_KIND)
    suspend fun checkAccountKind(@Body bean: RequestBody): BaseResponse<Int?>?

    /**
     * 密码登录
     */
    @POST(LoginHttpUrls.PWD_LOGIN)
    suspend fun pwdLogin(@Body bean: RequestBody): BaseResponse<UserInfoBean?>

    /**
     * 验证码登录
     */
    @POST(LoginHttpUrls.SMS_LOGIN)
    suspend fun smsLogin(@Body bean: RequestBody): BaseResponse<UserInfoBean?>?

    /**
     * 验证码注册
     */
    @POST(LoginHttpUrls.SMS_REGISTER)
    suspend fun smsRegister(@Body bean: RequestBody): BaseResponse<UserInfoBean>?

    /**
     * 三方注册
     */
    @POST(LoginHttpUrls.THIRD_REGISTER)
    suspend fun thirdRegister(@Body bean: RequestBody): BaseResponse<UserInfoBean?>

    /**
     * 微信登录
     */
    @POST(LoginHttpUrls.WECHAT_LOGIN)
    suspend fun wechatLogin(@Body bean: RequestBody): BaseResponse<UserInfoBean?>?

    /**
     * 企业微信登录
     */
    @POST(LoginHttpUrls.QYWECHAT_LOGIN)
    suspend fun qywechatLogin(@Body bean: RequestBody): BaseResponse<UserInfoBean?>?

    /**
     * 检查账号是否绑定
     */
    @POST(LoginHttpUrls.CHECK_ACCOUNT_IS_BINDING_URL)
    suspend fun checkAccountIsBinding(@Body bean: RequestBody): BaseResponse<Int>

    /**
     * 绑定手机号
     */
    @POST(LoginHttpUrls.BIND_PHONE)
    suspend fun bindPhone(@Body bean: RequestBody): BaseResponse<UserInfoBean?>

    /**
     * 忘记密码
     */
    @POST(LoginHttpUrls.FIND_PWD)
    suspend fun findPwd(@Body bean: RequestBody): BaseResponse<Any>
}

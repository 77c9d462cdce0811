/*
 * Adds the logged-in user's access token as the token header on each outgoing OkHttp request. It
 * sets the header only when both the user and the token are non-null, and it replaces any token
 * header already on the request.
 */
package com.renvabex.general.http.base

import com.renvabex.general.utils.UserUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Description 公共请求头：登录后带上用户的 token
 */
class HttpHeader : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        UserUtils.getUserInfoBean()?.accessToken?.let { builder.header("token", it) }
        return chain.proceed(builder.build())
    }
}

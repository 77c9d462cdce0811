/*
 * Builds one shared Retrofit on an OkHttp client with 15-second connect and read timeouts,
 * system-trust TLS from TrustManagerHelper, a custom DNS and an event listener. Callers take the
 * lazy singleton, optionally set headler, then call initRetrofit; retrofit stays null until then.
 */
package com.example.common.http

import com.example.common.component.ComponentHolder
import com.renvabex.common.http.OkHttpDns
import com.renvabex.common.http.OkHttpEventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * @Description 创建各模块请求共用的 Retrofit
 */
class RetrofitHelper private constructor() {

    /** 给每个请求加公共请求头 */
    var headler: Interceptor? = null

    /** initRetrofit 之后可用 */
    var retrofit: Retrofit? = null
        private set

    /**
     * Needs TrustManagerHelper.init() and ComponentHolder.init() to have run first, because both
     * lateinit values are read here; a headler set after this call is not added to the built
     * client.
     */
    fun initRetrofit(baseUrl: String) {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .sslSocketFactory(TrustManagerHelper.sslSocketFactory, TrustManagerHelper.trustManager)
            .dns(OkHttpDns.getInstance(ComponentHolder.applicationContext))
            .eventListenerFactory(OkHttpEventListener.FACTORY)
            .apply { headler?.let { addInterceptor(it) } }
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    companion object {
        val instance: RetrofitHelper by lazy { RetrofitHelper() }
    }
}

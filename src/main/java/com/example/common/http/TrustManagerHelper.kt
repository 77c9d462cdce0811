/*
 * Loads the platform's default trust store into an X509 trust manager and builds a TLS socket
 * factory on it, which RetrofitHelper hands to OkHttp. init must run before either field is read,
 * or the lateinit access throws.
 */
package com.example.common.http

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * @Description 网络请求的证书校验：使用系统信任的证书
 */
object TrustManagerHelper {

    lateinit var trustManager: X509TrustManager
        private set

    lateinit var sslSocketFactory: SSLSocketFactory
        private set

    fun init() {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        sslSocketFactory = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory
    }
}

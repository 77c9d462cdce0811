/*
 * Reads the active network's state through ConnectivityManager.
 */
package com.renvabex.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * @Description 网络状态
 */
object NetUtils {

    /** 当前是否连着 wifi */
    fun isWifiConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // When there is no active network the capabilities are null, which is reported as false.
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    /** 当前网络是否设置了代理 */
    fun isWifiProxy(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // defaultProxy is null when no proxy is set, so both a null proxy and an empty host count
        // as no proxy.
        return !manager.defaultProxy?.host.isNullOrEmpty()
    }
}

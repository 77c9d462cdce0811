/*
 * Turns each connectivity broadcast into a NETWORK_CONNECT_CHANGE live event. Its state extra is
 * one of the three companion codes, worked out from the capabilities of the network that is
 * currently active.
 */
package com.renvabex.general.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.general.data.LiveEventConstant

/**
 * @Description 网络变化广播，转成 NETWORK_CONNECT_CHANGE 消息，state 为连接状态
 */
class NetworkConnectChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        val state = when {
            // Null capabilities are reported as having no network at all.
            capabilities == null -> DISCONNECT_WIFI
            // Wi-Fi takes priority. Every other transport, cellular or any other kind, is reported
            // as DISCONNECT_MOBILE.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> CONNECT_WIFI
            else -> DISCONNECT_MOBILE
        }
        sendLiveEvent(LiveEventConstant.NETWORK_CONNECT_CHANGE) { it.putExtra("state", state) }
    }

    companion object {
        /** 已连接 wifi */
        const val CONNECT_WIFI = 1
        /** wifi 断开，没有网络 */
        const val DISCONNECT_WIFI = 2
        /** wifi 断开，使用移动网络 */
        const val DISCONNECT_MOBILE = 3
    }
}

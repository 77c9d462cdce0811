/*
 * Resolves host names for OkHttp through the platform resolver and returns every address, with
 * IPv4 ones placed before IPv6 ones. One process-wide instance is built lazily through the
 * companion.
 */
package com.renvabex.common.http

import android.content.Context
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class OkHttpDns(context: Context) : Dns {
    private var dnsService: HttpDnsService

    init {
        dnsService = HttpDns.getService(context, "")
    }

    //使用本地getAllByName进行解析，IPv4地址排在前面
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val inetAddressList: MutableList<InetAddress> = ArrayList()
            val mInetAddress = InetAddress.getAllByName(hostname)
            for (inetAddress in mInetAddress) {
                if (inetAddress is Inet4Address) {
                    // Inserting at index 0 puts IPv4 first but reverses their order: resolver
                    // output [v6a, v4a, v4b] becomes [v4b, v4a, v6a].
                    inetAddressList.add(0, inetAddress)
                } else {
                    inetAddressList.add(inetAddress)
                }
            }
            return inetAddressList
        } catch (e: NullPointerException) {
            // A NullPointerException from the resolver is rethrown as UnknownHostException, the
            // type Dns.lookup declares, with the original kept as its cause.
            var unknownHostException =
                UnknownHostException("Broken system behaviour")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }

    companion object {
        @Volatile
        private var instance: OkHttpDns? = null

        fun getInstance(context: Context): OkHttpDns {
            // Double-checked locking means only the first caller's context is used, and contexts
            // passed on later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: OkHttpDns(context).also { instance = it }
            }
        }
    }

}

/*
 * Times one OkHttp call from start to end, records its response body size and logs both on
 * success. Success and failure totals are shared by all listeners in companion counters, while
 * FACTORY gives each call its own listener.
 */
package com.renvabex.common.http

import com.renvabex.common.utils.LogHelper
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

/**
@Description: 网络状态
 */
class OkHttpEventListener : EventListener() {
    var callStartTime = 0L
    var callEndTime = 0L
    var callTimes = 0L
    var responseBodySize = 0L


    override fun callStart(call: okhttp3.Call) {
        super.callStart(call)
        callStartTime = System.currentTimeMillis()
    }

    override fun dnsStart(call: okhttp3.Call, domainName: String) {
    }

    override fun callEnd(call: okhttp3.Call) {
        super.callEnd(call)
        // This field holds a duration, not a timestamp: start 1000 and end 1250 give 250 ms.
        callEndTime = System.currentTimeMillis() - callStartTime
        callTimes += callEndTime
        // Locked on the companion because listeners for concurrent calls increment the same
        // counter.
        synchronized(Companion) { apiSuccessCount++ }
        LogHelper.d("请求网络成功:${call.request().url}"+"\n请求网络成功耗时："+callEndTime+"ms\n请求网络成功流量大小:"+responseBodySize)
    }

    override fun responseBodyEnd(call: okhttp3.Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        // This runs before callEnd, so the logged size is the body's byte count, and it stays 0 if
        // no body was read.
        responseBodySize = byteCount
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        synchronized(Companion) { apiFailedCount++ }
    }


    //统计请求成功/失败次数，并为每个请求创建新的监听器
    companion object {
        var apiSuccessCount = 0
        var apiFailedCount = 0
        var FACTORY: Factory = object : Factory {
            override fun create(call: okhttp3.Call): EventListener {
                return OkHttpEventListener()
            }
        }
    }
}

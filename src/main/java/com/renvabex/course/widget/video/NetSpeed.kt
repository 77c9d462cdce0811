/*
 * Converts the growth of a uid's received-byte counter between two calls into whole KB per second.
 */
package com.renvabex.course.widget.video

import android.net.TrafficStats
import android.os.SystemClock

/**
 * 网速：两次读取之间本应用收到的流量除以间隔时间
 */
class NetSpeed {
    private var lastTotalRxBytes = 0L
    private var lastTimeStamp = 0L

    /**
     * @param uid 应用的 uid
     * @return 如 "125KB/s"，第一次读取为 "0KB/s"
     */
    fun getNetSpeed(uid: Int): String {
        val totalRxBytes = TrafficStats.getUidRxBytes(uid).coerceAtLeast(0L)
        val now = SystemClock.elapsedRealtime()
        var speed = 0L
        if (lastTimeStamp != 0L && now > lastTimeStamp) {
            // For 512000 bytes over 2000 ms: 512000*1000/2000/1024 = 250. Integer division
            // truncates, and a drop in the counter counts as 0.
            speed = (totalRxBytes - lastTotalRxBytes).coerceAtLeast(0L) * 1000 / (now - lastTimeStamp) / 1024
        }
        lastTotalRxBytes = totalRxBytes
        lastTimeStamp = now
        return "${speed}KB/s"
    }
}

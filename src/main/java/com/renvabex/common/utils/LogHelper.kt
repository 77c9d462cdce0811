/*
 * Wraps the Orhanobut Logger: init registers a pretty-format adapter tagged android_log, and d and
 * e forward messages to Logger. Each passes value as a format argument only when it is not null.
 */
package com.renvabex.common.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

class LogHelper {
    companion object {
        fun init(){
            // Builds a format with no thread info and no method stack lines.
            val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag("android_log")
                .build()

            Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy){
                override fun isLoggable(priority: Int, tag: String?): Boolean {
                        // 日志输出保持关闭
                        return false
                }
            })
        }

        /**
         * A null value calls the single-argument overload, so message is logged exactly as given.
         */
        fun d(message: String, value: Any? = null){
            if (value != null) {
                Logger.d(message, value)
            } else {
                Logger.d(message)
            }
        }
        fun e(message: String, value: Any? = null){
            if (value != null) {
                Logger.e(message, value)
            } else {
                Logger.e(message)
            }
        }
    }
}

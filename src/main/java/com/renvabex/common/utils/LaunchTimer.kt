/*
 * Measures app and activity startup in milliseconds with System.currentTimeMillis: each start call
 * stores a timestamp, and the matching end call logs the time elapsed since it.
 */
package com.renvabex.common.utils

object LaunchTimer {
  private var startAppTime: Long = 0
  private var startActivitySTime: Long = 0

  fun startAppRecord() {
    startAppTime = System.currentTimeMillis()
  }

  fun endAppRecord() {
    val endAppTime = System.currentTimeMillis() - startAppTime
    LogHelper.d("App启动耗时：------------------------$endAppTime")
  }
  fun startActivityRecord() {
    startActivitySTime = System.currentTimeMillis()
  }

  fun endActivityRecord(className: Class<*>) {
    // Skips logging when startActivityRecord was never called.
    if (startActivitySTime == 0L) return
    val endActivityTime = System.currentTimeMillis() - startActivitySTime
    LogHelper.d("${className.name}Activity启动耗时:-----------------------$endActivityTime")
  }
}

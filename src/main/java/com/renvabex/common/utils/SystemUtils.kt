/*
 * Opens the dialer with a number filled in, and closes all of the app's tasks.
 */
package com.renvabex.common.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.example.common.component.ComponentHolder

/**
 * @Description 系统功能：拨号、退出应用
 */
object SystemUtils {

    /** 打开拨号界面并填好号码 */
    fun callPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ComponentHolder.applicationContext.startActivity(intent)
    }

    /** 关闭应用的所有页面 */
    fun exitApp(context: Context) {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Finishing each app task removes its activities and its recents entry; this does not end
        // the process.
        manager.appTasks.forEach { it.finishAndRemoveTask() }
    }
}

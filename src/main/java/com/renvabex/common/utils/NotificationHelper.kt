/*
 * Opens the system notification settings for this app from the current activity, and reports
 * whether notifications are enabled for the app.
 */
package com.renvabex.common.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.example.common.component.ComponentHolder
import com.example.common.page.CurrentActivityCallback

object NotificationHelper {

    fun goOpenNitification(){
        val intent = Intent()
        // For device android 8.0 and above the api is different
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // Below Android 8.0 the package and uid go in as plain extras named app_package and
            // app_uid.
            intent.putExtra("app_package", AppUtils.packageName)
            intent.putExtra("app_uid", ComponentHolder.getApplicationContext().applicationInfo.uid)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // When no current activity is available, nothing is started.
        CurrentActivityCallback.getInstance().getCurActivity()?.startActivity(intent)
    }

    fun isNotificationEnable(context: Context): Boolean {
        return try {
            // Any exception from the check is treated as notifications being disabled.
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (ex: java.lang.Exception) {
            false
        }
    }


}

/*
 * Application class that registers the crash handler utility as soon as the base context is
 * attached, passing it WelcomeActivity's class.
 */
package com.renvabex.shanghaoke

import android.content.Context
import com.renvabex.general.app.BaseApplication
import com.renvabex.general.utils.AppCrashUtil

class SdgjApplication : BaseApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        AppCrashUtil.getInstance(this, WelcomeActivity::class.java)
    }

    override fun onCreate() {
        super.onCreate()
    }
}

/*
 * Application base that starts LaunchTimer's record and installs MultiDex while the base context
 * is attached, then runs Initialization once the app is created.
 */
package com.renvabex.general.app

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.renvabex.common.utils.LaunchTimer

open class BaseApplication: Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        LaunchTimer.startAppRecord()
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        Initialization(this)
    }

}

/*
 * Activity lifecycle callback that tracks the most recently created or resumed activity in
 * curActivity and clears it when that same activity is destroyed. It updates only after being
 * registered on the Application, and one instance is shared through the companion object.
 */
package com.example.common.page

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * @Description 记录当前显示的 Activity，弹框和跳转从这里取上下文
 */
class CurrentActivityCallback private constructor() : Application.ActivityLifecycleCallbacks {

    /** 当前(最近创建或恢复的)Activity，销毁后清空 */
    @get:JvmName("currentActivity")
    var curActivity: Activity? = null
        private set

    /** 首页是否已打开过 */
    var openMain = false

    val isOpenMain: Boolean
        get() = openMain

    /**
     * The property getter is renamed to currentActivity for the JVM so this explicit getter can
     * keep the same name.
     */
    fun getCurActivity(): Activity? = curActivity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        curActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        curActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: destroying any other activity, such as one underneath, leaves the
        // current one in place.
        if (curActivity === activity) {
            curActivity = null
        }
    }

    companion object {
        @get:JvmName("instanceOf")
        val instance = CurrentActivityCallback()

        fun getInstance() = instance
    }
}

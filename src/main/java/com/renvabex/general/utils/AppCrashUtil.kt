/*
 * Installs itself as the process-wide handler for uncaught exceptions. On a crash it logs the
 * stack trace, increments a stored crash count while the startup flag is set, relaunches the given
 * activity in a fresh task, and kills the process. getInstance must run before any crash can
 * happen, because the handler reads the lateinit fields that getInstance sets.
 */
package com.renvabex.general.utils

import android.app.Application
import android.content.Intent
import android.os.Process
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.general.data.MVVMConstant

/**
 * @Description 崩溃处理：启动阶段的崩溃计入 MAIN_CRASH_NUMBER，然后从启动页重新打开应用
 */
object AppCrashUtil : Thread.UncaughtExceptionHandler {

    /** 首页打开 10 秒内为启动阶段，此时的崩溃才计数 */
    private var mainCrash = true

    private lateinit var application: Application
    private lateinit var restartActivity: Class<*>

    fun getInstance(application: Application, restartActivity: Class<*>): AppCrashUtil {
        this.application = application
        this.restartActivity = restartActivity
        Thread.setDefaultUncaughtExceptionHandler(this)
        return this
    }

    fun setMainCarsh(mainCrash: Boolean) {
        this.mainCrash = mainCrash
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        LogHelper.e("应用崩溃:${throwable.stackTraceToString()}")
        if (mainCrash) {
            // A missing stored count reads as 0, so the first counted crash stores 1 and a stored
            // 2 becomes 3.
            val number = MvSaveUtil.getData(MVVMConstant.MAIN_CRASH_NUMBER, 0) ?: 0
            MvSaveUtil.saveData(MVVMConstant.MAIN_CRASH_NUMBER, number + 1)
        }
        application.startActivity(Intent(application, restartActivity).apply {
            // NEW_TASK is required when starting an activity from an Application context.
            // CLEAR_TASK drops the old back stack so the app restarts from restartActivity alone.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        // The process is killed right after the launch request, so nothing after this point runs.
        Process.killProcess(Process.myPid())
    }
}

/*
 * Holds the Application as a process-wide Context; init must run before any read, or the lateinit
 * property throws.
 */
package com.example.common.component

import android.app.Application
import android.content.Context

/**
 * @Description 持有应用上下文，供各模块在没有 Activity 时取用
 */
object ComponentHolder {

    /** 应用上下文，Initialization 启动时设置 */
    @get:JvmName("context")
    lateinit var applicationContext: Context
        private set

    fun getApplicationContext(): Context = applicationContext

    fun init(app: Application) {
        applicationContext = app
    }
}

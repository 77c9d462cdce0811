package com.renvabex.common.utils

import android.app.Activity
import android.content.Intent
import e.b.a.a.b.a

// 路由跳转，始终附加 FLAG_ACTIVITY_NEW_TASK
fun goPage(
    page: String,
    flags: Int = 0
) {
    LaunchTimer.startActivityRecord()
    // Caller flags are kept, and FLAG_ACTIVITY_NEW_TASK is always added.
    e.b.a.a.c.a.b().a(page).apply { m = flags or Intent.FLAG_ACTIVITY_NEW_TASK }.b()
}

fun goPage(
    page: String,
    activity: Activity,
    result: Int
) {
    LaunchTimer.startActivityRecord()
    val postcard = e.b.a.a.c.a.b().a(page)
    // This variant sets no flags.
    e.b.a.a.c.a.b().c(activity, postcard, result, null)
}

fun goPage(
    page: String,
    flags: Int = 0,
    method: a.() -> Unit
) {
    LaunchTimer.startActivityRecord()
    val postcard = e.b.a.a.c.a.b().a(page)
    // The block runs before m is assigned, so any m it sets is replaced by flags or NEW_TASK.
    postcard.apply { method(this) }.apply { m = flags or Intent.FLAG_ACTIVITY_NEW_TASK }.b()
}

fun goPage(
    page: String,
    activity: Activity,
    result: Int,
    method: a.() -> Unit
) {
    LaunchTimer.startActivityRecord()
    val postcard = e.b.a.a.c.a.b().a(page)
    postcard.apply { method(this) }
    e.b.a.a.c.a.b().c(activity, postcard, result, null)
}

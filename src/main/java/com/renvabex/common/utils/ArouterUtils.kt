/*
 * Wraps ARouter navigation to a route path in four goPage overloads, and each one first calls
 * LaunchTimer.startActivityRecord. The overloads without an Activity add FLAG_ACTIVITY_NEW_TASK to
 * the caller's flags and navigate directly. The ones taking an Activity start the route for a
 * result and set no flags. The overloads with a block let the caller fill in the Postcard before
 * navigation.
 */
package com.renvabex.common.utils

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

// 路由跳转，始终附加 FLAG_ACTIVITY_NEW_TASK
fun goPage(
    page: String,
    flags: Int = 0
) {
    LaunchTimer.startActivityRecord()
    ARouter.getInstance().build(page).withFlags(flags or Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
}

fun goPage(
    page: String,
    activity: Activity,
    result: Int
) {
    LaunchTimer.startActivityRecord()
    val postcard = ARouter.getInstance().build(page)
    // result is passed as the request code, and the navigation callback is null.
    ARouter.getInstance().navigation(activity, postcard, result, null)
}

fun goPage(
    page: String,
    flags: Int = 0,
    method: (Postcard) -> Unit
) {
    LaunchTimer.startActivityRecord()
    val postcard = ARouter.getInstance().build(page)
    // The block runs before the flags are set, so any flags it sets are replaced by flags or NEW_TASK.
    postcard.apply { method(this) }.withFlags(flags or Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
}

fun goPage(
    page: String,
    activity: Activity,
    result: Int,
    method: (Postcard) -> Unit
) {
    LaunchTimer.startActivityRecord()
    val postcard = ARouter.getInstance().build(page)
    // Any flags the block sets are kept, since nothing sets flags afterwards.
    postcard.apply { method(this) }
    ARouter.getInstance().navigation(activity, postcard, result, null)
}

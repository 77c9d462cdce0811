package com.renvabex.common.utils

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import j.a.a.a
import j.a.a.d_2
import j.a.a.f_2
import java.util.Collections
import java.util.HashMap

// 为当前 View 注册渐变占位效果
fun View.startBroccoli(broccoli: a) {
    val viewKind = f_2(null)
    viewKind.b = this
    viewKind.a = d_2(
        Color.parseColor("#F2F2F2"),
        Color.parseColor("#FAFAFA"),
        20f,
        3000,
        LinearInterpolator()
    )
    viewKind.apply {
        if (b == null) {
            Log.e(
                "Cradle",
                "If you want to display a placeholder for view, you can't pass a null parameter or view"
            )
        } else {
            val placeholders = broccoli.a
            // The map is created on first use and wrapped as synchronized.
            if (placeholders.a == null) {
                placeholders.a = Collections.synchronizedMap(HashMap())
            }
            // Entries are keyed by the view, so registering the same view again replaces its
            // earlier placeholder.
            placeholders.a.put(b, this)
        }
    }
}

package com.renvabex.common.utils

import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import me.samlss.broccoli.Broccoli
import me.samlss.broccoli.BroccoliGradientDrawable
import me.samlss.broccoli.PlaceholderParameter

// 为当前 View 注册渐变占位效果
fun View.startBroccoli(broccoli: Broccoli) {
    // Registering the same view again replaces its earlier placeholder.
    broccoli.addPlaceholder(
        PlaceholderParameter.Builder()
            .setView(this)
            .setDrawable(
                BroccoliGradientDrawable(
                    Color.parseColor("#F2F2F2"),
                    Color.parseColor("#FAFAFA"),
                    20f,
                    3000,
                    LinearInterpolator()
                )
            )
            .build()
    )
}

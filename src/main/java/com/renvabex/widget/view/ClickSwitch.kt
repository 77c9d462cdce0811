/*
 * Switch whose click only runs its click listener through callOnClick, skipping SwitchCompat's own
 * toggle, so checked state changes only from code.
 */
package com.renvabex.widget.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat

// 点击时只回调点击事件，不自动切换开关状态
class ClickSwitch(context: Context, attributeSet: AttributeSet) :
    SwitchCompat(context, attributeSet) {

    override fun performClick(): Boolean {
        return callOnClick()
    }
}

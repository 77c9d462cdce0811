/*
 * Detects, shows and hides the soft keyboard. Detection compares the window's visible frame with
 * DensityUtils.getWindowHeight(); showing focuses the view and requests input after 200 ms; hiding
 * acts on the activity CurrentActivityCallback reports and returns silently when there is none.
 */
package com.renvabex.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

import com.example.common.page.CurrentActivityCallback

import java.util.Timer
import java.util.TimerTask

object SoftKeyboardHelper {

    /**
     * 软键盘是否正在显示
     *
     * @param window Window
     * @return Boolean  true:显示 false:不显示
     */
    fun isSoftShowing(window: Window): Boolean {
        //获取当前根视图在屏幕上显示的大小
        val visibleBounds = Rect().apply {
            window.decorView.getWindowVisibleDisplayFrame(this)
        }

        val height = DensityUtils.getWindowHeight()
        // Example: height 2000 and visible bottom 1400 give 600, above 2000 / 5 = 400, so the
        // keyboard counts as showing.
        val heightDifference = height - visibleBounds.bottom
        return heightDifference > height / 5
    }

    /**
     * 显示软键盘
     *
     * @param v View
     */
    fun showKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        v.requestFocus()
        // The one-shot Timer runs showSoftInput on its own thread after the focus request, and
        // finally cancels it even if the call throws.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)
                } finally {
                    timer.cancel()
                }
            }
        }, 200)
    }

    /**
     * 隐藏软键盘
     *
     */
    fun HideKeyboard() {
        //隐藏软键盘
        val curActivity = CurrentActivityCallback.getInstance().curActivity ?: return
        val imm = curActivity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

        val isOpen = imm.isActive
        if (isOpen) {
            imm.hideSoftInputFromWindow(curActivity.window.decorView.windowToken, 0)
        }
    }
}

/*
 * Builds a dialog anchored to the bottom of the screen that fills the window and closes on an
 * outside tap, but does not show it, so the caller must call show(). When a navigation bar is
 * present, the dialog re-applies immersive layout flags each time system UI visibility changes.
 */
package com.renvabex.widget.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.renvabex.common.utils.ScreenUtils
import com.renvabex.widget.R

//      从底部弹出的 Dialog，点击外部可关闭
object BottomDialogUtil {

    fun Context.showBottomDialog(): Dialog {
        val dialog = Dialog(this, R.style.DialogCommonStyle)
        val window = dialog.window
        if (ScreenUtils.isHasNavigationBar(this)) {
            val decorView = window?.decorView
            // 当虚拟导航键改变时会回调
            decorView?.setOnSystemUiVisibilityChangeListener {
                // 如果界面上有虚拟按键，那么重新设置系统UI属性
                window?.decorView?.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
        window?.run {
            setGravity(Gravity.BOTTOM)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
        // 设置点击外部关闭dialog
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    // 以 Context 为参数的写法
    @JvmName("showBottomDialogOf")
    fun showBottomDialog(context: Context) = context.showBottomDialog()
}

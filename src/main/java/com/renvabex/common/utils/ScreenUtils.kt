/*
 * Screen and system-bar helpers: display size, status-bar height, navigation-bar presence and
 * orientation, plus Activity extensions that change decor-view UI flags and window flags to hide
 * or show the bars. The extensions are members of the object, so the Context/Activity-parameter
 * wrappers at the end make them callable as plain functions; each wrapper needs @JvmName because
 * it would otherwise compile to the same JVM signature as the extension it calls.
 */
package com.renvabex.common.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import com.example.common.component.ComponentHolder

object ScreenUtils {

    fun getScreenHeight(): Int {
        val wm = ComponentHolder.applicationContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    /**
     * Reads the platform's internal status_bar_height dimension ID by reflection on
     * com.android.internal.R$dimen and converts it to pixels; any failure is printed and yields
     * -1, so callers must treat a negative result as unknown.
     */
    fun getStatusBarHeight(): Int {
        val context = ComponentHolder.applicationContext!!
        return try {
            val c = Class.forName("com.android.internal.R\$dimen")
            val obj = c.newInstance()
            // The field holds a boxed Int resource ID; toString().toInt() unboxes it.
            val x = c.getField("status_bar_height").get(obj).toString().toInt()
            val result = context.resources.getDimensionPixelSize(x)
            result
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Starts from the framework's config_showNavigationBar boolean, staying false when
     * getIdentifier returns 0. The qemu.hw.mainkeys system property, read by reflection, then
     * overrides it: "1" gives false, "0" gives true, and any other value keeps the resource
     * result.
     */
    fun Context.isHasNavigationBar():Boolean {
        var haveNav = false
        val resources = resources
        val resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        if (resourceId > 0) {
            haveNav = resources.getBoolean(resourceId)
        }

        try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val m = systemPropertiesClass.getMethod("get", String::class.java)
            val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys")
            if ("1" == navBarOverride) {
                haveNav = false
            } else if ("0" == navBarOverride) {
                haveNav = true
            }
        } catch (e: Exception) {
        }

        return haveNav
    }

    /**
     * 检测是否是竖屏
     *
     */
    fun Context.isScreenOriatationPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * 显示虚拟按键
     *
     */
    fun Activity.showSystemBottomUi() {
        LogHelper.d("显示虚拟按键")
        val decorView = window.decorView
        // 显示虚拟按键
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Assigning rather than or-ing replaces every flag hideSystemBottomUi set, so the bars
        // return while the content still lays out behind the status bar.
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * 隐藏虚拟按键
     *
     */
    fun Activity.hideSystemBottomUi() {
        LogHelper.d("隐藏虚拟按键")
        val decorView = window.decorView
        // 隐藏虚拟按键，并且全屏
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        decorView.systemUiVisibility = uiOptions
    }


    /**
     * 隐藏顶部状态栏
     *
     */
    fun Activity.hideStatusBar() {
        val attrs = window.attributes
        attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        // The attributes must be written back for the FLAG_FULLSCREEN change to take effect;
        // FLAG_LAYOUT_NO_LIMITS then lets the window extend past the screen bounds.
        window.attributes = attrs
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /**
     * 显示顶部状态栏
     *
     */
    fun Activity.showStatusBar() {
        val attr = window.attributes
        // And-ing with the inverse clears only FLAG_FULLSCREEN, keeping every other flag, so this
        // undoes hideStatusBar.
        attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attr
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    // 以参数传入 Context/Activity 的写法，调用处多这样写
    @JvmName("isHasNavigationBarOf")
    fun isHasNavigationBar(context: Context) = context.isHasNavigationBar()

    @JvmName("isScreenOriatationPortraitOf")
    fun isScreenOriatationPortrait(context: Context) = context.isScreenOriatationPortrait()

    @JvmName("showSystemBottomUiOf")
    fun showSystemBottomUi(activity: Activity) = activity.showSystemBottomUi()

    @JvmName("hideSystemBottomUiOf")
    fun hideSystemBottomUi(activity: Activity) = activity.hideSystemBottomUi()

    @JvmName("hideStatusBarOf")
    fun hideStatusBar(activity: Activity) = activity.hideStatusBar()

    @JvmName("showStatusBarOf")
    fun showStatusBar(activity: Activity) = activity.showStatusBar()
}

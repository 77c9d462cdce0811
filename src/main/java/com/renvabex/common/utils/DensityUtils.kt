/*
 * Converts between dp, sp and pixels and reads the screen size, all from the display metrics of
 * the application context held by ComponentHolder. Every method dereferences that context with !!,
 * so it must be set before any call or a NullPointerException is thrown. The class cannot be
 * instantiated.
 */
package com.renvabex.common.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.example.common.component.ComponentHolder

class DensityUtils private constructor() {

    /**
     * Throwing here also stops construction through reflection, not only through the private
     * constructor.
     */
    init {
        throw UnsupportedOperationException("cannot be instantiated")
    }

    companion object {

        /**
         * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
         */
        fun dp2px(dipValue: Int): Int {
            // Adding 0.5 before truncation rounds positive results to the nearest pixel, e.g. 10
            // dp at density 2.75 → 27.5 + 0.5 → 28.
            val scale = ComponentHolder.applicationContext!!.resources.displayMetrics.density
            return (dipValue * scale + 0.5f).toInt()
        }

        /**
         * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
         */
        fun px2dp(pxVal: Float): Float {
            val scale = ComponentHolder.applicationContext!!.resources.displayMetrics.density
            return pxVal / scale
        }

        /**
         * 获取屏幕的宽度px
         *
         * @return 屏幕的宽度px
         */
        fun getWindowWidth(): Float {
            val dm = DisplayMetrics()
            (ComponentHolder.applicationContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
            // Width in pixels of the default display, returned as a Float.
            return dm.widthPixels.toFloat()
        }


        /**
         * 获取屏幕的高度px
         *
         * @return 屏幕的高度px
         */
        fun getWindowHeight(): Float {
            val dm = DisplayMetrics()
            (ComponentHolder.applicationContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
            return dm.heightPixels.toFloat()
        }


        /**
         * 将px值转换为sp值，保证文字大小不变
         *
         * @param pxVal
         * @return
         */
        fun px2sp(pxVal: Float): Float {
            // scaledDensity includes the user's font-size setting, so the sp result follows that
            // setting.
            return pxVal / ComponentHolder.applicationContext!!.resources.displayMetrics.scaledDensity
        }

        /**
         * 将sp值转换为px值，保证文字大小不变
         *
         * @param spValue
         * @return
         */
        fun sp2px(spValue: Float): Int {
            val fontScale =
                ComponentHolder.applicationContext!!.resources?.displayMetrics?.scaledDensity
            // Same half-up rounding as dp2px, using the font-scaled density.
            return (spValue * fontScale!! + 0.5f).toInt()
        }
    }


}

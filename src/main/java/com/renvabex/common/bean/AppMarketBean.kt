/*
 * Plain holder pairing an app market's display name with its icon.
 */
package com.renvabex.common.bean

import android.graphics.drawable.Drawable

/**
 * @Description 手机上可打开本应用详情页的应用市场
 */
class AppMarketBean {
    var name: String? = null
    var icon: Drawable? = null
}

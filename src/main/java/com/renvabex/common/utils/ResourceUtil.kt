/*
 * Resolves color, color-state-list, drawable and string resource IDs through
 * ComponentHolder.applicationContext; the non-null assertion throws if that context is not yet
 * set.
 */
package com.renvabex.common.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import com.example.common.component.ComponentHolder

/**
 * An ID of 0 returns the color value 0 without reading resources, just as getDrawable and
 * getString return null for 0; getColorStateList has no such guard.
 */
fun getColor(colorId: Int): Int {
    return if (colorId ==0)
        0
    else
        ComponentHolder.applicationContext!!.resources.getColor(colorId)
}

/**
 * 根据资源ID获取ColorStateList
 */
fun getColorStateList(colorId: Int): ColorStateList {
    return ComponentHolder.applicationContext!!.resources.getColorStateList(colorId)
}

/**
 * 根据资源ID获取Drawable
 */
fun getDrawable(drawableId: Int): Drawable? {
    return if (drawableId ==0)
        null
    else
        ComponentHolder.applicationContext!!.resources.getDrawable(drawableId)
}

fun getString(stringId: Int): String? {
    return if (stringId ==0)
        null
    else
        ComponentHolder.applicationContext!!.resources.getString(stringId)
}

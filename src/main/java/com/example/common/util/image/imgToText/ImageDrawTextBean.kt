/*
 * Holds one text item's content, position, size, color and typeface for drawing onto a bitmap.
 */
package com.example.common.util.image.imgToText

import android.graphics.Typeface

data class ImageDrawTextBean constructor(
    /**
     * 文字内容
     */
    var text: String,
    /**
     * 文字的x坐标
     */
    var x: Float,
    /**
     * 文字的y坐标
     */
    var y: Float,
    /**
     * 文字大小
     */
    var size: Float,
    /**
     * 文字颜色
     */
    var color: Int,
    /**
     * 文字样式
     */
    var typeFace: Typeface
) {

    /**
     * Extra line spacing passed to StaticLayout when the text wraps.
     */
    var spacingAdd: Int = 0

    /**
     * Wrap width before scaling; 0 wraps at the bitmap's full width.
     */
    var textWidth: Int = 0
}

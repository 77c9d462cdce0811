/*
 * Rounds a bitmap's corners by drawing it through a rounded-rectangle mask.
 */
package com.renvabex.common.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

/**
 * @Description 图片处理
 */
object BitmapUtil {

    /**
     * 把图片的四个角裁成圆角
     * @param radius 圆角半径(px)
     */
    fun roundCorner(bitmap: Bitmap, radius: Int): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // The rounded rectangle is drawn first, as an opaque mask on the transparent output.
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        // SRC_IN keeps source pixels only where the mask is opaque, so the corners stay
        // transparent; the result has the input size in ARGB_8888, and the input bitmap is left
        // unchanged.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return output
    }
}

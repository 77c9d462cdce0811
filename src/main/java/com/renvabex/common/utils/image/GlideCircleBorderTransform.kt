/*
 * Glide transformation that crops the centre square of the source into a circle and can stroke a
 * ring over its edge. The output side is the source's shorter side, whatever outWidth and
 * outHeight are.
 */
package com.renvabex.common.utils.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * @Description Glide 圆形图片，可加描边
 */
class GlideCircleBorderTransform(private val borderWidth: Float, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        val left = (toTransform.width - size) / 2f
        val top = (toTransform.height - size) / 2f
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = size / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                // Shifts the shader so the centre square maps onto the output: a 200×300 source
                // gives size 200, left 0 and top 50, so source rows 50–249 fill the circle.
                setLocalMatrix(android.graphics.Matrix().apply { setTranslate(-left, -top) })
            }
        }
        canvas.drawCircle(radius, radius, radius, paint)
        if (borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
                color = borderColor
            }
            // A stroke is centred on its path, so shrinking the radius by half the width keeps it
            // inside the bitmap: radius 100 with width 4 draws at 98 and covers 96–100.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2, border)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Width and colour are part of the cache key, so results with different styles are cached
        // separately.
        messageDigest.update("GlideCircleBorderTransform$borderWidth$borderColor".toByteArray())
    }
}

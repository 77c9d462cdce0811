/*
 * Glide transformation that centre-crops to the requested size and paints the result through a
 * bitmap shader inside a rounded rectangle. It can square off the lower corners and can stroke a
 * rounded border; radius and border width are in pixels.
 */
package com.renvabex.common.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * @Description Glide 圆角图片(居中裁剪)，可只圆上方两个角，可加描边
 * @param radius 圆角半径(px)
 */
class GlideRoundedCornersTransform(
    context: Context?,
    private val radius: Float,
    private val cornerType: CornerType,
    private val borderWidth: Float,
    private val borderColor: Int
) : BitmapTransformation() {

    enum class CornerType {
        ALL, TOP
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // After the crop, the source matches outWidth×outHeight, so the output bitmap has the
        // target size.
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val rect = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(rect, radius, radius, paint)
        // Repainting the lower half with the same shader paint fills the rounded bottom corners;
        // when the radius is at most half the height, only the top corners stay round.
        if (cornerType == CornerType.TOP) {
            // 下方两个角保持直角
            canvas.drawRect(0f, rect.height() / 2, rect.width(), rect.height(), paint)
        }
        if (borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
                color = borderColor
            }
            // Insetting by half the stroke width keeps the border inside the bitmap: a width of 6
            // on a 100×100 image draws the rounded rect from 3 to 97.
            rect.inset(borderWidth / 2, borderWidth / 2)
            canvas.drawRoundRect(rect, radius, radius, border)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Every constructor value that changes the drawn pixels goes into the cache key.
        messageDigest.update("GlideRoundedCornersTransform$radius$cornerType$borderWidth$borderColor".toByteArray())
    }
}

/*
 * Draws a ProgressBar as a ring. The full circle is drawn in one paint, then a clockwise arc
 * starting at twelve o'clock covers progress/max of it in another paint. Colours and stroke width
 * live in public fields, and initVariable copies them into the two paints.
 */
package com.renvabex.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.renvabex.widget.R

/**
 * 环形进度：整圆画底色 mRingBgColor，进度部分从顶部顺时针画 mRingColor
 * 修改颜色后调用 initVariable() 和 invalidate() 重画
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    /** 圆环底色 */
    var mRingBgColor = ContextCompat.getColor(context, R.color.main_color)

    /** 进度的颜色 */
    var mRingColor = Color.parseColor("#EEEEEE")

    /** 圆环宽度(px) */
    var mStrokeWidth = 3 * resources.displayMetrics.density

    private val ringBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val ringRect = RectF()

    /**
     * This block must stay after the paint fields: initializers run in source order, and
     * initVariable needs the paints to exist.
     */
    init {
        isIndeterminate = false
        initVariable()
    }

    /** 按当前的颜色和宽度设置画笔 */
    fun initVariable() {
        ringBgPaint.style = Paint.Style.STROKE
        ringBgPaint.strokeWidth = mStrokeWidth
        ringBgPaint.color = mRingBgColor
        ringPaint.style = Paint.Style.STROKE
        ringPaint.strokeWidth = mStrokeWidth
        ringPaint.color = mRingColor
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // The stroke width is subtracted because the stroke straddles the path, which keeps the
        // ring inside the view. For example, a 100x80 view with a 6 px stroke gets radius 37 and
        // an outer edge at 40.
        val radius = (minOf(width, height) - mStrokeWidth) / 2
        ringRect.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        canvas.drawOval(ringRect, ringBgPaint)
        if (max > 0) {
            // Progress 25 of max 100 sweeps 90 degrees. The max check avoids a division by zero.
            canvas.drawArc(ringRect, -90f, 360f * progress / max, false, ringPaint)
        }
    }
}

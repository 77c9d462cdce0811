/*
 * Draws a TextView over a rounded background with an optional two-colour gradient and border, plus
 * an extra centred string with an optional horizontal text gradient. init reads these values from
 * the RadioTextView styleable and creates the background paint only for a non-empty text_content;
 * with no such paint, onDraw draws only the TextView. onDraw layers the fill, the border, the
 * TextView content and then the extra string, each over the one before.
 */
package com.renvabex.common.widget.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView
import com.renvabex.common.R

@SuppressLint("AppCompatCustomView")
class RadioTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextView(context, attrs, defStyle) {
    var radioBackground = 0
    var endRadioBackground = 0
    /**
     * Null when the attribute is absent; onDraw treats null or "0" as left-to-right and any other
     * value as top-to-bottom.
     */
    var gradualOrientation: String? = "0"
    private var mCornerSize = 0
    private var titleText: String? = ""
    private lateinit var mtitlePaint: Paint
    private lateinit var mtitleBound: Rect
    private var borderSize = 0
    var borderColor = 0
    /**
     * Kept between draws: onDraw reassigns it only when both gradient colours are non-zero, and
     * fills with it whenever it is non-null.
     */
    var backGradient: LinearGradient? = null
    private var textcolor2 = 0
    private var paint: Paint? = null

    init {
        val ta =
            context.theme.obtainStyledAttributes(attrs, R.styleable.RadioTextView, 0, 0)
        radioBackground = ta.getColor(R.styleable.RadioTextView_radio_background, 0)
        endRadioBackground = ta.getColor(R.styleable.RadioTextView_end_radio_background, 0)
        gradualOrientation = ta.getString(R.styleable.RadioTextView_gradual_orientation)
        mCornerSize = ta.getDimensionPixelSize(R.styleable.RadioTextView_corner_size, 0)
        borderSize = ta.getDimensionPixelSize(R.styleable.RadioTextView_border_size, 0)
        borderColor = ta.getColor(R.styleable.RadioTextView_border_color, 0)

        titleText = ta.getString(R.styleable.RadioTextView_text_content)
        textcolor2 = ta.getColor(R.styleable.RadioTextView_text_color2, 0)
        ta.recycle()
        this.setWillNotDraw(false)
        mtitlePaint = Paint()
        // Uses the text size the superclass resolved, so the extra string matches the regular text
        // at creation.
        mtitlePaint.textSize = textSize
        mtitlePaint.textAlign = Paint.Align.CENTER
        mtitleBound = Rect()
        if(titleText!=null) {
            if (titleText!!.isNotEmpty()) {
                mtitlePaint.getTextBounds(
                    titleText!!,
                    0,
                    titleText!!.length,
                    mtitleBound
                )
                isClickable = true
                // paint is created only for a non-empty text_content. Without it, onDraw draws
                // only the TextView content, unless setPaint supplies a paint.
                paint = Paint(Paint.FILTER_BITMAP_FLAG)
                paint!!.isAntiAlias = true
                paint!!.color = radioBackground
                paint!!.isAntiAlias = true
            }
        }
    }

    fun setBorder(borderSize: Int, borderColor: Int) {
        this.borderSize = borderSize
        this.borderColor = borderColor
        // Colour 0 is fully transparent and also stops onDraw from rebuilding the gradient, so
        // only the border shows unless a gradient was already built.
        radioBackground = 0
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        if (paint == null) {
            super.onDraw(canvas)
            return
        }
        // Inset by borderSize on each side; the stroke is centred on this edge, so a 4 px border
        // covers 2 to 6 px in from the view's edge.
        val rectF =
            RectF(borderSize.toFloat(),
                borderSize.toFloat(),
                width - borderSize.toFloat(),
                measuredHeight - borderSize.toFloat()
            )
        if (radioBackground != 0 && endRadioBackground != 0) {
            backGradient = if (gradualOrientation == null || gradualOrientation == "0") {
                LinearGradient(
                    0f,
                    0f,
                    measuredWidth.toFloat(),
                    0f,
                    intArrayOf(radioBackground, endRadioBackground),
                    null,
                    Shader.TileMode.CLAMP
                )
            } else {
                LinearGradient(
                    0f,
                    0f,
                    0f,
                    measuredHeight.toFloat(),
                    intArrayOf(radioBackground, endRadioBackground),
                    null,
                    Shader.TileMode.CLAMP
                )
            }

        }
        val paintBack = Paint()
        if (backGradient != null) {
            paintBack.shader = backGradient
        } else {
            paintBack.color = radioBackground
        }
        paintBack.isAntiAlias = true
        paintBack.style = Paint.Style.FILL

        canvas.drawRoundRect(rectF, mCornerSize.toFloat(), mCornerSize.toFloat(), paintBack)

        if (borderSize != 0) {
            paintBack.style = Paint.Style.STROKE
            paintBack.color = borderColor
            paintBack.strokeWidth = borderSize.toFloat()
            canvas.drawRoundRect(
                rectF,
                mCornerSize.toFloat(),
                mCornerSize.toFloat(),
                paintBack
            )
        }
        // Runs after the background so the TextView's own text sits on top of it.
        super.onDraw(canvas)
        if (!titleText.isNullOrEmpty()) {
            mtitlePaint.color = currentTextColor
            val fontMetrics = mtitlePaint.fontMetrics
            val top = fontMetrics.top
            val bottom = fontMetrics.bottom
            // fontMetrics.top is negative: top -40 and bottom 10 give 50 / 2 - 10 = 15, which puts
            // the middle of the glyph box on the rect's centre line.
            val dy = (bottom - top) / 2 - bottom
            val baseline = rectF.centerY() + dy
            if (textcolor2 != 0) {
                val textGradient = LinearGradient(
                    0f,
                    0f,
                    measuredWidth.toFloat(),
                    0f,
                    intArrayOf(currentTextColor, textcolor2),
                    null,
                    Shader.TileMode.CLAMP
                )
                mtitlePaint.shader = textGradient
                // Alpha 60 of 255 marks a disabled view, and it is applied only when the text
                // gradient is in use.
                if (!isEnabled) {
                    mtitlePaint.alpha = 60
                }
            }
            canvas.drawText(
                titleText!!,
                rectF.centerX(),
                baseline,
                mtitlePaint
            )
        }
    }

    fun getBackgroundPaint(): Paint? {
        return paint
    }

    /**
     * A non-null paint turns the custom layers on and null turns them off; no redraw is requested.
     */
    fun setPaint(paint: Paint?) {
        this.paint = paint
    }

    /**
     * Rebuilds the text paint from the current textSize but leaves the background paint as is; if
     * that paint is null, the new string is not drawn until setPaint supplies one.
     */
    fun setTextContent(text: String?) {
        titleText = text
        mtitlePaint = Paint()
        mtitlePaint.textSize = textSize
        mtitlePaint.textAlign = Paint.Align.CENTER
        mtitleBound = Rect()
        mtitlePaint.getTextBounds(
            this.text.toString(),
            0,
            this.text.toString().length,
            mtitleBound
        )
        invalidate()
    }
}

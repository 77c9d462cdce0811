/*
 * Draws a rounded background behind a ConstraintLayout from XML attributes: a flat color or a
 * two-color linear gradient, an optional drop shadow and an optional border. init reads the
 * attributes once. onDraw builds a fresh Paint on each pass, fills a rounded rect inset by the
 * border size, or by the shadow radius when a shadow is set, and strokes the same rect for the
 * border. setBorderColor changes the border at runtime and zeroes the start color before
 * redrawing.
 */
package com.renvabex.common.widget.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvabex.common.R
import com.renvabex.common.utils.DensityUtils

class RadioConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // 渐变起始位置的颜色值
    var radioBackground: Int = 0

    // 渐变结束位置颜色值
    var endRadioBackground: Int = 0

    // 圆角的大小
    var mCornerSize: Int = 0

    // 渐变方向
    var gradualOrientation: String? = "0"

    // 渐变背景色
    var backGradient: LinearGradient? = null

    // 阴影颜色
    private var shadowColor = 0

    // 阴影大小
    private var shadowRadio = 0

    // 水平偏移阴影
    private val shadowDx: Int

    // 垂直偏移阴影
    private val shadowDy: Int

    /**
     * 设置边框
     */
    fun setBorderColor(
            @ColorInt color: Int,
            borderSize: Int = DensityUtils.dp2px(1)
    ) {
        borderColor = color
        this.borderSize = borderSize
        // With radioBackground at 0, onDraw no longer builds a gradient; the fill uses a gradient
        // built earlier if there is one, else color 0, which is fully transparent.
        radioBackground = (0)
        invalidate()
    }

    //边框背景色
    private var borderColor: Int

    // 边框宽度
    private var borderSize: Int

    init {

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.RadioConstraintLayout, 0, 0)

        radioBackground = ta.getColor(R.styleable.RadioConstraintLayout_radio_background, 0)
        endRadioBackground = ta.getColor(R.styleable.RadioConstraintLayout_end_radio_background, 0)
        // Null when the attribute is absent, which onDraw treats like "0": a horizontal gradient.
        gradualOrientation = ta.getString(R.styleable.RadioConstraintLayout_gradual_orientation)
        mCornerSize = ta.getDimensionPixelSize(R.styleable.RadioConstraintLayout_corner_size, 0)

        shadowColor =
                ta.getColor(R.styleable.RadioConstraintLayout_shadow_color, Color.parseColor("#DDDDDD"))
        shadowRadio = ta.getDimensionPixelSize(R.styleable.RadioConstraintLayout_shadow_radio, 0)
        shadowDx = ta.getDimensionPixelSize(R.styleable.RadioConstraintLayout_shadow_dx, 0)
        shadowDy = ta.getDimensionPixelSize(R.styleable.RadioConstraintLayout_shadow_dy, 0)

        borderSize = ta.getDimensionPixelSize(R.styleable.RadioConstraintLayout_border_size, 0)
        borderColor = ta.getColor(R.styleable.RadioConstraintLayout_border_color, 0)

        ta.recycle()
        // 加这行代码 下面onDraw才会执行
        setWillNotDraw(false)

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // LinearGradient这个类是渲染类，它封装了Paint颜色的渐变
        // 第一第二个参数是起点坐标，第三第四个参数是终点坐标，终点坐标不同，渐变的走向也就不同，第五个参数是颜色数组，第六个是颜色位置，第七个参数是平铺方式，这里表示边缘颜色延伸
        var rect = RectF(
                borderSize.toFloat(),
                borderSize.toFloat(),
                (measuredWidth - borderSize).toFloat(),
                (measuredHeight - borderSize).toFloat()
        )
        // The gradient needs both colors nonzero, so a transparent (0) color at either end falls
        // back to the flat fill.
        if (radioBackground != 0 && endRadioBackground != 0) {
            // Any orientation other than "0" runs top to bottom across the measured height; "0" or
            // none runs left to right.
            backGradient = if (gradualOrientation != null && !gradualOrientation!!.equals(
                            "0",
                            ignoreCase = false
                    )
            ) {
                LinearGradient(
                        0f,
                        0f,
                        0f,
                        measuredHeight.toFloat(),
                        intArrayOf(radioBackground, endRadioBackground),
                        null,
                        Shader.TileMode.CLAMP
                )
            } else {
                LinearGradient(
                        0f,
                        0f,
                        measuredWidth.toFloat(),
                        0f,
                        intArrayOf(radioBackground, endRadioBackground),
                        null,
                        Shader.TileMode.CLAMP
                )
            }
        }
        val paint = Paint()
        // apply returns the gradient, so run only sets the flat color when no gradient exists.
        backGradient?.apply {
            paint.setShader(backGradient)
        } ?: run {
            // 这里初始化画笔
            paint.color = radioBackground
        }
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        // 绘制阴影
        if (shadowRadio != 0) {
            // Renders this view through a software layer so the shadow layer set on the paint
            // shows on the rounded rect.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            var _shadowDx = shadowRadio
            var _shadowDy = shadowRadio
            var offsetDx = shadowDx
            var offsetDy = shadowDy
            // An offset at or below dp2px(-900) turns off that axis: the rect is not inset on it
            // and the shadow gets no offset there.
            val trimSize = DensityUtils.dp2px(-900)
            if (shadowDx <= trimSize) {
                offsetDx = 0
                _shadowDx = 0
            }
            if (shadowDy <= trimSize) {
                offsetDy = 0
                _shadowDy = 0
            }
            // Replaces the border-inset rect: with radius 8 on a 200 by 100 view, the shadow rect
            // runs from 8,8 to 192,92, leaving room for the blur.
            rect = RectF(
                    _shadowDx.toFloat(),
                    _shadowDy.toFloat(),
                    (measuredWidth - _shadowDx).toFloat(),
                    (measuredHeight - _shadowDy).toFloat()
            )
            paint.setShadowLayer(shadowRadio.toFloat(), offsetDx.toFloat(), offsetDy.toFloat(), shadowColor)
        }
        // 第二第三个参数表示的圆的横纵的半径,如果这里参数不同，就表示的是椭圆
        // 最后一个参数表示的就是指定的画笔
        canvas.drawRoundRect(rect, mCornerSize.toFloat(), mCornerSize.toFloat(), paint)

        // Reuses the fill paint as a centred stroke of borderSize on the same rect, so the border
        // traces the filled shape's edge.
        if (borderSize != 0) {
            // 边框
            paint.style = Paint.Style.STROKE
            paint.color = borderColor
            paint.strokeWidth = borderSize.toFloat()
            canvas.drawRoundRect(rect, mCornerSize.toFloat(), mCornerSize.toFloat(), paint)
        }
    }
}

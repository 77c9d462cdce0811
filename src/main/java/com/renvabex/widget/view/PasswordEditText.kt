/*
 * An EditText that hides its own text and cursor and instead draws six equal rounded boxes, with
 * one typed digit centred in each. Input is numeric and capped at six characters. Every text
 * change redraws the boxes, and reaching six characters passes the code to the registered
 * PasswordFullListener.
 */
package com.renvabex.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.renvabex.widget.R

/**
 * 短信验证码输入框：画出 6 个方框，每框一位数字，当前要输入的方框高亮，输满 6 位时回调 PasswordFullListener
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var passwordFullListener: PasswordFullListener? = null

    private val density = resources.displayMetrics.density

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
    }

    private val selectColor = ContextCompat.getColor(context, R.color.main_color)

    init {
        // With no background, no cursor and long press disabled, only the drawn boxes show and no
        // text-selection menu opens.
        background = null
        isCursorVisible = false
        isLongClickable = false
        inputType = InputType.TYPE_CLASS_NUMBER
        // The filter truncates longer input, so the text never exceeds six characters.
        filters = arrayOf(InputFilter.LengthFilter(PASSWORD_LENGTH))
    }

    fun setPasswordFullListener(listener: PasswordFullListener) {
        passwordFullListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // 父类构造时也会回调，那时还没有设置监听
        if (text?.length == PASSWORD_LENGTH) {
            // This fires every time the length reaches six, so deleting the last digit and typing
            // it again calls the listener again.
            passwordFullListener?.passwordFull(text.toString())
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // 不画原本的文字和光标，逐个方框画出已输入的数字
        val code = text?.toString().orEmpty()
        val gap = 10 * density
        // The box side fits six boxes and five gaps into the padded width, capped at the view
        // height. For example, 360 px at density 3 with no padding gives (360 - 150) / 6 = 35.
        val size = minOf((width - paddingLeft - paddingRight - gap * (PASSWORD_LENGTH - 1)) / PASSWORD_LENGTH, height.toFloat())
        val top = (height - size) / 2
        textPaint.textSize = textSize
        textPaint.color = currentTextColor
        // The baseline comes from the font's ascent and descent so the digit sits vertically
        // centred in the box.
        val baseline = top + size / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        for (i in 0 until PASSWORD_LENGTH) {
            val left = paddingLeft + i * (size + gap)
            // The box whose index equals the typed length is the next one to fill. Once all six
            // are typed, no box is highlighted.
            boxPaint.color = if (i == code.length) selectColor else Color.parseColor("#DDDDDD")
            canvas.drawRoundRect(left, top, left + size, top + size, 4 * density, 4 * density, boxPaint)
            if (i < code.length) {
                canvas.drawText(code[i].toString(), left + size / 2, baseline, textPaint)
            }
        }
    }

    /**
     * 验证码输满时回调
     */
    interface PasswordFullListener {
        fun passwordFull(code: String)
    }

    companion object {
        /** 验证码位数 */
        const val PASSWORD_LENGTH = 6
    }
}

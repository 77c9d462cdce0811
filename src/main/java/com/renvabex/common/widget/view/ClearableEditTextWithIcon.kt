/*
 * Edit text whose end compound drawable is the clear icon. Changes to text, focus or the enable
 * flag all recompute whether the icon shows, and a touch released over the end padding area clears
 * the text. The start, top and bottom drawables are kept as they were set.
 */
package com.renvabex.common.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.renvabex.common.R

/**
 * 带清除图标的输入框：可编辑、获得焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
class ClearableEditTextWithIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds are set once to the intrinsic size, because setCompoundDrawablesRelative draws a
     * drawable only within bounds it already has.
     */
    private val clearIcon = ContextCompat.getDrawable(context, R.drawable.common_ic_edit_clear)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    private var editEnable = true

    /**
     * 是否可编辑，不可编辑时不显示清除图标
     */
    fun setEnable(enable: Boolean) {
        editEnable = enable
        updateClearIcon()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateClearIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    /**
     * The hit area is everything right of width minus totalPaddingRight: with width 600 and
     * totalPaddingRight 80, a release at x ≥ 520 clears the text, and the up event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 抬起的位置落在清除图标上时清空内容
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null
            && event.x >= width - totalPaddingRight
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun updateClearIcon() {
        // 父类构造时也会回调 onTextChanged，那时图标还没有创建；左侧图标保持不变
        val drawables = compoundDrawablesRelative
        // All three conditions must hold; being disabled, unfocused or empty hides the icon.
        val show = editEnable && hasFocus() && !text.isNullOrEmpty()
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearIcon else null, drawables[3])
    }
}

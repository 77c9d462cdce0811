package com.renvabex.index.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * 流式布局：子View从左到右排列，一行放不下时换行（搜索历史标签）
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private var horizontalMargin = 0
    private var verticalMargin = 0

    /**
     * 设置子View之间的水平、垂直间距
     */
    fun setMargin(horizontal: Int, vertical: Int) {
        horizontalMargin = horizontal
        verticalMargin = vertical
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var height = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (lineWidth > 0 && lineWidth + horizontalMargin + child.measuredWidth > maxWidth) {
                height += lineHeight + verticalMargin
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += (if (lineWidth > 0) horizontalMargin else 0) + child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        height += lineHeight + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == GONE) continue
            if (left > paddingLeft && left + child.measuredWidth > maxRight) {
                left = paddingLeft
                top += lineHeight + verticalMargin
                lineHeight = 0
            }
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            left += child.measuredWidth + horizontalMargin
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}

/*
 * Shows overflowing text as a prefix, then "..." and its last ellipLength characters. The text is
 * rebuilt in onMeasure whenever the layout reports an ellipsis on the last line. fullText and
 * shownText keep the original so that later measures start again from it.
 */
package com.renvabex.widget.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.renvabex.widget.R

// 文本过长时省略中间部分，保留末尾 ellipLength 个字符
class EllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {

    var ellipLength = 1

    init {
        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.EllipsizeTextView, 0, 0)
        ellipLength = a.getInt(R.styleable.EllipsizeTextView_ellipLength, 1)
        a.recycle()
    }

    private var fullText: String? = null
    private var shownText: String? = null


    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (lineCount == 0)
            return
        if (layout == null)
            return
        if (layout.getEllipsisCount(lineCount - 1) == 0)
            return
        var text = text.toString()
        if (text == shownText)
            text = fullText ?: text
        fullText = text
        val end = text.substring(text.length - ellipLength, text.length)
        val maxWidth = measuredWidth * lineCount
        // For example, with ellipLength 3 and "abcdefghij", end is "hij", and characters drop from
        // the back until "abc...hij" fits within width times line count.
        while (text.isNotEmpty() && paint.measureText("$text...$end") > maxWidth)
            text = text.substring(0, text.length - 1)
        // setText triggers another measure, and this check stops the cycle once the result no
        // longer changes.
        if ("$text...$end" == shownText)
            return
        shownText = "$text...$end"
        setText(shownText)
    }

}

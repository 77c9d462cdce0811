/*
 * A clickable span that draws its text in a given color without an underline and passes clicks to
 * onSpanClick.
 */
package com.renvabex.common.widget.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

abstract class CustomClickableSpan(colorId: Int) : ClickableSpan() {
    var colorId:Int? = null
    init {
        this.colorId = colorId
    }

    override fun onClick(widget: View) {
       onSpanClick(widget)
    }

    abstract fun onSpanClick(widget: View?)

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // colorId is passed straight to setColor, so it must be a color value rather than a
        // resource reference.
        ds.setColor(colorId!!)
        ds.setUnderlineText(false)
    }
}

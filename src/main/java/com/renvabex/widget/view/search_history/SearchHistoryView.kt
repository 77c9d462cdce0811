package com.renvabex.widget.view.search_history

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.renvabex.widget.R

/**
 * 一条搜索历史：圆角灰底的单行文字，过长时末尾省略
 */
class SearchHistoryView(context: Context, text: String) : AppCompatTextView(context) {

    init {
        val density = resources.displayMetrics.density
        this.text = text
        textSize = 13f
        setTextColor(ContextCompat.getColor(context, R.color.text_color))
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        // Sizes are given in dp and multiplied by density, so at density 3, 200dp becomes 600 px.
        maxWidth = (200 * density).toInt()
        setPadding((12 * density).toInt(), (6 * density).toInt(), (12 * density).toInt(), (6 * density).toInt())
        background = GradientDrawable().apply {
            cornerRadius = 15 * density
            setColor(Color.parseColor("#F5F6F8"))
        }
    }
}

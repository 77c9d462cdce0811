/*
 * Covers the text, image, check and radio views inside this layout with placeholders from its own
 * Broccoli: showBroccoli walks the child tree to register them, then shows them, and hideBroccoli
 * clears them.
 */
package com.renvabex.common.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvabex.common.utils.startBroccoli
import me.samlss.broccoli.Broccoli

/**
 * 动态加载图容器
 */
class BroccoliConstraintLayout : ConstraintLayout {

    lateinit var broccoli: Broccoli

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        broccoli = Broccoli()
    }


    /**
     * 遍历所有子View建立占位图
     */
    private fun getAllChildViews(viewGroup: ViewGroup) {
        // Matching views are registered without looking inside them; other ViewGroups are searched
        // recursively.
        for (i in 0..(viewGroup.childCount - 1)) {
            val childView = viewGroup.getChildAt(i)
            if (childView is TextView || childView is ImageView || childView is CheckBox || childView is RadioButton) {
                // Removing first keeps one placeholder per view when showBroccoli runs more than
                // once.
                broccoli.removePlaceholder(childView)
                childView.startBroccoli(broccoli)

            } else if (childView is ViewGroup) {
                getAllChildViews(childView)
            }
        }

    }

    fun showBroccoli() {
        getAllChildViews(this)
        broccoli.show()
    }

    /**
     * Keeps the same Broccoli instance, so a later showBroccoli registers the views again.
     */
    fun hideBroccoli() {
        broccoli?.apply {
            clearAllPlaceholders()
        }
    }
}

package com.renvabex.common.widget.layout

import android.view.ViewGroup
import com.example.common.page.CommonActivity
import com.renvabex.common.utils.startBroccoli
import j.a.a.a

/**
 * ViewGroups are always descended and never registered. Only leaf views tagged "showBrocooli" by
 * BroccoliInflaterFactory are added.
 */
private fun getAllChildViews(viewGroup: ViewGroup, placeholder: a) {
    for (i in 0 until viewGroup.childCount) {
        val childView = viewGroup.getChildAt(i)
        if (childView is ViewGroup) {
            getAllChildViews(childView, placeholder)
        } else {
            if (childView.tag != null && childView.tag == "showBrocooli") {
                placeholder.a.a(childView)
                startBroccoli(childView, placeholder)
            }

        }
    }
}

fun CommonActivity.showBroccoli() {
    getAllChildViews(rootView as ViewGroup, broccoli)
    broccoli.b()
}

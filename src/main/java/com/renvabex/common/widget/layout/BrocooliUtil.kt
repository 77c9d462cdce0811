/*
 * Shows placeholders on an activity's tagged views: the tree under getRootView is walked, and each
 * view tagged "showBrocooli" is registered with the activity's broccoli before it is shown.
 */
package com.renvabex.common.widget.layout

import android.view.ViewGroup
import com.example.common.page.CommonActivity
import com.renvabex.common.utils.startBroccoli
import me.samlss.broccoli.Broccoli

private fun getAllChildViews(viewGroup: ViewGroup, placeholder: Broccoli) {
    for (i in 0 until viewGroup.childCount) {
        val childView = viewGroup.getChildAt(i)
        // ViewGroups are only descended into, so a tagged ViewGroup never gets a placeholder
        // itself.
        if (childView is ViewGroup) {
            getAllChildViews(childView, placeholder)
        } else {
            if (childView.tag != null && childView.tag == "showBrocooli") {
                placeholder.removePlaceholder(childView)
                childView.startBroccoli(placeholder)
            }

        }
    }
}

fun CommonActivity.showBroccoli() {
    getAllChildViews(getRootView() as ViewGroup, broccoli)
    broccoli.show()
}

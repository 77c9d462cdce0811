/*
 * Renders each grid entry. The string "add" shows the upload tile, and any other string is loaded
 * as an image with 4f rounded corners and a delete button. Clicks on both the delete and upload
 * views are registered so the host's child-click listener receives them.
 */
package com.renvabex.mine.page.feedback.feedback

import android.view.View
import android.widget.ImageView
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedbackAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feed_back) {

    override fun convert(helper: BaseViewHolder?, item: String?) {

        // A null holder or item returns early, leaving the row's views as they were.
        if (helper == null) return
        if (item == null) return
        if (item.equals("add")) {
            helper.getView<View>(R.id.iv_delete).Gone()
            helper.getView<ImageView>(R.id.iv_cover).Gone()
            helper.getView<View>(R.id.ll_upload_image).Visible()

        } else {
            helper.getView<View>(R.id.iv_delete).Visible()
            helper.getView<ImageView>(R.id.iv_cover).Visible()
            helper.getView<View>(R.id.ll_upload_image).Gone()
            ImageLoader.loadRound(helper.getView(R.id.iv_cover), item, 4f)
        }

        helper.addOnClickListener(R.id.iv_delete, R.id.ll_upload_image)
    }
}

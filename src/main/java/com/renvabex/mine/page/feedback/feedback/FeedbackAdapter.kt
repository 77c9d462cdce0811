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

        if (helper == null) return
        if (item == null) return
        // The "add" string draws only the upload tile. Any other string is an image URL, drawn
        // with 4f rounding and a delete button.
        if (item.equals("add")) {
            helper.b<View>(R.id.iv_delete).Gone()
            helper.b<ImageView>(R.id.iv_cover).Gone()
            helper.b<View>(R.id.ll_upload_image).Visible()

        } else {
            helper.b<View>(R.id.iv_delete).Visible()
            helper.b<ImageView>(R.id.iv_cover).Visible()
            helper.b<View>(R.id.ll_upload_image).Gone()
            ImageLoader.loadRound(helper.b(R.id.iv_cover), item, 4f)
        }

        helper.a(R.id.iv_delete, R.id.ll_upload_image)
    }
}

/*
 * Binds each speed label into a picker row, giving the row whose text equals the constructor's
 * speed dark text and the iv_success icon and greying the rest; ll_root taps are registered as
 * child clicks for the owning dialog.
 */
package com.renvabex.course.page.course_detail.select_speed_dialog

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.course.R

class SelectSpeedAdapter(private val speed: String) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_speed) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (item == null) return
        helper?.apply {
            setText(R.id.tv_speed, item)
            val ivSuccess = getView<ImageView>(R.id.iv_success)
            //选中速度和item一致
            if (item == speed) {
                getView<TextView>(R.id.tv_speed).setTextColor(Color.parseColor("#333333"))
                ivSuccess.Visible()
            } else {
                getView<TextView>(R.id.tv_speed).setTextColor(Color.parseColor("#999999"))
                // Both branches set the color and the icon, so a recycled row never keeps the
                // previous row's highlight.
                ivSuccess.Gone()
            }
            addOnClickListener(R.id.ll_root)
        }
    }

}

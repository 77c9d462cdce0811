/*
 * Binds speed labels into item_speed_max rows, highlighting the row whose text equals the mutable
 * selectSpeed with the text_type_second color and the iv_success icon, and greying the others;
 * ll_root taps are registered as child clicks.
 */
package com.renvabex.course.page.course_detail.select_speed_dialog

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.getColor
import com.renvabex.course.R

class SelectSpeedMaxAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_speed_max) {
    //选中速度
    var selectSpeed: String = "1.0"

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (item == null) return
        helper?.apply {
            val ivSuccess = getView<ImageView>(R.id.iv_success)
            val tv = getView<TextView>(R.id.tv_speed)
            tv.text = item
            if (selectSpeed == item) {
                tv.setTextColor(getColor(R.color.text_type_second))
                ivSuccess.Visible()
            } else {
                tv.setTextColor(getColor(R.color.color_999999))
                ivSuccess.Gone()
            }
            addOnClickListener(R.id.ll_root)
        }
    }

}

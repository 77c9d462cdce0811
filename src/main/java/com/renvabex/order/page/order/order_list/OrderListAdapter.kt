/*
 * Binds each OrderBean to an item_order_list row: rounded cover image, title, amount, pay time.
 * Each row is a SwipeRevealLayout that is closed without animation on every bind, so a reused view
 * never appears already swiped open.
 */
package com.renvabex.order.page.order.order_list

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.getColor
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.order.R
import com.renvabex.order.bean.OrderBean

class OrderListAdapter : BaseBroccoliAdapter<OrderBean, BaseViewHolder>(R.layout.item_order_list) {

    override fun convertView(holder: BaseViewHolder, item: OrderBean) {
        //课程封面图
        item.courseImg?.let {
            ImageLoader.loadRound(
                holder.getView(R.id.iv_cover), it,4f,
                com.renvabex.reusemodule.R.drawable.ic_empty_course_img
            )
        }
        holder.setText(R.id.tv_title, item.courseTitle)
        (holder.getView<View>(R.id.ll_root) as SwipeRevealLayout).close(false)
        holder.getView<View>(R.id.tv_money).let {
            // The colour range runs from 0 to the length of payAmount.toString(), and size 10 is
            // applied from that length to the end of the formatted string. For 12.5 the range is 0
            // to 4.
            val mSString = (mContext.getString(R.string.order_learning_money_number,item.payAmount)).formatTextSize(10, item.payAmount.toString().length,
                mContext.getString(R.string.order_learning_money_number,item.payAmount).length)?.formatTextColor(getColor(R.color.text_color),0,item.payAmount.toString().length)
            (it as TextView).text = mSString
        }
        holder.setText(R.id.tv_time, mContext.getString(R.string.order_order_time,item.payTime))
        // These ids send taps to the item child click listener set in OrderListActivity.
        holder.addOnClickListener(R.id.ll_delete,R.id.ll_order_content)
    }
}

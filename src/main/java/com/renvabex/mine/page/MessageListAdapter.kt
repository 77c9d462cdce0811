/*
 * Binds each message row and shows an unread dot. On tap, it navigates according to the type in
 * the message's extra map and marks the row read locally.
 */
package com.renvabex.mine.page

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.DateUtil
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.mine.R
import com.renvabex.mine.bean.MessageBean

class MessageListAdapter :
    BaseBroccoliAdapter<MessageBean, BaseViewHolder>(R.layout.item_message_list) {

    override fun convertView(holder: BaseViewHolder, item: MessageBean) {
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        val vNoRead = holder.getView<View>(R.id.v_noread)
        ImageLoader.loadAvator(ivHead, item.sendUserAvatar)
        holder.setText(R.id.tv_name, item.sendUserName)
        holder.setText(R.id.tv_content, item.content)

        // Only isSee equal to 1 counts as read; null or any other value shows the dot.
        if (item.isSee?.equals(1) == true) {
            vNoRead.Gone()
        }else{
            vNoRead.Visible()
        }

        holder.setText(R.id.tv_time, DateUtil.descriptiveTime(isJudgeNull(item.createTime)))
        holder.itemView.onClick {
            // Navigation requires a non-empty extra map; without one, a tap only marks the row
            // read.
            if (item.extra.isVNotEmpty()) {
                val type = item.extra?.get("type")
                val typeId = item.extra?.get("typeId")
                // Type 1 or 2 opens course learning for typeId, and type 3 opens the study-time
                // rank. Any other type navigates nowhere.
                when (isJudgeNull(type)) {
                    "1", "2" -> {
                        goPage(
                            "/course/course_learning",
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        ) {
                            it.extras.putString("courseId", typeId)
                            it.extras.putBoolean("isShowQuestion", true)
                            // Type 2 additionally asks the course page to start at index 1.
                            if ((isJudgeNull(type).equals("2"))) {
                                it.extras.putInt(
                                    "isShowIndex",
                                    1
                                )
                            }

                        }

                    }
                    "3" -> {
                        goPage("/mine/study_time_rank") {
                            it.extras.putBoolean(
                                "isGoPage",
                                true
                            )
                        }
                    }
                }
            }
            // This runs after any navigation. Because the flag is set on the item itself, the dot
            // stays hidden when the row is rebound, and only this row is redrawn. No server call
            // is made here.
            if (item.isSee == null || !item.isSee?.equals(1)!!) {
                item.isSee = 1
                notifyItemChanged(holder.adapterPosition)
            }

        }
    }
}

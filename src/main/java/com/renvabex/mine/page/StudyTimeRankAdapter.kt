/*
 * Binds each study-time ranking entry to one row: avatar, name, formatted study time, like count,
 * like state and rank badge. Nullable fields go through isJudgeNull before use. The rank comes
 * from the holder's adapter position, so the order of the adapter's data is the order of the
 * ranking. The like area's click is registered so the host's child-click listener receives it.
 */
package com.renvabex.mine.page

import android.widget.ImageView
import android.widget.TextView
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.formatTime
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.mine.R
import com.renvabex.mine.bean.StudyTimeRankBean
import com.renvabex.widget.view.ViewDataHelper
import com.chad.library.adapter.base.BaseViewHolder

class StudyTimeRankAdapter : BaseBroccoliAdapter<StudyTimeRankBean, BaseViewHolder>(R.layout.item_study_time_rank) {

    /**
     * Medal drawables for the first three rows, indexed directly by adapter position 0 to 2.
     */
    val rankImageList: Array<Int> =
        arrayOf(R.drawable.ic_mine_rank1, R.drawable.ic_mine_rank2, R.drawable.ic_mine_rank3)

    override fun convertView(
        holder: BaseViewHolder,
        item: StudyTimeRankBean
    ) {
        val ivRank: ImageView = holder.getView(R.id.iv_rank)
        val tvRank: TextView = holder.getView(R.id.tv_rank)
        val ivHead: ImageView = holder.getView(R.id.iv_head)
        val ivLike: ImageView = holder.getView(R.id.iv_like)
        val tvLikeNumber: TextView = holder.getView(R.id.tv_like_number)
        ImageLoader.loadAvator(ivHead, item.userAvatar.isJudgeNull())
        holder.setText(R.id.tv_name, item.userName.isJudgeNull())
        // A count of zero or less hides the number entirely rather than showing "0".
        if (item.likeNum.isJudgeNull() > 0) {
            tvLikeNumber.Visible()
            holder.setText(R.id.tv_like_number, ViewDataHelper.likeNumberStr(item.likeNum.isJudgeNull().toLong()))
        } else {
            tvLikeNumber.Gone()
        }

        // 学习时长
        holder.setText(
            R.id.tv_time,
            item.studyTime.isJudgeNull().toLong().formatTime(
                getString(R.string.hour)!!,
                getString(R.string.minute)!!
            )
        )
        // Only the value 1 counts as liked; any other value, including a null mapped by
        // isJudgeNull, shows the unliked icon and grey count.
        if (item.isLike.isJudgeNull() == 1) {
            ivLike.setImageResource(R.drawable.ic_course_like_success)
            tvLikeNumber.setTextColor(getColor(R.color.text_type_second))
        } else {
            ivLike.setImageResource(R.drawable.ic_course_like)
            tvLikeNumber.setTextColor(getColor(R.color.color_999999))
        }
        // Positions 0 to 2 show a medal from rankImageList, and later rows show a 1-based number;
        // for example, position 3 shows "4".
        if (holder.adapterPosition <= 2) {
            ivRank.Visible()
            tvRank.Gone()
            ivRank.setImageResource(rankImageList[holder.adapterPosition])
        } else {
            ivRank.Gone()
            tvRank.Visible()
            tvRank.text = (holder.adapterPosition + 1).toString()
        }
        // Taps on ll_like reach the host through the adapter's item child click listener.
        holder.addOnClickListener(R.id.ll_like)
    }

}

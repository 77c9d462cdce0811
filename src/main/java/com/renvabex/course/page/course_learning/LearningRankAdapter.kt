/*
 * Binds one learning-rank entry per row: avatar, name, section count, like state and a circular
 * progress ring. The like count is shown only when positive, and liked entries get the filled icon
 * and an orange count. Entries at 100 percent or more replace the numeric percent with a finish
 * label and recolor the ring, while the others show the whole-number percent. Taps on ll_like are
 * registered as child clicks for the list's owner.
 */
package com.renvabex.course.page.course_learning

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.course.R
import com.renvabex.course.bean.LearningRankBean
import com.renvabex.widget.view.CircleProgressView
import com.renvabex.widget.view.ViewDataHelper

class LearningRankAdapter : BaseBroccoliAdapter<LearningRankBean, BaseViewHolder>(R.layout.item_learning_rank) {
    override fun convertView(holder: BaseViewHolder, item: LearningRankBean) {
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        val ivLike = holder.getView<ImageView>(R.id.iv_like)
        val pv = holder.getView<CircleProgressView>(R.id.pb_plan)
        val tv = holder.getView<TextView>(R.id.tv_success)
        val llPlan = holder.getView<ConstraintLayout>(R.id.ll_plan)
        val tvLikeNumber = holder.getView<TextView>(R.id.tv_like_number)

        //头像
        ImageLoader.loadAvator(ivHead,item.userAvatar.isJudgeNull())
        holder.setText(R.id.tv_name, item.userName.isJudgeNull())
        // isEndNum is turned into text and formatted into the course_learn_section_total_of string
        // resource.
        holder.setText(R.id.tv_section_number, mContext.getString(R.string.course_learn_section_total_of,item.isEndNum.isJudgeNull().toString()))
        
        //点赞
        if (item.likeNum.isJudgeNull() > 0) {
            tvLikeNumber.Visible()
            holder.setText(R.id.tv_like_number, ViewDataHelper.likeNumberStr(item.likeNum.isJudgeNull().toLong()))
        } else
            tvLikeNumber.Gone()
        // Only the value 1 counts as liked; any other value shows the plain icon and a grey count.
        if (item.isLike.isJudgeNull() == 1) {
            ivLike.setImageResource(R.drawable.ic_course_like_success)
            tvLikeNumber.setTextColor(Color.parseColor("#FF7718"))
        } else {
            ivLike.setImageResource(R.drawable.ic_course_like)
            tvLikeNumber.setTextColor(Color.parseColor("#999999"))
        }
        //进度
        pv.setProgress(100-item.percent?.toInt().isJudgeNull())
        if (item.percent?.toInt().isJudgeNull() >= 100) {
            tv.Visible()
            tv.text = getString(R.string.course_finish)
            llPlan.Gone()
            // The color is assigned before initVariable() and invalidate() are called on the ring.
            pv.mRingBgColor = Color.parseColor("#129652")
            pv.initVariable()
            pv.invalidate()
        } else {
            tv.Gone()
            llPlan.Visible()
            holder.setText(R.id.tv_plan, item.percent?.toInt().isJudgeNull().toString())
            holder.setText(R.id.tv_plan_hint, "%")
        }

        holder.addOnClickListener(R.id.ll_like)
    }
}

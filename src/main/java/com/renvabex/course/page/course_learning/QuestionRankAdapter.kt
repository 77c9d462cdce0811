/*
 * Binds one ranking row per QuestionRankBean: avatar, name, submitted-question count, like state
 * and a score ring. The score becomes a percentage of fullMark, which decides between a full-mark
 * label and the raw score, while like taps are only registered here and handled by the hosting
 * fragment.
 */
package com.renvabex.course.page.course_learning

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.course.R
import com.renvabex.course.bean.QuestionRankBean
import com.renvabex.widget.view.CircleProgressView
import com.renvabex.widget.view.ViewDataHelper

import com.chad.library.adapter.base.BaseViewHolder

class QuestionRankAdapter :
    BaseBroccoliAdapter<QuestionRankBean, BaseViewHolder>(R.layout.item_learning_rank) {
    /**
     * Divisor for every row's percentage, so it has to be set before rows are bound.
     */
    var fullMark = 0
    override fun convertView(holder: BaseViewHolder, item: QuestionRankBean) {
        val avatar = holder.getView<ImageView>(R.id.iv_head)
        val ivLike = holder.getView<ImageView>(R.id.iv_like)
        val pb = holder.getView<CircleProgressView>(R.id.pb_plan)
        val tvSuccess = holder.getView<TextView>(R.id.tv_success)
        val layoutPlan = holder.getView<ConstraintLayout>(R.id.ll_plan)
        val ivNext = holder.getView<ImageView>(R.id.iv_next)
        val tvLikeNumber = holder.getView<TextView>(R.id.tv_like_number)
        ivNext.Visible()
        ImageLoader.loadAvator(avatar, item.userAvatar.isJudgeNull())
        holder.setText(R.id.tv_name, item.userName.isJudgeNull())
        holder.setText(
            R.id.tv_section_number,
            mContext.getString(R.string.course_finish_question_total_of, item.submitNum.isJudgeNull().toString())
        )
        // A count of zero or less hides the number instead of showing 0.
        if (item.likeNum.isJudgeNull() > 0) {
            tvLikeNumber.Visible()
            holder.setText(R.id.tv_like_number, ViewDataHelper.likeNumberStr(item.likeNum.isJudgeNull().toLong()))
        } else {
            tvLikeNumber.Gone()
        }
        // Only isLike == 1 counts as liked, and any other value gets the plain icon and grey text.
        if (item.isLike.isJudgeNull() == 1) {
            ivLike.setImageResource(R.drawable.ic_course_like_success)
            tvLikeNumber.setTextColor(Color.parseColor("#FF7718"))
        } else {
            ivLike.setImageResource(R.drawable.ic_course_like)
            tvLikeNumber.setTextColor(Color.parseColor("#999999"))
        }
        // Example: userScore 45 with fullMark 50 gives 45 / 50.0 * 100 = 90, and toInt truncates,
        // so 89.6 becomes 89.
        val rate = (item.userScore.isJudgeNull() / fullMark.toDouble() * 100).toInt()
        // The ring shows the missing share, so 90 percent leaves progress at 10.
        pb.progress = 100 - rate.isJudgeNull()
        // At 100 percent or more the full-mark text replaces the score block.
        if (rate >= 100) {
            tvSuccess.Visible()
            tvSuccess.text = getString(R.string.question_full_mark)
            layoutPlan.Gone()
        } else {
            tvSuccess.Gone()
            layoutPlan.Visible()
            holder.setText(R.id.tv_plan, item.userScore.isJudgeNull().toString())
            holder.setText(R.id.tv_plan_hint, getString(R.string.course_mark))
        }
        // Both the whole row and the like area report child clicks, and the fragment tells them
        // apart by view id.
        holder.addOnClickListener(holder.itemView.id, R.id.ll_like)
    }
}

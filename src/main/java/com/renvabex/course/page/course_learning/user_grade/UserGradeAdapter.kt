/*
 * Binds each UserQuestionBean row in the user grade list. It always sets the title and the
 * full-mark hint built from the item's score, then checks the user score to choose between an
 * unfinished label and the user's own mark.
 */
package com.renvabex.course.page.course_learning.user_grade

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.course.R
import com.renvabex.course.bean.UserQuestionBean

class UserGradeAdapter :
    BaseBroccoliAdapter<UserQuestionBean, BaseViewHolder>(R.layout.item_user_grade) {
    override fun convertView(helper: BaseViewHolder, item: UserQuestionBean) {
        val tvNoFinish = helper.getView<TextView>(R.id.tv_no_finish)
        val tvMark = helper.getView<TextView>(R.id.tv_mark)
        val tvMarkHint = helper.getView<TextView>(R.id.tv_mark_hint)

        helper.setText(
            R.id.tv_title,
            item.title.isJudgeNull()
        )

        //用户分数判断
        if (item.userScore.isJudgeNull() == -1) {//得0分也算完成
            // Reached only when the user score reads -1. The full-mark text is still filled in,
            // and both mark views are hidden, which leaves tvNoFinish as the only status shown.
            helper.setText(
                R.id.tv_full_mark,
                mContext.getString(
                    R.string.course_grade_full_mark_hint,
                    item.score.isJudgeNull().toString()
                )
            )

            tvNoFinish.Visible()

            tvMark.Gone()

            tvMarkHint.Gone()
        } else {

            // Any value other than -1, such as 0 or 85, lands here. The same full-mark hint is
            // set, and that score is written as text into tvMark beside its hint.
            helper.setText(
                R.id.tv_full_mark,
                mContext.getString(
                    R.string.course_grade_full_mark_hint,
                    item.score.isJudgeNull().toString()
                )
            )

            tvNoFinish.Gone()

            tvMark.Visible()

            tvMarkHint.Visible()

            tvMark.text = item.userScore.isJudgeNull().toString()
        }
    }
}

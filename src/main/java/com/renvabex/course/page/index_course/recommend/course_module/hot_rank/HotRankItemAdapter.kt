/*
 * Renders one course row in a hot rank list: a rounded cover, a 1-based rank, the title, the
 * subtitle and a count line. The count line's wording and source field depend on hotType, which
 * HotRankAdapter sets before giving the adapter data. Tapping a row opens the course detail page
 * for that course id.
 */
package com.renvabex.course.page.index_course.recommend.course_module.hot_rank

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.onClick
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.course.R
import com.renvabex.course.bean.CourseConstant
import com.renvabex.reusemodule.db.course.CourseBean

class HotRankItemAdapter : BaseBroccoliAdapter<CourseBean, BaseViewHolder>(R.layout.item_rank_course) {

    /**
     * Defaults to the buy rank until the parent adapter sets it.
     */
    var hotType = CourseConstant.HOT_BUY_COURSE;

    override fun getBroccoliItemCount(): Int {
        return 3
    }

    override fun convertView(
        helper: BaseViewHolder,
        item: CourseBean
    ) {

        val iv_cover = helper.getView<ImageView>(R.id.iv_cover)
        val img = item.img

        ImageLoader.loadRound(iv_cover,item.img,4f,R.drawable.ic_empty_course_img)

        // Rank comes from the row position, so the first row shows "1".
        helper.setText(R.id.tv_index, "${helper.adapterPosition + 1}")
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_course_type, item.subtitle)


        var text = ""
        var number = ""
        // If hotType matches neither constant, text and number both stay empty, and the formatting
        // below covers zero characters.
        if (hotType == CourseConstant.HOT_BUY_COURSE) {
            number = "${isJudgeNull(item.buyNum)}"
            text = mContext.getString(R.string.course_buy_number_total_of, number)

        } else if (hotType == CourseConstant.HOT_LEARNING_COURSE) {
            number = "${isJudgeNull(item.studyNum)}"
            text = mContext.getString(R.string.course_total_of_personal_learning, number)
        }

        // For a number "1234", the first four characters of text are sized 14 and made bold. This
        // marks the count only when the formatted string begins with it.
        val resultContent = text.formatTextSize(14, 0, number.length)?.formatTextBold(0, number.length)
        helper.getView<TextView>(R.id.tv_number).setText(resultContent)


        helper.itemView.onClick {
            goCourseDetail(item.id)
        }
    }


    /***
     * 跳转课程详情
     * @param courseId 课程Id
     */
    private fun goCourseDetail(courseId: String?) {
        // If the detail activity is already in the task, these flags bring that instance forward
        // and drop the activities above it instead of stacking a new one.
        goPage("/course/detail", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) {
            it.extras.putString("courseId", courseId)
        }
    }

}

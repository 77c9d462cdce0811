/*
 * Shows up to five course rows, each with a rounded cover and a title, and opens the course detail
 * page for the tapped row's course id. getBroccoliItemCount also returns five.
 */
package com.renvabex.course.page.index_course.recommend.course_module.will_or_lately_course

import android.content.Intent
import android.widget.ImageView
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.course.R
import com.renvabex.reusemodule.db.course.CourseBean
import com.chad.library.adapter.base.BaseViewHolder

class WillOrLatelyCourseAdapter : BaseBroccoliAdapter<CourseBean, BaseViewHolder>(
    R.layout.item_will_or_latelay) {

    /**
     * Caps the visible rows at five. With eight courses only the first five show; with three, all
     * three show.
     */
    override fun getItemCount(): Int {
        return if (super.getItemCount() > 5) {
            5
        } else {
            super.getItemCount()
        }
    }

    override fun convertView(helper: BaseViewHolder, item: CourseBean) {
        item.img
        // The cover corners get a radius of 4, and ic_empty_course_img is used when the cover
        // can't be shown.
        ImageLoader.loadRound(helper.getView<ImageView>(R.id.iv_cover),
            item.img, 4F, com.renvabex.reusemodule.R.drawable.ic_empty_course_img)
        helper.setText(com.renvabex.reusemodule.R.id.tv_title, item.title)
        helper.itemView.onClick {
            // Clear-top and single-top flags are passed so that an existing detail page in the
            // task is brought forward rather than stacked again. The course id goes in as the
            // courseId extra.
            goPage("/course/detail", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) {
                it.extras.putString(
                    "courseId",
                    item.id
                )
            }
        }
    }

    override fun getBroccoliItemCount(): Int {
        return 5
    }
}

/*
 * Binds free courses on the recommend page into rows showing a rounded cover and a title, caps the
 * list at three rows and shows three skeleton rows while loading; tapping a row opens the course
 * detail route for that course.
 */
package com.renvabex.course.page.index_course.recommend.course_module.free_course

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.widget.ImageView

import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.course.R
import com.renvabex.reusemodule.db.course.CourseBean

import com.chad.library.adapter.base.BaseViewHolder

/**
 * @description 推荐页 免费课程列表
 */
internal class RecommendFreeCourseAdapter :
    BaseBroccoliAdapter<CourseBean, BaseViewHolder>(R.layout.item_recommend_free_course) {

    //限制显示为3条信息
    override fun getItemCount(): Int =
        if (super.getItemCount() <= 3) super.getItemCount() else 3

    override fun convertView(helper: BaseViewHolder, item: CourseBean) {
        helper.getView<ImageView>(R.id.iv_cover).apply {
            // Rounds the cover corners with radius 4 and passes the empty-course drawable as the
            // fallback image.
            ImageLoader.loadRound(
                this, item.img,
                4F, com.renvabex.reusemodule.R.drawable.ic_empty_course_img
            )
        }
        helper.setText(com.renvabex.reusemodule.R.id.tv_title, item.title)

        helper.itemView.onClick {
            // With clear-top plus single-top, an existing detail activity on the back stack is
            // reused rather than stacked again.
            goPage("/course/detail", FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP) {
                it.extras.putString("courseId", item.id)
            }
        }
    }

    //骨骼屏条目实现数量
    override fun getBroccoliItemCount(): Int = 3
}

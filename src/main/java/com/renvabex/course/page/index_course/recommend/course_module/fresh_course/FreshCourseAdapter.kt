/*
 * Binds each CourseBean to one grid cell. The cell shows a cover with rounded top corners, the
 * title and the subtitle. Tapping the cell opens the course detail route with that course's id.
 */
package com.renvabex.course.page.index_course.recommend.course_module.fresh_course

import android.content.Intent
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.course.R
import com.renvabex.reusemodule.db.course.CourseBean

class FreshCourseAdapter : BaseBroccoliAdapter<CourseBean, BaseViewHolder>(R.layout.item_fresh_course) {
    override fun convertView(helper: BaseViewHolder, item: CourseBean) {
        val courseIV = helper.getView<ImageView>(R.id.iv_cover)
        // 4f is the corner radius; the drawable resource is passed alongside the image URL as its
        // empty-course image.
        ImageLoader.loadRoundTop(courseIV, item.img, 4f, R.drawable.ic_empty_course_img)
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_course_type, item.subtitle)
        helper.itemView.onClick {
            goCourseDetail(item.id)
        }
    }

    /**
     * Both intent flags are OR-ed into one int, and a null id is passed on unchanged under the
     * courseId key.
     */
    private fun goCourseDetail(id: String?) {
        goPage("/course/detail", Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP) {
            it.extras.putString("courseId", id)
        }
    }

    /**
     * Four matches the most items FreshCourseModuleView hands to its first page.
     */
    override fun getBroccoliItemCount(): Int {
        return 4
    }
}

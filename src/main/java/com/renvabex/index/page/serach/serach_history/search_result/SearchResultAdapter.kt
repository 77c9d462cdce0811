/*
 * Shows course search results with the standard course-list row, then colors the first occurrence
 * of the search string in the title and in the subtitle. The query is held in searchStr and read
 * on every bind. It must be set with setSearchStr before the list is refreshed, or the highlights
 * will not match the query.
 */
package com.renvabex.index.page.serach.serach_history.search_result

import android.graphics.Color
import android.widget.TextView

import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.reusemodule.R
import com.renvabex.reusemodule.db.course.CourseBean
import com.renvabex.reusemodule.page.course_list.CourseListAdapter

import com.chad.library.adapter.base.BaseViewHolder

class SearchResultAdapter : CourseListAdapter() {

    private var searchStr: String = ""

    fun setSearchStr(searchStr:String){
        this.searchStr = searchStr
    }

    override fun convertView(helper: BaseViewHolder, item: CourseBean) {
        super.convertView(helper, item)
        // An empty item gets blank title and type fields, so a recycled row does not keep the
        // previous item's text.
        if(isVEmpty(item)) {
            helper.setText(R.id.tv_title, "")
            helper.setText(R.id.tv_course_type, "")
            return
        }
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvCourseType = helper.getView<TextView>(R.id.tv_course_type)

        isJudgeNull(item.title)?.let {
            // Only the first match is colored. For example, title "Kotlin" with query "tl" gives
            // index 2, so characters 2 to 4 are colored.
            val index = it.indexOf(searchStr)
            if (index != -1) {
                tvTitle.text = isJudgeNull(item.title).formatTextColor(
                    Color.parseColor("#F74525"),
                    index,
                    index+searchStr.length
                )
            } else {
                tvTitle.text = isJudgeNull(item.title)
            }
        }
        isJudgeNull(item.subtitle)?.let {
            val index = it.indexOf(searchStr)
            if (index != -1) {
                tvCourseType.text = isJudgeNull(item.subtitle).formatTextColor(
                    Color.parseColor("#F74525"),
                    index,
                    index+searchStr.length
                )
            } else {
                tvCourseType.text = isJudgeNull(item.subtitle)
            }

        }
    }
}

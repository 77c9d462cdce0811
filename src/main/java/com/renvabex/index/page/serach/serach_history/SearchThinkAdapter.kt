/*
 * Binds each CourseBean into an item_search_think row: a rounded cover image, a title line with
 * the current search text coloured, a learner count, and a click that opens the course detail
 * route. The owner sets the search text with setSearchStr before handing over data, because
 * convert reads searchStr again for every row it binds.
 */
package com.renvabex.index.page.serach.serach_history

import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.onClick
import com.renvabex.index.R
import com.renvabex.reusemodule.db.course.CourseBean

/**
 *@描述 搜索联想适配器
 */
class SearchThinkAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_search_think) {

    /**
     * Starts empty. indexOf("") returns 0, so with no search text the coloured range is 0 to 0.
     */
    private var searchStr = ""

    fun setSearchStr(searchStr: String) {
        this.searchStr = searchStr
    }

    override fun convert(helper: BaseViewHolder?, bean: CourseBean?) {
        if (helper == null) return
        if (bean == null) return
        val ivImage = helper.getView<ImageView>(R.id.iv_image)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvLearningNumber = helper.getView<TextView>(R.id.tv_learning_number)

        bean.img
        ImageLoader.loadRound(
            ivImage, bean.img, 4f,
            com.renvabex.reusemodule.R.drawable.ic_empty_course_img
        )
        // The title is searched first, and the match is case-sensitive. For example, searchStr
        // "kot" in the title "Learn kotlin" gives index 6, so characters 6 to 9 are coloured.
        val index = bean.title.isJudgeNull().indexOf(searchStr)
        if (index != -1) {
            tvTitle.text = bean.title.isJudgeNull().formatTextColor(
                Color.parseColor("#F74525"),
                index, (index + searchStr.length)
            )
        } else {
            // The subtitle is checked only when the title lacks the text. When it matches, the row
            // shows the subtitle in place of the title.
            val index1 = bean.subtitle.isJudgeNull().indexOf(searchStr)
            if (index1 != -1) {
                tvTitle.text = bean.subtitle.isJudgeNull().formatTextColor(
                    Color.parseColor("#F74525"),
                    index1, (index1 + searchStr.length)
                )
            } else {
                // Neither field contains the text, so the plain title is shown.
                tvTitle.text = bean.title.isJudgeNull()
            }
        }

        // The size range covers the first N characters of the formatted string, where N is the
        // digit count of studyNum. For example, 128 gives the range 0 to 3.
        tvLearningNumber.text = ivImage.context.getString(
            R.string.course_total_of_personal_learning,
            (bean.studyNum.isJudgeNull().toString())
        ).formatTextSize(
            14, 0,
            bean.studyNum.isJudgeNull().toString().length
        )

        // CLEAR_TOP with SINGLE_TOP reuses a detail screen already on the back stack instead of
        // stacking a new one. The courseId extra tells it which course to show.
        helper.itemView.onClick {
            goPage(
                "/course/detail",
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            ) { it.extras.putString("courseId", bean.id) }
        }
    }
}

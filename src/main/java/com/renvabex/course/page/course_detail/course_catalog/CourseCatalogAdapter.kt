/*
 * Renders a two-level course catalog in which chapter header rows expand into section rows, and
 * each section row carries both a video entry and an optional homework entry. Public fields are
 * set by the hosting screen and read on every bind: the playing chapter and section indices, the
 * buy and lock flags, the course id and the chapter end index. Clicks never play anything here.
 * They send live events or open question-bank pages, and the same login, buy and lock checks run
 * before each action. Lock state for any row comes from the entry directly above it, through
 * isLastLock.
 */
package com.renvabex.course.page.course_detail.course_catalog

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renvabex.common.utils.AnimationHelper
import com.renvabex.common.utils.add0Str
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.onClickQuick
import com.renvabex.common.utils.setVisible
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.common.widget.BaseMultiItemBrocooliAdapter
import com.renvabex.course.R
import com.renvabex.course.bean.ChaptersBean
import com.renvabex.course.bean.CourseCatalogFirstTypeBean
import com.renvabex.course.bean.CourseCatalogSecondTypeBean
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.general.utils.UserUtils
import com.renvabex.widget.view.showBtnDialog
import com.renvabex.widget.view.showTextDialog

class CourseCatalogAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemBrocooliAdapter(data) {

    /**
     * View type of chapter header rows, bound by showFirstData; ITEM_TYPE1 marks section rows.
     */
    private var ITEM_TYPE0: Int = 0
    private val ITEM_TYPE1: Int = 1

    /**
     * Compared against a section bean's position, while playingChapterIndex is compared against
     * its subPosition, to find the row that is currently playing.
     */
    var playingSectionIndex: Int = 0
    var playingChapterIndex: Int = 0

    /**
     * Compared with a chapter's position; a chapter at this position is never shown as locked,
     * even when it is not ended.
     */
    var chapterEndIndex: Int = 0
    var sectionEndIndex: Int = 0
    var isBuy: Boolean = false
    /**
     * Locking is applied only when this equals 1; any other value disables all lock icons and lock
     * dialogs.
     */
    var isLock: Int = 0
    var courseId: String = ""

    /**
     * Written when a homework row is clicked, taking the section's position and subPosition, so
     * other code can tell which section's homework was opened.
     */
    var toWorkSectionIndex: Int = 0
    var toWorkChapterIndex: Int = 0

    init {
        addItemType(ITEM_TYPE0, R.layout.item_first_catalog)
        addItemType(ITEM_TYPE1, R.layout.item_second_catalog)
    }

    /**
     * On confirm it dismisses the dialog and sends COURSE_GO_BUY, leaving the purchase flow to
     * whoever observes that event.
     */
    private fun showBuyDialog() {
        showBtnDialog(
            getString(R.string.course_buy_dialog_content)!!,
            getString(R.string.course_go_buy)
        ) {
            it.dismiss()
            sendLiveEvent(LiveEventConstant.COURSE_GO_BUY)
        }?.show()
    }

    private fun showFirstData(helper: BaseViewHolder, item: MultiItemEntity) {
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val ivShow = helper.getView<ImageView>(R.id.iv_show)
        val ivSuccess = helper.getView<ImageView>(R.id.iv_success)
        val ivLock = helper.getView<ImageView>(R.id.iv_lock)
        val vSection = helper.getView<View>(R.id.v_section)
        item as CourseCatalogFirstTypeBean
        helper.setText(R.id.tv_index, add0Str(item.chaptersBean.chapterNO))
        tvTitle.text = item.chaptersBean.title
        // Views are recycled, so the lock icon and title colour are reset to their defaults on
        // every bind before the lock check may override them.
        ivSuccess.setVisible(item.chaptersBean.isEnd == 1)
        ivLock.setVisible(false)
        tvTitle.setTextColor(Color.parseColor("#333333"))
        // A chapter shows as locked only when locking is on, the chapter is not ended and it is
        // not the chapter at chapterEndIndex.
        if (isLock == 1 && item.chaptersBean.isEnd != 1 && chapterEndIndex != item.position) {
            ivLock.setVisible(true)
            tvTitle.setTextColor(Color.parseColor("#999999"))
        }
        if (item.isExpanded) {
            ivShow.setImageResource(R.drawable.ic_top_hide)
            vSection.Gone()
        } else {
            ivShow.setImageResource(R.drawable.ic_bottom_show)
            vSection.Visible()
        }
        // A chapter with no loaded sections asks for them through GET_COURSE_SECTION_LIST with its
        // position. Once sections are loaded, the click toggles expansion, using the adapter
        // position read at click time rather than at bind time.
        helper.itemView.onClickQuick {
            val pos = helper.adapterPosition
            if (item.subItems.isVEmpty()) {
                sendLiveEvent(LiveEventConstant.GET_COURSE_SECTION_LIST) {
                    it.putExtra("position", item.position)
                }
            } else {
                if (item.isExpanded)
                    collapse(pos)
                else
                    expand(pos)
            }
        }
    }

    private fun showJobData(helper: BaseViewHolder, item: MultiItemEntity) {
        item as CourseCatalogSecondTypeBean
        val llJob = helper.getView<ConstraintLayout>(R.id.ll_job)
        val tvJobTitle = helper.getView<TextView>(R.id.tv_job_title)
        val ivJob = helper.getView<ImageView>(R.id.iv_job)
        val tvToFinish = helper.getView<TextView>(R.id.tv_to_finish)
        val ivHomeworkHint = helper.getView<ImageView>(R.id.iv_homework_hint)
        val ivHomeworkLock = helper.getView<ImageView>(R.id.iv_homework_lock)
        // The homework block is hidden only when homeworkId is exactly 0; a null id still shows
        // it.
        llJob.setVisible(item.sectionBean.homeworkId == null || item.sectionBean.homeworkId != 0)
        if (item.sectionBean.homeworkId == null || item.sectionBean.homeworkId != 0) {
            tvJobTitle.text = "作业：" + item.sectionBean.homeworkTitle
            // Any homeworkStatus other than 1, null included, counts as unfinished: the "to
            // finish" label is shown. Status 1 greys the row and shows the done icon instead.
            if (item.sectionBean.homeworkStatus == null || item.sectionBean.homeworkStatus != 1) {
                tvJobTitle.setTextColor(Color.parseColor("#333333"))
                ivHomeworkHint.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_333333));
                ivJob.Gone()
                tvToFinish.Visible()
            } else {
                tvJobTitle.setTextColor(getColor(R.color.color_999999))
                ivHomeworkHint.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_999999));
                ivJob.Visible()
                tvToFinish.Gone()
            }
        }
        ivHomeworkLock.Gone()
        // The lock check runs after the status styling, so a locked row overrides those colours
        // and hides both the done icon and the "to finish" label.
        if (isLock == 1 && isLastLock(helper.adapterPosition)) {
            ivHomeworkLock.Visible()

            tvJobTitle.setTextColor(Color.parseColor("#999999"))
            ivHomeworkHint.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_999999));
            tvToFinish.Gone()
            ivJob.Gone()
        }
        llJob.onClick {
            if (UserUtils.judgeLogin()) {
                // While isBuy is true, every row except adapter position 0 opens the buy dialog
                // instead of acting.
                if (isBuy && helper.adapterPosition != 0) {
                    showBuyDialog()
                } else {
                    if (isLock == 1 && isLastLock(helper.adapterPosition)) {
                        showLockDialog()
                    } else {
                        toWorkChapterIndex = item.subPosition
                        toWorkSectionIndex = item.position
                        // Only a homeworkLogNum of exactly 0 opens the question bank. Any other
                        // value, null included, opens the grade page.
                        if (item.sectionBean.homeworkLogNum != null && item.sectionBean.homeworkLogNum == 0) {
                            goPage("/questionbank/bank") {
                                it.withString("sectionId", item.sectionBean.sectionId)
                                it.withString("courseId", courseId)
                                it.withInt("homeworkId", isJudgeNull(item.sectionBean.homeworkId))
                            }
                        } else {
                            goPage("/questionbank/test_grade") {
                                it.withString("sectionId", item.sectionBean.sectionId)
                                it.withString("courseId", courseId)
                                it.withInt("homeworkId", isJudgeNull(item.sectionBean.homeworkId))
                            }
                        }
                    }
                }
            }
        }

    }

    private fun showLockDialog() {
        showTextDialog(getString(R.string.course_finish_unlock_hint), getString(R.string.got_it))?.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showSecondData(helper: BaseViewHolder, item: MultiItemEntity) {
        item as CourseCatalogSecondTypeBean
        val ivPlaying = helper.getView<LottieAnimationView>(R.id.iv_playing)
        val tvCourseTitle = helper.getView<TextView>(R.id.tv_course_title)
        val ivCourseFinish = helper.getView<ImageView>(R.id.iv_course_finish)
        val ivSectionLock = helper.getView<ImageView>(R.id.iv_section_lock)
        val vLine = helper.getView<View>(R.id.v_line)
        // Title is chapter number, dash, section number, then the title, e.g. chapter 2, section
        // 3, "Intro" gives "2-3 Intro".
        tvCourseTitle.text = "${item.subChapterNo}-${item.sectionBean.sectionNO} ${item.sectionBean.title}"
        // The animation is stopped explicitly in the else branch because a recycled holder may
        // still be running it from another section.
        if (playingChapterIndex == item.subPosition && playingSectionIndex == item.position) {
            ivPlaying.Visible()
            AnimationHelper.playLottieAnimation(ivPlaying, "video_play.json")
            tvCourseTitle.setTextColor(Color.parseColor("#FF4E29"))
        } else {
            AnimationHelper.stopPlayLottieAnimation(ivPlaying)
            ivPlaying.Gone()
            tvCourseTitle.setTextColor(getColor(R.color.text_color))
        }
        ivCourseFinish.setVisible(item.sectionBean.videoStatus != null && item.sectionBean.videoStatus == 1)
        ivSectionLock.Gone()
        // A locked section hides its finished icon even when videoStatus is 1.
        if (isLock == 1 && isLastLock(helper.adapterPosition)) {
            ivCourseFinish.Gone()

            ivSectionLock.Visible()
            tvCourseTitle.setTextColor(getColor(R.color.color_999999))
        }
        vLine.Gone()
        // The divider shows only when the next entry in data is a chapter header, i.e. under the
        // last section of an expanded chapter. With data size 5 and position 2, it shows if
        // data[3] is a chapter header.
        if (data.size > helper.adapterPosition + 1 && data.get(helper.adapterPosition + 1) is CourseCatalogFirstTypeBean) {
            vLine.Visible()
        }
        helper.getView<ConstraintLayout>(R.id.ll_course).onClick {
            // Clicking the section that is already playing does nothing.
            if (playingChapterIndex == item.subPosition && playingSectionIndex == item.position) {
            } else {
                if (UserUtils.judgeLogin()) {
                    if (isBuy && helper.adapterPosition != 0) {
                        showBuyDialog()
                    } else {
                        if (isLock == 1 && isLastLock(helper.adapterPosition)) {
                            showLockDialog()
                        } else {
                            val _item = item
                            val pos = _item.position
                            val subPos = _item.subPosition
                            // Switching video is requested through a live event carrying the video
                            // id, section id and both indices; the hosting screen is expected to
                            // handle playback.
                            sendLiveEvent(LiveEventConstant.COURSE_UPDATE_VIDEO_URL) {
                                it.putExtra("videoId", _item.sectionBean.videoId)
                                it.putExtra("sectionId", _item.sectionBean.sectionId)
                                it.putExtra("selectChapterIndex", subPos)
                                it.putExtra("selectSectionIndex", pos)
                                it.putExtra("auth", true)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun addBrocooliData() {
        val list = mutableListOf<MultiItemEntity>()
        // The range 0..10 is inclusive, so this builds 11 blank chapter entries with empty strings
        // and zeros and replaces the list with them.
        for (i in 0..10) {
            list += CourseCatalogFirstTypeBean(
                0, ChaptersBean(
                    "", 0, "", 0, arrayListOf()
                )
            )
        }
        setNewData(list)
        notifyDataSetChanged()
    }

    override fun convertView(helper: BaseViewHolder, item: MultiItemEntity) {
        item ?: return
        helper ?: return

        when (item.itemType) {
            ITEM_TYPE0 -> {
                showFirstData(helper, item)
            }
            ITEM_TYPE1 -> {
                // A section row is bound twice on the same holder, once for its video part and
                // once for its homework part, so its layout holds the views of both.
                showSecondData(helper, item)
                showJobData(helper, item)
            }
        }
    }

    // An item is locked while the entry right before it is not yet completed.
    fun isLastLock(pos: Int): Boolean {
        // After a chapter header, a row is locked when that chapter is not ended and is not at
        // chapterEndIndex. After a section, it is locked when existing homework is unfinished, or
        // when the video is not finished. Example: previous videoStatus 1, homeworkId 5,
        // homeworkStatus null gives true; videoStatus 1 with homeworkId 0 gives false.
        val item = data[pos - 1]
        when (item) {
            is CourseCatalogFirstTypeBean -> {
                return item.chaptersBean.isEnd != 1 && item.position != chapterEndIndex
            }
            is CourseCatalogSecondTypeBean -> {
                return (item.sectionBean.homeworkStatus == null || item.sectionBean.homeworkStatus != 1) && (item.sectionBean.homeworkId == null || item.sectionBean.homeworkId != 0)
                    || (item.sectionBean.videoStatus == null || item.sectionBean.videoStatus != 1)
            }
            else -> return false
        }
    }
}

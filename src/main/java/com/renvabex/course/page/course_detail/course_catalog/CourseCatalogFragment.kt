/*
 * Shows a course's chapters and their sections as a two-level expandable list and decides which
 * section the player should play. setCourseDetailBean stores the course and requests its chapters,
 * the observer registered in initView turns the result into chapter items through showChapterList,
 * and that in turn loads one chapter's sections with getSectionList and sends the section to play
 * as a live event. Events received in handleLiveEventBus then mark videos watched, record homework
 * results, upload progress and move playback on through playVideo. The fragment and its adapter
 * share firstCatalogList and the adapter's playing, homework and end indices, which all of these
 * steps read and change.
 */
package com.renvabex.course.page.course_detail.course_catalog

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.common.page.BaseFragment
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.showToast
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.course.R
import com.renvabex.course.bean.ChaptersBean
import com.renvabex.course.bean.CourseCatalogFirstTypeBean
import com.renvabex.course.bean.CourseCatalogSecondTypeBean
import com.renvabex.course.bean.CourseDetailBean
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showEmptyByText
import com.renvabex.widget.view.showNetEmpty
import com.renvabex.widget.view.showBtnDialog
import com.renvabex.widget.view.showTextDialog
import com.renvabex.course.databinding.FragmentCourseCatalogBinding
import java.util.ArrayList

class CourseCatalogFragment : BaseFragment<FragmentCourseCatalogBinding>() {

    private val courseCatalogViewModel by lazy {
        CourseCatalogViewModel(this)
    }

    private var adapter: CourseCatalogAdapter? = null

    /**
     * Chapter items in display order; an index into this list is the chapter index used by every
     * event and adapter field, and each chapter's sections live in its sub items.
     */
    val firstCatalogList: MutableList<MultiItemEntity> = ArrayList()

    /**
     * Stays null until setCourseDetailBean runs; handleLiveEventBus drops every event while it is
     * null.
     */
    private var courseDetailBean: CourseDetailBean? = null

    override fun initData() {

    }


    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_course_catalog
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter is built on firstCatalogList, so the chapter indices the fragment computes
        // line up with the adapter's own index fields.
        adapter = CourseCatalogAdapter(firstCatalogList)
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = adapter

        // Skeleton placeholders stay visible until the chapter request finishes, when onComplete
        // hides them on both the layout and the adapter.
        showBrocooli()
        chapterDataListener()
    }

    override fun onDestroyView() {
        // Placeholders are hidden before super tears the view down.
        mBinding?.broccoliLayout?.hideBroccoli()
        adapter?.hideBroccoli()
        super.onDestroyView()
    }

    fun showBrocooli() {
        mBinding?.broccoliLayout?.showBroccoli()
        adapter?.showBroccoli()
    }

    private fun chapterDataListener() {
        courseCatalogViewModel.chapterListData.observeState(this) {
            onSuccess {
                val items = it.data?.items
                // A missing or empty item list falls through to the no-chapter empty view instead
                // of an empty list.
                if (items.isVNotEmpty()) {

                    showChapterList(items!!)

                } else {
                    mBinding?.broccoliLayout?.let { it1 -> it1.showEmptyByText(R.drawable.ic_empty_data, getString(R.string.empty_no_chapter), false) }
                }
            }
            onError { errorCode, errorMsg ->
                showToast(errorMsg)
                // The network-empty view's retry button clears itself, brings the placeholders
                // back and requests the chapters again for the same course.
                mBinding?.broccoliLayout?.let { it1 ->
                    it1.showNetEmpty(false) {
                        mBinding?.broccoliLayout?.hideEmpty()
                        showBrocooli()
                        courseCatalogViewModel.getCourseChapterList(
                            courseDetailBean?.item?.id.isJudgeNull()
                        )
                    }
                }
            }
            onComplete {
                mBinding?.broccoliLayout?.hideBroccoli()
                adapter?.hideBroccoli()
            }
        }
    }

    /**
     * Builds the chapter items, finds the first unfinished chapter and the chapter to resume, then
     * loads sections for one chapter and starts playback there.
     */
    fun showChapterList(chapterList: List<ChaptersBean>) {

        val chapters = arrayListOf<CourseCatalogFirstTypeBean>()

        var chapterEndIndex = -1
        var selectChapterIndex = -1
        var realIndex = 0
        chapterList.forEachIndexed { index, chaptersBean ->

            // Unbought paid courses neither track progress nor resume a chapter
            if (courseDetailBean?.item?.price.isJudgeNull() <= 0 || courseDetailBean?.item?.buyStatus == 1) {

                // chapterEndIndex is the first chapter whose isEnd is not 1; for isEnd values 1,
                // 1, 0, 0 it becomes 2 and later chapters are not counted.
                if (chaptersBean.isEnd != 1 && chapterEndIndex == -1) {

                    chapterEndIndex = realIndex

                }

                // Remembers the chapter holding the saved play position, so playback resumes there
                // instead of at chapter 0.
                val playChapterId = courseDetailBean?.coursePlayAttr?.chapterId
                if (playChapterId != null && chaptersBean.chapterId == playChapterId) {
                    selectChapterIndex = realIndex
                }
            }


            realIndex++


            val firstTypeBean = CourseCatalogFirstTypeBean(realIndex - 1, chaptersBean)

            firstCatalogList.add(
                firstTypeBean
            )

            chapters.add(
                firstTypeBean
            )

        }


        // When every chapter is finished, or the course is priced and not bought, no index was
        // found and chapter 0 is used.
        if (chapterEndIndex == -1) {
            chapterEndIndex = 0
        }


        adapter?.chapterEndIndex = chapterEndIndex

        adapter?.setNewData(chapters)



        val sectionId = courseDetailBean?.coursePlayAttr?.sectionId.isJudgeNull()

        // With no resume chapter the first chapter's sections load and play from the start;
        // otherwise the saved section plays with auth set and the saved playAttr as the seek
        // position.
        if (selectChapterIndex == -1) {
            getSectionList(0, "", true)
        } else {

            getSectionList(
                selectChapterIndex, sectionId, true, true,
                courseDetailBean?.coursePlayAttr?.playAttr.isJudgeNull()
            )
        }

    }

    /**
     * Loads one chapter's sections, adds them as sub items, updates the adapter's section end
     * marker, expands the chapter and, when isGetVideoUrl is set, sends the chosen section to the
     * player. chapterIndex must be a valid index into firstCatalogList.
     */
    fun getSectionList(
        chapterIndex: Int,
        sectionId: String,
        isGetVideoUrl: Boolean,
        isAuthPlaying: Boolean = false,
        seekToProgress: Long = 0
    ) {

        val itemBean = firstCatalogList[chapterIndex] as CourseCatalogFirstTypeBean

        courseCatalogViewModel.getSectionList(
            courseDetailBean?.item?.id.isJudgeNull(),
            itemBean.chaptersBean?.chapterId.isJudgeNull()
        ) {

            it?.items?.let { list ->

                var selectPlaySectionIndex = 0

                var sectionEndIndex = -1

                list.forEachIndexed { index, sectionBean ->

                    if (isGetVideoUrl) {
                        // The section whose id equals sectionId is the one played; if none
                        // matches, index 0 is kept.
                        if (sectionId == sectionBean.sectionId) {
                            selectPlaySectionIndex = index
                        }
                    }

                    // Only in the chapter at chapterEndIndex is sectionEndIndex looked for: the
                    // first section whose video is watched and whose homework status is 1.
                    if (adapter?.chapterEndIndex == chapterIndex) {
                        if (sectionEndIndex == -1) {

                            if (sectionBean.videoStatus == 1) {

                                if (sectionBean.homeworkStatus == 1) {
                                    sectionEndIndex = index
                                }

                            }

                        }
                    }


                    itemBean.addSubItem(
                        CourseCatalogSecondTypeBean(
                            itemBean.position,
                            sectionBean.chapterNO, index, sectionBean
                        )
                    )

                }

                // A previous sectionEndIndex is kept when this chapter yields none.
                if (sectionEndIndex != -1) {
                    adapter?.sectionEndIndex = sectionEndIndex
                }


                adapter?.notifyDataSetChanged()


                // Adapter position of this chapter, counting the sections of expanded chapters before it
                var expandIndex = 0
                // Each earlier chapter takes one row plus its section rows if expanded; with
                // chapter 0 expanded over 3 sections and chapter 1 collapsed, chapter 2 sits at
                // adapter position 1 + 3 + 1 = 5.
                if (chapterIndex - 1 >= 0) {
                    for (index in 0..(chapterIndex - 1)) {

                        expandIndex++

                        val itemBean = firstCatalogList[index] as CourseCatalogFirstTypeBean

                        if (itemBean.isExpanded) {
                            expandIndex += itemBean.subItems.size
                        }


                    }
                }

                adapter?.expand(
                    expandIndex
                )



                if (isGetVideoUrl && !itemBean.subItems.isNullOrEmpty()) {
                    // Plays only when the chapter has at least one section, because
                    // selectPlaySectionIndex is at least 0.
                    val bean = itemBean.subItems[selectPlaySectionIndex] as CourseCatalogSecondTypeBean

                    sendLiveEvent(LiveEventConstant.COURSE_UPDATE_VIDEO_URL) {
                        it.putExtra(
                            "videoId",
                            bean.sectionBean.videoId
                        )
                        it.putExtra("sectionId", bean.sectionBean.sectionId)
                        it.putExtra("selectChapterIndex", chapterIndex)
                        it.putExtra("selectSectionIndex", selectPlaySectionIndex)
                        // The seek position is multiplied by 1000 before it is sent.
                        it.putExtra("seekToProgress", seekToProgress * 1000)
                        it.putExtra("auth", isAuthPlaying)
                    }
                }
            }

        }

    }


    override fun handleLiveEventBus(intent: Intent?) {
        super.handleLiveEventBus(intent)

        if(courseDetailBean == null){
            return
        }

        when (intent?.getIntExtra("what", -1)) {
            // The playing section's video has ended: mark it watched, recheck whether its chapter
            // is now finished, and report completion to the server.
            LiveEventConstant.COURSE_VIDEO_PLAYING_FINISH -> {
                val itemBean =
                    firstCatalogList[adapter?.playingChapterIndex.isJudgeNull()] as CourseCatalogFirstTypeBean


                val bean =
                    itemBean.getSubItem(adapter?.playingSectionIndex.isJudgeNull()) as CourseCatalogSecondTypeBean

                bean.sectionBean.videoStatus = 1


                // subPosition is used as an index into firstCatalogList, so it is taken as the
                // section's chapter index.
                judgeFirstSuccess(bean.subPosition)

                adapter?.notifyDataSetChanged()


                val progress = intent?.getIntExtra("progress", 0)
                val intervalSecond = intent?.getIntExtra("intervalSecond", 0)


                // Upload type 1 with progress 0 reports a finished section; what happens next runs
                // only in this callback.
                courseCatalogViewModel.courseUploadData(
                    courseDetailBean?.item?.id,
                    bean.sectionBean?.sectionId,
                    0,
                    intervalSecond,
                    1,
                    true
                ) {

                    // A section with homework not yet passed stops autoplay: a locked course
                    // offers only the homework button, an unlocked one also lets the user keep
                    // watching; otherwise the next section plays.
                    if (bean.sectionBean.homeworkId != 0 && !(bean.sectionBean.homeworkStatus == 1)) {
                        if (courseDetailBean?.item?.isLock.isJudgeNull() == 1) {
                            showSimpleBtn()
                        } else showTwoBtn()
                    } else {
                        playVideo()
                    }

                }
            }

            // A homework result came back for the section saved by toHomeWork in the adapter's
            // toWork indices.
            LiveEventConstant.QUESTION_TEXT_GRADE -> {
                val homeworkStatus = intent?.getIntExtra("homeworkStatus", 0)


                val itemBean =
                    firstCatalogList[adapter?.toWorkChapterIndex.isJudgeNull()] as CourseCatalogFirstTypeBean


                val bean =
                    itemBean.subItems[adapter?.toWorkSectionIndex.isJudgeNull()] as CourseCatalogSecondTypeBean


                // A status of 1 is never overwritten, so a later worse attempt cannot undo a
                // passed homework.
                if (!(bean.sectionBean.homeworkStatus == 1)) {
                    bean.sectionBean.homeworkStatus = homeworkStatus
                }
                // homeworkLogNum counts attempts; toHomeWork sends a nonzero count to the grade
                // page instead of the question bank.
                bean.sectionBean.homeworkLogNum = bean.sectionBean.homeworkLogNum.isJudgeNull() + 1

                judgeFirstSuccess(bean.subPosition)


                adapter?.notifyDataSetChanged()
            }

            // Replays the homework section from the start, with auth set.
            LiveEventConstant.COURSE_REPLAY_VIDEO -> {
                val itemBean =
                    firstCatalogList[adapter?.toWorkChapterIndex.isJudgeNull()] as CourseCatalogFirstTypeBean

                val bean =
                    itemBean.subItems[adapter?.toWorkSectionIndex.isJudgeNull()] as CourseCatalogSecondTypeBean

                sendLiveEvent(LiveEventConstant.COURSE_UPDATE_VIDEO_URL) {
                    it.putExtra(
                        "videoId",
                        bean.sectionBean.videoId
                    )
                    it.putExtra(
                        "sectionId",
                        bean.sectionBean.sectionId
                    )
                    it.putExtra(
                        "selectChapterIndex",
                        adapter?.toWorkChapterIndex
                    )
                    it.putExtra(
                        "selectSectionIndex",
                        adapter?.toWorkSectionIndex
                    )
                    it.putExtra("seekToProgress", 0)
                    it.putExtra("auth", true)
                }

            }

            LiveEventConstant.COURSE_CONTINUE_PLAY -> {

                // Continues only when the homework section is also the one playing; otherwise the
                // event is ignored.
                if (
                    !(adapter?.toWorkChapterIndex == adapter?.playingChapterIndex && adapter?.toWorkSectionIndex == adapter?.playingSectionIndex)
                ) {
                    return
                }


                val itemBean =
                    firstCatalogList[adapter?.playingChapterIndex.isJudgeNull()] as CourseCatalogFirstTypeBean


                val bean =
                    itemBean.subItems[adapter?.playingSectionIndex.isJudgeNull()] as CourseCatalogSecondTypeBean

                // Moves to the next section only once this section is watched and its homework
                // status is 1.
                if (bean.sectionBean.videoStatus == 1) {

                    if (bean.sectionBean.homeworkStatus == 1) {

                        playVideo()

                    }

                }

            }

            // Periodic progress report for the playing section, upload type 2; skipped while no
            // chapters exist or the playing chapter's sections have not loaded.
            LiveEventConstant.VIDEO_PLAY_PROGRESS -> {

                if (firstCatalogList.size == 0) {
                    return
                }

                val progress = intent?.getIntExtra("progress", 0)
                val intervalSecond = intent?.getIntExtra("intervalSecond", 0)

                val itemBean =
                    firstCatalogList[adapter?.playingChapterIndex.isJudgeNull()] as CourseCatalogFirstTypeBean

                if (itemBean.subItems.isVEmpty()) {
                    return
                }


                val subItems = itemBean.subItems
                val bean =
                    subItems[adapter?.playingSectionIndex.isJudgeNull()] as CourseCatalogSecondTypeBean


                courseCatalogViewModel.courseUploadData(
                    courseDetailBean?.item?.id,
                    bean.sectionBean?.sectionId,
                    progress,
                    intervalSecond,
                    2
                )
            }

            LiveEventConstant.GET_COURSE_SECTION_LIST -> {
                // Loads sections for the given chapter without sending any video to the player.
                getSectionList(intent?.getIntExtra("position",0).isJudgeNull(),"",false,false, 0)
            }

            LiveEventConstant.COURSE_ORDER_PAY_SUCCESS -> {
                // After payment the adapter no longer treats the course as unbought.
                adapter?.isBuy = false

            }
        }
    }

    // A chapter is finished once every section's video is watched and its homework is done or absent
    private fun judgeFirstSuccess(subPosition: Int) {

        // A chapter with no loaded sections passes this check and is marked finished.
        var isSuccess = true


        val itemBean =
            firstCatalogList[subPosition] as CourseCatalogFirstTypeBean


        for (item in itemBean.subItems) {
            if (item.sectionBean.videoStatus == 1) {
                if (item.sectionBean.homeworkId != 0 && !(item.sectionBean.homeworkStatus == 1)) {
                    isSuccess = false
                }
            } else {
                isSuccess = false
            }
        }


        if (isSuccess) {
            itemBean.chaptersBean.isEnd = 1

            val position = itemBean.position

            // Only when the finished chapter is the current end marker does the marker move on, to
            // the next chapter with sectionEndIndex reset to 0.
            if (position == adapter?.chapterEndIndex) {
                adapter?.let {
                    it.chapterEndIndex++

                    it.sectionEndIndex = 0
                }
            }


            adapter?.notifyDataSetChanged()
        }

    }


    fun showTwoBtn() {

        showBtnDialog(
            getString(R.string.course_playing_finish_to_write_homework),
            getString(R.string.course_write_homework),
            getString(R.string.question_continue_play_video),
            {
                it.dismiss()
                playVideo()
            },
            {
                it.dismiss()
                toHomeWork()
            }
        )?.show()
    }

    fun toHomeWork() {
        val itemBean =
            firstCatalogList[adapter?.playingChapterIndex.isJudgeNull()] as CourseCatalogFirstTypeBean


        val bean =
            itemBean.subItems[adapter?.playingSectionIndex.isJudgeNull()] as CourseCatalogSecondTypeBean


        // Saves the section being sent to homework so later grade, replay and continue events can
        // find it after playback indices change.
        adapter?.apply {
            toWorkChapterIndex = playingChapterIndex.isJudgeNull()
            toWorkSectionIndex = playingSectionIndex.isJudgeNull()
        }


        // No earlier attempts opens the question bank; any earlier attempt opens the grade page
        // for the same homework.
        if (bean.sectionBean.homeworkLogNum == 0) {
            goPage("/questionbank/bank") {
                it.extras.putString("sectionId", bean.sectionBean.sectionId)
                it.extras.putString("courseId", courseDetailBean?.item?.id)
                it.extras.putInt("homeworkId", bean.sectionBean.homeworkId.isJudgeNull())
            }
        } else {
            goPage("/questionbank/test_grade") {
                it.extras.putString("sectionId", bean.sectionBean.sectionId)
                it.extras.putString("courseId", courseDetailBean?.item?.id)
                it.extras.putInt("homeworkId", bean.sectionBean.homeworkId.isJudgeNull())
            }
        }

    }


    // Plays the section after the current one, moving on to the next chapter when this one is done
    fun playVideo() {
        // The loop runs at most once per chapter: continue restarts it for the next chapter, and
        // every other path ends at the reset below.
        var continuePlay = true
        var startChapterIndex = adapter?.playingChapterIndex.isJudgeNull()

        // The section after the playing one; for section 2 of a 3-section chapter this is 3, which
        // is past the end and moves to section 0 of the next chapter.
        var continuePlaySectionIndex = adapter?.playingSectionIndex.isJudgeNull() + 1

        while (continuePlay) {

            val itemBean =
                firstCatalogList[startChapterIndex] as CourseCatalogFirstTypeBean

            if (itemBean.subItems.isVEmpty()) {

                // Sections not yet loaded: getSectionList fetches them and plays, with auth set,
                // the section it selects.
                getSectionList(startChapterIndex, "", true, true)
            } else {

                // Past the last section of the last chapter there is nothing left, so only a toast
                // is shown.
                if (
                    startChapterIndex == firstCatalogList.size - 1 &&
                    continuePlaySectionIndex == itemBean.subItems.size
                ) {

                    showToast(getString(R.string.course_last_video))
                } else {

                    if (continuePlaySectionIndex >= itemBean.subItems.size.isJudgeNull()) {
                        startChapterIndex++
                        continuePlaySectionIndex = 0




                        // Another chapter exists, so the loop repeats with it.
                        if (startChapterIndex < firstCatalogList.size) {
                            continue
                        } else {
                            showToast(getString(R.string.course_last_video))
                        }
                    } else {

                        val bean =
                            itemBean.subItems[continuePlaySectionIndex] as CourseCatalogSecondTypeBean

                        sendLiveEvent(LiveEventConstant.COURSE_UPDATE_VIDEO_URL) {
                            it.putExtra(
                                "videoId",
                                bean.sectionBean.videoId
                            )
                            it.putExtra("sectionId", bean.sectionBean.sectionId)
                            it.putExtra("selectChapterIndex", startChapterIndex)
                            it.putExtra("selectSectionIndex", continuePlaySectionIndex)
                            it.putExtra("seekToProgress", 0)
                            it.putExtra("auth", true)
                        }
                    }
                }

            }

            // Every path other than continue stops the loop here.
            continuePlay = false
        }


    }

    fun showSimpleBtn() {

        showTextDialog(
            getString(R.string.course_playing_finish_to_write_homework),
            getString(R.string.course_write_homework),
            {
                it.dismiss()
                toHomeWork()
            },
            true
        )?.show()

    }


    /**
     * Records which section is playing so the adapter can highlight it, and so the events and
     * playVideo know where playback is.
     */
    fun setSelectPayIndex(selectChapterIndex: Int, selectSectionIndex: Int) {

        adapter?.playingChapterIndex = selectChapterIndex
        adapter?.playingSectionIndex = selectSectionIndex
        adapter?.notifyDataSetChanged()

    }


    /**
     * Adapter flags are set only if initView has already created the adapter; the chapter request
     * is sent either way.
     */
    fun setCourseDetailBean(data: CourseDetailBean) {
        this.courseDetailBean = data
        adapter?.isLock = data.item.isLock.isJudgeNull()
        adapter?.courseId = data.item.id.isJudgeNull()


        // A priced course that has not been bought is flagged as unbought on the adapter.
        if (courseDetailBean?.item?.price.isJudgeNull() > 0) {
            if (!(courseDetailBean?.item?.buyStatus == 1)) {
                adapter?.isBuy = true

            }
        }

        courseCatalogViewModel.getCourseChapterList(
            data.item.id.isJudgeNull()
        )

    }
}

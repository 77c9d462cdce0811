/*
 * Shows a logged-in user either two entry buttons or a horizontal list of courses from one of two
 * sources, based on the counts passed to setCourseCountBean. When only one count is positive,
 * setCourseCountBean creates the shared adapter and calls showWillView or showLatelyView. Each of
 * those records showType, sets the title and starts a load. The two LiveData observers registered
 * in initView put the results into that adapter, or hide the whole module on an empty result or an
 * error. The "more" link routes by showType, and detaching removes the observers and releases the
 * binding.
 */
package com.renvabex.course.page.index_course.recommend.course_module.will_or_lately_course

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.common.page.CommonActivity
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.course.R
import com.renvabex.course.bean.GetCourseDataCountBean
import com.renvabex.course.databinding.LayoutWillOrLatelyCourseBinding
import com.renvabex.course.page.general_course_list.WillLearnCourseListViewModel
import com.renvabex.course.page.my_course.MyCourseListViewModel
import com.renvabex.general.utils.UserUtils
import com.renvabex.reusemodule.bean.ReuseConstant

/*******************************************************************************************
 * @类描述:WillOrLatelyCourseModuleView
 ********************************************************************************************/
class WillOrLatelyCourseModuleView : ConstraintLayout {
    /**
     * Changed only by showWillView and showLatelyView, and read only by the tvMore click handler;
     * it stays 0 until one of those runs.
     */
    private var showType: Int = 0//0：待学习，1:最近学习
    var mBinding: LayoutWillOrLatelyCourseBinding? = null
    private var willViewModel: WillLearnCourseListViewModel? = null
    /**
     * Created on first access, which happens when initView registers its observer, so it exists
     * for the whole life of the view.
     */
    private val latelayViewModel: MyCourseListViewModel by lazy { MyCourseListViewModel() }
    /**
     * Stays null until setCourseCountBean reaches its single-section branch; both observers use
     * adapter?., so any result that arrives before then changes no list.
     */
    private var adapter: WillOrLatelyCourseAdapter? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // The cast throws ClassCastException if the view is inflated with a context that is not a
        // CommonActivity; the observers below use the same cast as their lifecycle owner.
        willViewModel = WillLearnCourseListViewModel(context as CommonActivity)
        // attachToParent is true, so the inflated layout becomes a child of this ConstraintLayout.
        mBinding = DataBindingUtil.inflate<LayoutWillOrLatelyCourseBinding>(
            LayoutInflater.from(context),
            R.layout.layout_will_or_lately_course,
            this, true
        )
        // Navigation happens only when UserUtils.judgeLogin() returns true; otherwise the click
        // does nothing here.
        mBinding?.ivWillCourse?.onClick {
            if (UserUtils.judgeLogin()) {
                goPage(
                    "/course/general_course_list"
                ) {
                    it.withString("tag", ReuseConstant.WILL_COURSE_TAG)
                }
            }
        }
        mBinding?.ivLatelyCourse?.onClick {
            if (UserUtils.judgeLogin()) {
                goPage(
                    "/course/my_course"
                ) { it.withInt("position", 1) }
            }
        }

        // Goes to the page for whichever section was loaded last: showType 0 opens the list with
        // WILL_COURSE_TAG, and any other value opens my_course at position 1.
        mBinding?.tvMore?.onClick {
            //跳转对应页面
            if (UserUtils.judgeLogin()) {
                if (showType == 0) {
                    //跳转待学习
                    goPage(
                        "/course/general_course_list"
                    ) {
                        it.withString("tag", ReuseConstant.WILL_COURSE_TAG)
                    }
                } else {
                    //跳转最近学习
                    goPage(
                        "/course/my_course"
                    ) { it.withInt("position", 1) }
                }
            }
        }
        // Both observers write into the same adapter, so whichever result arrives last replaces
        // the list contents.
        willViewModel?.listData?.observeState(context as CommonActivity) {
            onSuccess {
                adapter?.hideBroccoli()
                // A null or empty items list hides the entire module (clRoot), not just the list
                // area.
                if (it.data?.items.isVNotEmpty()) {
                    adapter?.setNewData(it.data?.items)
                    adapter?.notifyDataSetChanged()
                } else
                    mBinding?.clRoot?.Gone()
            }
            // hideBroccoli runs before hiding, so the placeholder is removed on failure too.
            onError { _, _ ->
                adapter?.hideBroccoli()
                mBinding?.clRoot?.Gone()
            }
        }
        latelayViewModel.listData.observeState(context as CommonActivity) {
            onSuccess {
                adapter?.hideBroccoli()
                if (it.data?.items.isVNotEmpty()) {
                    adapter?.setNewData(it.data?.items)
                    adapter?.notifyDataSetChanged()
                } else
                    mBinding?.clRoot?.Gone()
            }
            onError { _, _ ->
                adapter?.hideBroccoli()
                mBinding?.clRoot?.Gone()
            }
        }
        // Sets the starting visibility; setCourseCountBean later decides which parts are shown.
        if (UserUtils.isLogin())
            mBinding?.clEntrance?.Visible()
        else
            mBinding?.clRoot?.Gone()
    }

    private fun showLatelyView() {
        showType = 1
        // The arguments 2 and 1 are passed to getMyCourseList unchanged.
        latelayViewModel.getMyCourseList(2, 1)
        mBinding?.tvTitle?.text = getString(R.string.course_lately_learning)
    }

    private fun showWillView() {
        showType = 0
        willViewModel?.willLearnCourseList(1)
        mBinding?.tvTitle?.text = getString(R.string.course_will_course)
    }

    /**
     * Observers are removed with the activity as owner. Nulling mBinding makes later mBinding?.
     * calls, including setCourseCountBean, change nothing on screen.
     */
    override fun onDetachedFromWindow() {
        willViewModel?.listData?.removeObservers(context as CommonActivity)
        latelayViewModel.listData?.removeObservers(context as CommonActivity)
        willViewModel = null
        adapter = null
        mBinding?.unbind()
        mBinding = null
        super.onDetachedFromWindow()
    }

    /**
     * Call only after the view is attached. For example, bixueCount 3 and studyingCount 0 leads to
     * the last branch: showWillView sets showType 0 and the will-learn title and loads page 1.
     */
    fun setCourseCountBean(getCourseDataCountBean: GetCourseDataCountBean) {
        if (!UserUtils.isLogin()) {
            mBinding?.clRoot?.Gone()
            return
        }
        mBinding?.clRoot?.Visible()
        // Both counts positive shows the two entrance buttons. Neither positive hides the module.
        // Otherwise the list shows the one section that has courses.
        if (getCourseDataCountBean.bixueCount.isJudgeNull() > 0  && getCourseDataCountBean.studyingCount.isJudgeNull() > 0 ) {
            //待学习和最近学习都有课程
            mBinding?.clEntrance?.Visible()
            // The adapter keeps its data while hidden, so a later switch to the list branch can
            // show old items until a new result arrives.
            mBinding?.clCourseList?.Gone()
        } else if (getCourseDataCountBean.bixueCount.isJudgeNull() <= 0 && getCourseDataCountBean.studyingCount.isJudgeNull() <= 0) {
            mBinding?.clRoot?.Gone()
        } else {
            mBinding?.clEntrance?.Gone()
            mBinding?.clCourseList?.Visible()
            // The RecyclerView is set up only once; later calls reuse the same adapter, and
            // showBroccoli displays a placeholder until an observer calls hideBroccoli.
            if (adapter.isVEmpty()) {
                adapter = WillOrLatelyCourseAdapter()
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                //设置显示的方向为横向滑动
                layoutManager.setSmoothScrollbarEnabled(true)
                layoutManager.setAutoMeasureEnabled(true)
                mBinding?.rvCourse?.layoutManager = layoutManager
                mBinding?.rvCourse?.setHasFixedSize(true)
                mBinding?.rvCourse?.isNestedScrollingEnabled = false
                mBinding?.rvCourse?.adapter = adapter
                adapter?.showBroccoli()
            }

            // In this branch exactly one count is positive, so exactly one of the two loads below
            // runs.
            if (getCourseDataCountBean.bixueCount.isJudgeNull() > 0) {
                showWillView()
            }
            if (getCourseDataCountBean.studyingCount.isJudgeNull() > 0) {
                showLatelyView()
            }
        }
    }
}

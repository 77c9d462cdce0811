/*
 * Shows the recommend page, whose course modules are all filled from one count request made
 * through RecommendViewModel. The first load runs from initData, and pull-to-refresh, a reload
 * live event or the retry button repeat it. Success hands the same bean to every module view and
 * swaps the recycler view for the scroll view. Failure shows a toast, and shows a retry view only
 * if no load has succeeded yet.
 */
package com.renvabex.index.page.index

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.page.BaseFragment
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.showToast
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.course.R
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.reusemodule.page.course_list.CourseListAdapter
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showNetEmpty
import com.renvabex.course.databinding.FragmentRecommendBinding

class RecommendFragment : BaseFragment<FragmentRecommendBinding>() {

    /*
    * 适配器
    * */
    private var adapter: CourseListAdapter? = null

    /*
    * 是否滑动超过屏幕高度
    * */
    private var isScroll = false


    override fun getContentViewLayoutID(): Int = R.layout.fragment_recommend

    private val viewModel by lazy {
        RecommendViewModel(this)
    }

    /**
     * 是否获取成功
     */
    private var isGetSuccess = false

    override fun handleLiveEventBus(intent: Intent?) {
        super.handleLiveEventBus(intent)

        // A null intent gives a null extra, which matches neither constant, so nothing happens.
        val intExtra = intent?.getIntExtra("what", -1)

        if (intExtra == LiveEventConstant.RECOMMEND_RELOAD) {
            getCourseDataCount()
        } else if (intExtra == LiveEventConstant.INDEX_GO_TOP) {
            mBinding?.scrollView?.fullScroll(View.FOCUS_UP)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        // 刷新
        mBinding?.refreshLayout?.setEnableLoadMore(false)
        mBinding?.refreshLayout?.setOnRefreshListener { getCourseDataCount() }

        // 滑动监听
        mBinding?.scrollView?.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > DensityUtils.getWindowHeight()) {
                if (!isScroll) {
                    sendLiveEvent(LiveEventConstant.INDEX_SURPASS) { it.putExtra("isSurpass", true) }
                    isScroll = true
                }
            } else {
                if (isScroll) {
                    sendLiveEvent(LiveEventConstant.INDEX_SURPASS) { it.putExtra("isSurpass", false) }
                }
                isScroll = false
            }
        }

        adapter = CourseListAdapter()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = adapter

    }

    fun getCourseDataCount() {

        // The placeholder is shown only when the recycler view's visibility check passes
        // isJudgeNull. After a success the recycler view is gone, so later reloads feed false into
        // that check.
        if (mBinding?.recyclerView?.run { visibility == View.VISIBLE }.isJudgeNull()) adapter?.showBroccoli()

        viewModel.getCourseDataCount(
            {
                adapter?.hideBroccoli()
                mBinding?.refreshLayout?.finishRefresh()

                isGetSuccess = true

                it?.let { bean ->

                    mBinding?.bannerModuleView?.setCourseCountBean(bean)

                    mBinding?.willOrLatelyCourseModuleView?.setCourseCountBean(bean)

                    mBinding?.freeCourseModuleView?.setCourseCountBean(bean)

                    mBinding?.handPickModuleView?.setCourseCountBean(bean)

                    mBinding?.hotRankModuleView?.setCourseCountBean(bean)

                    mBinding?.freshCourseModuleView?.setCourseCountBean(this, it)

                }

                adapter?.hideBroccoli()
                // Content is shown through the module views in the scroll view, so the recycler
                // view is hidden.
                mBinding?.recyclerView?.Gone()

                mBinding?.scrollView?.Visible()

            }, { code: Int, message: String ->

                adapter?.hideBroccoli()
                mBinding?.refreshLayout?.finishRefresh()

                showToast(message)

                // 没有获取成功
                if (!isGetSuccess) {
                    // Retry hides the empty view and calls this method again, which repeats the
                    // whole flow.
                    mBinding?.clContainer?.showNetEmpty(
                        false,
                        getColor(R.color.white)
                    ) {
                        mBinding?.clContainer?.hideEmpty()
                        getCourseDataCount()
                    }
                }

            }
        )
    }

    override fun initData() {
        LogHelper.d("获取数量")
        getCourseDataCount()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The placeholder is hidden and the adapter reference is dropped as the view goes away, so
        // a late response finds a null adapter and its safe calls skip it.
        adapter?.hideBroccoli()
        adapter = null
    }


}

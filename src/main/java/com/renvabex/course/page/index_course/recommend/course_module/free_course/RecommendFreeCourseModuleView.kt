/*
 * Shows a free-course recommendation block: a three-column grid fed by
 * RecommendFreeCourseViewModel, a "more" link to the general course list and a refresh control.
 * setCourseCountBean decides whether the block shows and starts the first load, and a tap on the
 * refresh container spins the rotate image and reloads. Every result arrives through the observer
 * added on attach, which fills the adapter or hides the content layout, and stopReload then stops
 * the spin. The adapter and animSet are shared by these paths, and the adapter is dropped on
 * detach.
 */
package com.renvabex.course.page.index_course.recommend.course_module.free_course

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.databinding.DataBindingUtil
import com.example.common.page.CommonActivity
import com.renvabex.common.utils.AnimationHelper
import com.renvabex.common.utils.AnimatorType
import com.renvabex.common.utils.AnimatorViewSet
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.course.R
import com.renvabex.course.bean.GetCourseDataCountBean
import com.renvabex.course.databinding.LayoutRecommendFreeCourseBinding
import com.renvabex.reusemodule.bean.ReuseConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecommendFreeCourseModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var mBinding: LayoutRecommendFreeCourseBinding? = null

    /**
     * Built once by initListView and set to null on detach, so the next setCourseCountBean call
     * after that builds a fresh adapter.
     */
    private var adapter: RecommendFreeCourseAdapter? = null

    /**
     * Created lazily on first use and held by this view rather than by a lifecycle owner, so it
     * lives as long as the view object.
     */
    private val viewModel by lazy { RecommendFreeCourseViewModel() }

    /**
     * Holds the rotation started by the latest refresh tap so stopReload can stop it; it is null
     * until the first tap.
     */
    private var animSet: AnimatorViewSet? = null

    init {
        initView()
    }

    private fun initListView() {
        // Keeps repeated setCourseCountBean calls from rebuilding the grid and its layout manager.
        if (isVNotEmpty(adapter)) {
            return
        }
        adapter = RecommendFreeCourseAdapter()
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        mBinding?.recyclerView?.layoutManager = layoutManager
        mBinding?.recyclerView?.setHasFixedSize(true)
        mBinding?.recyclerView?.isNestedScrollingEnabled = false
        mBinding?.recyclerView?.adapter = adapter
        // Placeholder loading state stays on until the observer's success or error branch hides
        // it.
        this.adapter?.showBroccoli()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate<LayoutRecommendFreeCourseBinding>(
            LayoutInflater.from(context),
            R.layout.layout_recommend_free_course, this, true
        )

        mBinding?.moreText?.let {
            it.onClick {
                goPage("/course/general_course_list") {
                    it.extras.putString("tag", ReuseConstant.FREE_OF_CHARGE_TAG)
                }
            }
        }

        mBinding?.moreContainer?.let {
            it.onClick {
                // Each tap replaces animSet with a new one-turn rotation, so stopReload only stops
                // the most recent one.
                this@RecommendFreeCourseModuleView.animSet =
                    mBinding?.rotateImage?.let { it1 ->
                        AnimationHelper.startMyAnimator(
                            it1, AnimatorType.Rotation, 0f,
                            360f, 1 * 1000, 1000
                        )
                    }
                animSet?.let { it1 -> AnimationHelper.start(it1) }
                // The reload result comes back through the observer added in onAttachedToWindow,
                // not through this call.
                viewModel.freeCourseList()
            }
        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view must sit in a CommonActivity; any other context fails this cast. The observer
        // lives as long as that activity, so it is added on attach and removed on detach.
        viewModel.listData.observeState(context as CommonActivity) {
            onSuccess {
                adapter?.hideBroccoli()
                stopReload()
                // A missing or empty item list hides the whole block instead of showing an empty
                // grid.
                if (isVNotEmpty(it.data?.items)) {
                    adapter?.setNewData(it.data?.items)
                    adapter?.notifyDataSetChanged()
                } else {
                    mBinding?.contentLayout?.let { it1 -> it1.Gone() }
                }
            }
            onError { _, _ ->
                stopReload()
                adapter?.hideBroccoli()
                mBinding?.contentLayout?.let { it1 -> it1.Gone() }
            }
        }
    }

    private fun stopReload() {
        // Waits 500 ms before stopping, so even an instant response leaves the spin visible
        // briefly; the delay runs on IO and the stop runs back on Main.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) { delay(500) }
            animSet?.let { AnimationHelper.stop(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Uses the same activity owner as onAttachedToWindow, so a later re-attach does not stack
        // a second observer.
        viewModel.listData.removeObservers(context as CommonActivity)
        adapter = null
    }

    /**
     * 设置课程数量
     */
    fun setCourseCountBean(getCourseDataCountBean: GetCourseDataCountBean) {
        // A count of zero or less hides the block and skips the network load entirely.
        if (getCourseDataCountBean.freeCount > 0) {
            mBinding?.contentLayout?.let { it.Visible() }
            initListView()
            viewModel.freeCourseList()
        } else {
            mBinding?.contentLayout?.let { it.Gone() }
        }
    }
}

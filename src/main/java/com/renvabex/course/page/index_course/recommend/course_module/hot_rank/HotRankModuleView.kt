/*
 * Shows a horizontal strip of ranked course lists, one item for buy rank and one for study rank,
 * driven by a count bean. setCourseCountBean decides visibility, lets initListView lazily build
 * the adapter and two view models, adds or removes a placeholder item per type, then requests the
 * first three courses of each rank. The observers either fill the matching placeholder's list or
 * drop it when the response is empty or fails. getTypeListIndex is the shared type-to-position
 * lookup, and onDetachedFromWindow releases observers, adapter and binding.
 */
package com.renvabex.course.page.index_course.recommend.course_module.hot_rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.common.page.CommonActivity
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.course.R
import com.renvabex.course.bean.CourseConstant
import com.renvabex.course.bean.GetCourseDataCountBean
import com.renvabex.course.bean.HotRankCourseItemBean
import com.renvabex.course.databinding.LayoutHotRankBinding
import com.renvabex.course.page.hot_course_list.BuyRankCourseListViewModel
import com.renvabex.course.page.hot_course_list.StudyRankCourseListViewModel

class HotRankModuleView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Inflated in init and set to null on detach, so every use goes through null-aware calls.
     */
    var mBinding: LayoutHotRankBinding? = null
    /**
     * Its data holds at most one item per hot type, because each insert first checks
     * getTypeListIndex.
     */
    internal var adapter: HotRankAdapter? = null
    private var hotViewModel: BuyRankCourseListViewModel? = null
    private var studyViewModel: StudyRankCourseListViewModel? = null

    init {
        initView()
    }

    fun setCourseCountBean(getCourseDataCountBean: GetCourseDataCountBean) {
        // Example: buy count 5 and study count 0 show the layout, keep or add the buy item, remove
        // the study item, and request only the buy rank.
        if (getCourseDataCountBean.buyNumRankCount > 0 || getCourseDataCountBean.studyNumRankCount > 0) {
            mBinding?.hotRankLayout?.Visible()
        } else {
            if (!isSuccess) {
                mBinding?.hotRankLayout?.Gone()
            }
            // With both counts zero the method returns before touching the adapter, so no request
            // is sent.
            return
        }
        // Must run before the inserts: until then the adapter and view models are null, and the
        // calls below would do nothing.
        initListView()
        if (getCourseDataCountBean.buyNumRankCount > 0) {
            if (getTypeListIndex(CourseConstant.HOT_BUY_COURSE) == -1) {
                val getHotRankCourseItemBean = HotRankCourseItemBean(
                    CourseConstant.HOT_BUY_COURSE,
                    null
                )
                // Inserted at position 0 with a null list, so buy rank always comes first; the
                // observer fills the list later.
                adapter?.data?.add(0, getHotRankCourseItemBean)
            }
            // Page 1 with size 3 is requested on every call, even when the placeholder already
            // exists, which refreshes the data.
            hotViewModel?.buyRankCourseList(1, 3)
        } else {
            deleteTypeItem(CourseConstant.HOT_BUY_COURSE)
        }
        if (getCourseDataCountBean.studyNumRankCount > 0) {
            if (getTypeListIndex(CourseConstant.HOT_LEARNING_COURSE) == -1) {
                val getHotRankCourseItemBean = HotRankCourseItemBean(
                    CourseConstant.HOT_LEARNING_COURSE,
                    null
                )
                // Appended, so the study item follows the buy item.
                adapter?.data?.add(getHotRankCourseItemBean)
            }
            studyViewModel?.studyNumRankCourseList(1, 3)
        } else {
            deleteTypeItem(CourseConstant.HOT_LEARNING_COURSE)
        }
        // One notify covers all inserts and removals made above.
        adapter?.notifyDataSetChanged()
    }


    private fun deleteTypeItem(type: Int) {
        val index = getTypeListIndex(type)
        if (index != -1) {
            adapter?.data?.removeAt(index)
        }
    }

    /**
     * Unlike deleteTypeItem, this removes the item only while its list is still empty, so a failed
     * refresh keeps earlier data on screen; it notifies by itself because observer callbacks call
     * it.
     */
    internal fun deleteTypeItemNoData(type: Int) {
        val index = getTypeListIndex(type)
        if (index != -1) {
            val itemBean = adapter?.data?.get(index)
            if (itemBean?.list.isVEmpty()) {
                adapter?.data?.removeAt(index)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Linear scan that returns the first position whose hotType matches, or -1 when the adapter is
     * null, empty or has no match; with data [buy, study], HOT_LEARNING_COURSE gives 1.
     */
    internal fun getTypeListIndex(type: Int): Int {
        if (adapter?.data?.size.isJudgeNull() > 0) {
            for (i in 0..adapter?.data?.size.isJudgeNull() - 1) {
                val itemType = adapter?.data?.get(i)
                if (itemType?.hotType == type) {
                    return i
                }
            }
        }
        return -1
    }

    private var isSuccess=false
    /**
     * Runs its body only while the adapter is null, so observers are registered once; after a
     * detach clears the adapter, the next count rebuilds everything.
     */
    private fun initListView() {
        if (adapter == null) {
            adapter = HotRankAdapter()
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager.setSmoothScrollbarEnabled(true)
            layoutManager.setAutoMeasureEnabled(true)
            mBinding?.hotRankRecyclerView?.layoutManager = layoutManager
            mBinding?.hotRankRecyclerView?.setHasFixedSize(true)
            mBinding?.hotRankRecyclerView?.isNestedScrollingEnabled = false
            mBinding?.hotRankRecyclerView?.adapter = adapter
            // Casts the context to CommonActivity, so hosting this view in any other context
            // throws ClassCastException.
            hotViewModel = BuyRankCourseListViewModel(context as CommonActivity)
            studyViewModel = StudyRankCourseListViewModel(context as CommonActivity)
            hotViewModel?.listData?.observeState(context as CommonActivity) {
                onSuccess {
                    if (it?.data?.items.isVNotEmpty()) {
                        val index = getTypeListIndex(CourseConstant.HOT_BUY_COURSE)
                        LogHelper.d("\u83b7\u53d6\u5230\u70ed\u8d2d\u6570\u636e:" + index + "<" +  it?.data?.items?.size.isJudgeNull())
                        // getOrNull drops the result when the placeholder was removed before the
                        // response arrived and the index is -1.
                        adapter?.data?.getOrNull(index)?.list = it?.data?.items
                        adapter?.notifyDataSetChanged()
                    }else{
                        deleteTypeItemNoData(CourseConstant.HOT_BUY_COURSE)
                    }
                }
                onError { _, _ ->
                    deleteTypeItemNoData(CourseConstant.HOT_BUY_COURSE)
                }
            }
            studyViewModel?.listData?.observeState(context as CommonActivity) {
                onSuccess {
                    if (it?.data?.items.isVNotEmpty()) {
                        val index = getTypeListIndex(CourseConstant.HOT_LEARNING_COURSE)
                        adapter?.data?.getOrNull(index)?.list = it?.data?.items
                        adapter?.notifyDataSetChanged()
                    }else{
                        deleteTypeItemNoData(CourseConstant.HOT_LEARNING_COURSE)
                    }
                }
                onError { _, _ ->
                    deleteTypeItemNoData(CourseConstant.HOT_LEARNING_COURSE)
                }
            }
        }
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_hot_rank,
            this,
            true
        )
    }

    /**
     * Observers are removed before the adapter is cleared, so no late callback writes into a
     * released adapter; the binding is unbound last.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        studyViewModel?.listData?.removeObservers(context as CommonActivity)
        hotViewModel?.listData?.removeObservers(context as CommonActivity)
        studyViewModel = null
        hotViewModel = null
        adapter?.destory()
        adapter = null

        mBinding?.unbind()
        mBinding = null
    }
}

/*
 * Shows one page of courses as a two-column grid inside the module's ViewPager. The list given to
 * setData is kept in dataList, so data that arrives before initView or after onDestroyView is not
 * lost. initView shows the adapter's Broccoli state if that cached list is empty, and otherwise
 * loads it into the grid. onDestroyView drops the adapter, after which setData only updates the
 * cache.
 */
package com.renvabex.course.page.index_course.recommend.course_module.fresh_course

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.example.common.page.BaseFragment
import com.renvabex.common.utils.isVEmpty
import com.renvabex.course.R
import com.renvabex.course.databinding.FragmentFreshCourseBinding
import com.renvabex.reusemodule.db.course.CourseBean

class FreshCourseFragment : BaseFragment<FragmentFreshCourseBinding>() {
    private var freshCourseAdapter: FreshCourseAdapter? = null
    private var dataList = arrayListOf<CourseBean>()
    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_fresh_course
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        freshCourseAdapter = FreshCourseAdapter()
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.isSmoothScrollbarEnabled = true
        gridLayoutManager.isAutoMeasureEnabled = true
        mBinding?.recyclerView?.layoutManager = gridLayoutManager
        mBinding?.recyclerView?.setHasFixedSize(true)
        // Nested scrolling is turned off, so the grid takes no part in its parent's nested
        // scrolling.
        mBinding?.recyclerView?.isNestedScrollingEnabled = false
        mBinding?.recyclerView?.adapter = freshCourseAdapter
        if (isVEmpty(dataList)) {
            freshCourseAdapter?.showBroccoli()
        } else {
            freshCourseAdapter?.hideBroccoli()
            freshCourseAdapter?.setNewData(dataList)
            freshCourseAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaves the Broccoli state before the adapter reference is released.
        freshCourseAdapter?.hideBroccoli()
        freshCourseAdapter = null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<CourseBean>) {
        // The list is cached first because the adapter calls below do nothing while the adapter is
        // null. An empty list still hides the Broccoli state and clears the grid.
        dataList = list
        freshCourseAdapter?.hideBroccoli()
        freshCourseAdapter?.setNewData(list)
        freshCourseAdapter?.notifyDataSetChanged()
    }
}

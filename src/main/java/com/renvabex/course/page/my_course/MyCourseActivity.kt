/*
 * Shows the user's courses in three tabs: all, learning and finished. Each tab is its own
 * MyCourseListFragment inside a view pager. initData builds the tab titles and fragments, binds
 * the pager adapter and tab strip, and then selects the tab named by the position extra. initView
 * links the two both ways, so tapping a tab and swiping the pager each update the other.
 */
package com.renvabex.course.page.my_course

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.common.page.BaseActivity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.renvabex.course.R
import com.renvabex.course.databinding.ActivityMyCourseBinding
import com.renvabex.widget.adapter.ViewFragmentAdapter

/**
 * 我的课程
 */
@Route(path = "/course/my_course")
class MyCourseActivity : BaseActivity<ActivityMyCourseBinding>() {

    /**
     * Tab titles in display order. They are also passed to the pager adapter, so their indexes
     * match courseFragmentList.
     */
    private val courseList by lazy {
        arrayListOf<String>()
    }

    private val courseFragmentList: ArrayList<Fragment> by lazy {
        arrayListOf()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_my_course
    }

    override fun initData() {
        courseList.add("全部")
        courseList.add(getString(R.string.course_learning))
        courseList.add(getString(R.string.course_finish_learning))
        // course status passed to each tab's list, in tab order
        val isEndList = arrayListOf(0, 2, 1)
        (0..(courseList.size - 1)).forEach {
            // Worked mapping: tab 0 (all) gets 0, tab 1 (learning) gets 2, tab 2 (finished) gets
            // 1.
            courseFragmentList.add(MyCourseListFragment().apply {
                setData(isEndList[it])
            })
        }
        mBinding?.viewPager?.adapter = ViewFragmentAdapter(supportFragmentManager, courseFragmentList, courseList)
        mBinding?.tabLayout?.setViewPager(mBinding?.viewPager)
        // Callers can open a chosen tab by passing position. Without it, the first tab opens.
        val position = intent.getIntExtra("position", 0)
        mBinding?.tabLayout?.currentTab = position
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false jumps straight to the page with no slide animation.
                mBinding?.viewPager?.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Moves the tab indicator when the user swipes between pages.
                mBinding?.tabLayout?.currentTab = position
            }

        })
    }

}

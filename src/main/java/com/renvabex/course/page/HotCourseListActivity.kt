/*
 * Shows two course ranking lists, by purchases and by study count, as pages of a ViewPager under a
 * tab strip. The pages are built in initData, and the two listeners set in initView keep the
 * selected tab and the current page in step in both directions. The "position" intent extra picks
 * the tab that opens first.
 */
package com.renvabex.course.page

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.common.page.BaseActivity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.renvabex.course.R
import com.renvabex.course.page.hot_course_list.BuyRankCourseListFragment
import com.renvabex.course.page.hot_course_list.StudyRankCourseListFragment
import com.renvabex.widget.adapter.ViewFragmentAdapter

import com.renvabex.course.databinding.ActivityHotCourseListBinding

@Route(path = "/course/hot_course_list")
class HotCourseListActivity : BaseActivity<ActivityHotCourseListBinding>() {
    /**
     * Parallel to courseFragmentList: the title at index i labels the fragment at index i, so both
     * lists must be filled in the same order.
     */
    private val courseList by lazy { ArrayList<String>() }
    private val courseFragmentList by lazy { ArrayList<Fragment>() }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_hot_course_list
    }

    override fun initData() {
        courseList.add(getString(R.string.course_buy_buy_list))
        courseList.add(getString(R.string.course_study_num_rank_list))

        val fragment = BuyRankCourseListFragment()
        courseFragmentList.add(fragment)
        courseFragmentList.add(StudyRankCourseListFragment())

        val viewFragmentAdapter = ViewFragmentAdapter(
            supportFragmentManager,
            courseFragmentList,
            courseList
        )
        mBinding?.viewPager?.adapter = viewFragmentAdapter
        // Binds the tabs after the adapter is attached, so the strip can build one tab per page
        // title.
        mBinding?.tabLayout?.setViewPager(mBinding?.viewPager)

        // Defaults to 0, the purchase ranking tab; 1 opens the study-count ranking.
        val position = intent.getIntExtra("position", 0)
        mBinding?.tabLayout?.currentTab = position

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false jumps straight to the page without the slide animation.
                mBinding?.viewPager?.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Mirrors a swipe back onto the tab strip so the highlighted tab follows the page.
                mBinding?.tabLayout?.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }
}

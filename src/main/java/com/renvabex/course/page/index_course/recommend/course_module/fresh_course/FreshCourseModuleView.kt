/*
 * Hosts the fresh-course section as a ViewPager of at most two FreshCourseFragment pages with a
 * two-dot indicator. setCourseCountBean must run first: when the new-course count is positive it
 * builds the pages through setFragment, then asks FreshViewModel for the list. The observer set up
 * in initView splits that result across the pages. fragmentList and titleList are shared by
 * setFragment, the observer and ViewFragmentAdapter, and the observer indexes fragmentList[0], so
 * the pages must exist before any result arrives. Detaching from the window removes the observer
 * and listener and releases the pages, adapter and binding.
 */
package com.renvabex.course.page.index_course.recommend.course_module.fresh_course

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.example.common.page.CommonActivity
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.course.R
import com.renvabex.course.bean.GetCourseDataCountBean
import com.renvabex.course.databinding.LayoutFreshCourseBinding
import com.renvabex.index.page.index.RecommendFragment
import com.renvabex.reusemodule.db.course.CourseBean
import com.renvabex.widget.adapter.ViewFragmentAdapter

class FreshCourseModuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val freshViewModel by lazy {
        FreshViewModel()
    }
    private var fragment1: FreshCourseFragment? = null
    private var fragment2: FreshCourseFragment? = null
    private var adapter: ViewFragmentAdapter? = null
    val fragmentList: ArrayList<Fragment> = ArrayList()
    val titleList: ArrayList<String> = ArrayList()
    var listener: ViewPager.OnPageChangeListener? = null

    var mBinding: LayoutFreshCourseBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_fresh_course, this, true
        )
        // The host context must be a CommonActivity or this cast throws. The observer lives with
        // that activity until onDetachedFromWindow removes it.
        freshViewModel.listData.observeState(context as CommonActivity) {
            onSuccess {
                if (isVNotEmpty(it.data?.items)) {
                    val list1 = arrayListOf<CourseBean>()
                    val list2 = arrayListOf<CourseBean>()
                    // The first four items go to page one and every later item to page two. For
                    // example, 10 items give 4 and 6, while 3 items give 3 and 0.
                    for (item in it.data?.items!!) {
                        if (list1.size < 4) {
                            list1.add(item)
                        } else {
                            list2.add(item)
                        }
                    }
                    (fragmentList[0] as FreshCourseFragment).setData(list1)
                    // Both pages still exist. An empty second half removes page two and its title
                    // and hides the indicator; otherwise page two gets the remaining items.
                    if (fragmentList.size == 2) {
                        if (isVEmpty(list2)) {
                            fragmentList.removeAt(1)
                            titleList.removeAt(1)
                            adapter?.setNewData(fragmentList, titleList)
                            adapter?.notifyDataSetChanged()
                            mBinding?.indicatorLayout?.Gone()//消失
                        } else {
                            (fragmentList[1] as FreshCourseFragment).setData(list2)
                            mBinding?.indicatorLayout?.Visible()//显现
                        }
                    } else if (isVNotEmpty(list2)) {
                        fragmentList.add(fragment2!!)
                        fragment2?.setData(list2)
                        titleList.add("")
                        adapter?.setNewData(fragmentList, titleList)
                        adapter?.notifyDataSetChanged()
                        mBinding?.indicatorLayout?.Visible()//显现
                    }
                } else {
                    (fragmentList[0] as FreshCourseFragment).setData(ArrayList())
                    // the second page may already have been removed
                    (fragmentList.getOrNull(1) as? FreshCourseFragment)?.setData(ArrayList())
                    mBinding?.freshCourseLayout?.Gone()
                }
            }
            // A failed request clears the pages the same way an empty result does and hides the
            // whole section.
            onError { _, _ ->
                (fragmentList[0] as FreshCourseFragment).setData(ArrayList())
                (fragmentList.getOrNull(1) as? FreshCourseFragment)?.setData(ArrayList())
                mBinding?.freshCourseLayout?.Gone()
            }
        }
        listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only positions 0 and 1 exist. The selected page shows its own dot and hides the
            // other.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        mBinding?.firstIndicator?.Visible()
                        mBinding?.secondIndicator?.Gone()
                    }
                    1 -> {
                        mBinding?.secondIndicator?.Visible()
                        mBinding?.firstIndicator?.Gone()
                    }
                }
            }
        }
        mBinding?.viewPager?.addOnPageChangeListener(listener!!)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Uses the same cast as initView. Nulling fragment1 and clearing fragmentList means
        // setFragment's check sees no pages if it is called again.
        freshViewModel.listData.removeObservers(context as CommonActivity)
        fragment1 = null
        fragment2 = null
        fragmentList.clear()
        listener?.let {
            mBinding?.viewPager?.removeOnPageChangeListener(it)
            listener = null
        }
        adapter = null
        mBinding?.unbind()
        mBinding = null
    }

    fun setCourseCountBean(fragment: RecommendFragment, getCourseDataCountBean: GetCourseDataCountBean) {
        // Only a positive newCourseCount loads data. Zero or a negative count hides the section
        // without making a request.
        if (getCourseDataCountBean.newCourseCount> 0) {
            mBinding?.freshCourseLayout?.Visible()
            setFragment(fragment)
            freshViewModel.getHandpickList()
        } else {
            mBinding?.freshCourseLayout?.Gone()//消失
        }

    }

    /**
     * 设置Fragment
     */
    fun setFragment(fragment: RecommendFragment) {
        // The pages and adapter are built only when isVEmpty reports fragment1 as empty. Each
        // build adds two blank titles and two fragments, so page count and title count stay equal.
        if (isVEmpty(fragment1)) {
            fragment1 = FreshCourseFragment()
            fragment2 = FreshCourseFragment()
            titleList.add("")
            titleList.add("")
            fragmentList.add(fragment1!!)
            fragmentList.add(fragment2!!)
            // Uses the parent RecommendFragment's child fragment manager and the same list objects
            // the observer later edits.
            adapter = ViewFragmentAdapter(
                fragment.childFragmentManager,
                fragmentList, titleList
            )
            mBinding?.viewPager?.adapter = adapter
        }
    }
}

/*
 * Hosts one course list fragment, chosen by the "tag" intent extra: the will-learn list or the
 * free list, with a toolbar title to match. Fragment references are kept in two fields. They are
 * written into the saved-state bundle and read back on recreation, so switchFragment shows the
 * fragment the FragmentManager has already restored. Without that, it would add a second copy to
 * the same container.
 */
package com.renvabex.course.page

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.course.R
import com.renvabex.course.page.general_course_list.FreeCourseListFragment
import com.renvabex.course.page.general_course_list.WillLearnCourseListFragment
import com.renvabex.reusemodule.bean.ReuseConstant

import com.renvabex.course.databinding.ActivityGeneralCourseListBinding

@Route(path = "/course/general_course_list")
class GeneralCourseListActivity : BaseActivity<ActivityGeneralCourseListBinding>() {
    private var willLearnCourseListFragment: WillLearnCourseListFragment? = null
    private var freeCourseListFragment: FreeCourseListFragment? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_general_course_list
    }

    override fun initData() {
        val tag = intent.getStringExtra("tag")
        // A tag that matches neither constant adds no fragment and leaves the toolbar title
        // unchanged.
        if (tag.isJudgeNull() == ReuseConstant.WILL_COURSE_TAG) {
            mBinding.toolbar.setTitle(getString(R.string.course_will_course))
            switchFragment(ReuseConstant.WILL_COURSE_TAG)
        } else if (tag.isJudgeNull() == ReuseConstant.FREE_OF_CHARGE_TAG) {
            mBinding.toolbar.setTitle(getString(R.string.course_free_of_charge))
            switchFragment(ReuseConstant.FREE_OF_CHARGE_TAG)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        restoreFragment(savedInstanceState)
    }

    private fun restoreFragment(saveInstanceState: Bundle?) {
        // On a first launch the bundle is null and both references stay null. After a process or
        // config recreation, these lookups must happen before switchFragment runs, or its null
        // check fails and a duplicate fragment is added.
        if (saveInstanceState != null) {
            willLearnCourseListFragment = supportFragmentManager.getFragment(
                saveInstanceState,
                ReuseConstant.WILL_COURSE_TAG
            ) as WillLearnCourseListFragment?
            freeCourseListFragment = supportFragmentManager.getFragment(
                saveInstanceState,
                ReuseConstant.FREE_OF_CHARGE_TAG
            ) as FreeCourseListFragment?
        }
    }

    /**
     * Only adds or shows the requested fragment and never hides the other one. The transaction is
     * applied asynchronously after commit.
     */
    private fun switchFragment(curIndex: String) {
        val ft = supportFragmentManager.beginTransaction()
        if (curIndex == ReuseConstant.WILL_COURSE_TAG) {
            if (willLearnCourseListFragment == null) {
                willLearnCourseListFragment = WillLearnCourseListFragment()
                // The fragment is added without a tag, so it can be found again only through the
                // putFragment/getFragment keys used here and in onSaveInstanceState.
                ft.add(R.id.fl_container, willLearnCourseListFragment!!)
            } else {
                ft.show(willLearnCourseListFragment!!)
            }
        } else if (curIndex == ReuseConstant.FREE_OF_CHARGE_TAG) {
            if (freeCourseListFragment == null) {
                freeCourseListFragment = FreeCourseListFragment()
                ft.add(R.id.fl_container, freeCourseListFragment!!)
            } else {
                ft.show(freeCourseListFragment!!)
            }
        }
        ft.commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // putFragment needs a fragment that is currently attached to this manager, so only added
        // fragments are saved. Each one is saved under the same key that restoreFragment reads.
        if (willLearnCourseListFragment != null && willLearnCourseListFragment?.isAdded.isJudgeNull()) {
            supportFragmentManager.putFragment(
                outState,
                ReuseConstant.WILL_COURSE_TAG,
                willLearnCourseListFragment!!
            )
        }
        if (freeCourseListFragment != null && freeCourseListFragment?.isAdded.isJudgeNull()) {
            supportFragmentManager.putFragment(
                outState,
                ReuseConstant.FREE_OF_CHARGE_TAG,
                freeCourseListFragment!!
            )
        }
        super.onSaveInstanceState(outState)
    }
}

/*
 * Feeds a pager one fragment per list entry, with optional page titles read from a parallel list.
 */
package com.renvabex.widget.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renvabex.common.utils.isVEmpty
import java.util.ArrayList

class ViewFragmentAdapter(fm: FragmentManager, mFragment: ArrayList<Fragment>, private var mTitle: ArrayList<String>?):
    FragmentPagerAdapter(fm) {

    private var mFragments: ArrayList<Fragment> = mFragment

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    /**
     * When isVEmpty reports the title list as empty, every page gets an empty title. Otherwise
     * titles are read by position, so that list needs at least one entry per fragment.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return if (mTitle.isVEmpty()) {
            ""
        } else {
            mTitle!![position]
        }
    }

    /**
     * Only swaps both list references. notifyDataSetChanged is not called here, so the caller has
     * to trigger the refresh.
     */
    fun setNewData(mFragments: ArrayList<Fragment>,mTitle: ArrayList<String>?) {
        this.mTitle = mTitle
        this.mFragments = mFragments
    }
}

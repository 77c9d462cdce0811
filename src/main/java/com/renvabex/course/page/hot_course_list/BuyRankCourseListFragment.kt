/*
 * Shows a ranked list of courses on the shared course-list screen, with index numbers switched on
 * in the adapter. Load-more is turned off both in initNView and after every successful response.
 * The fragment itself therefore asks only for page 1, from initNData.
 */
package com.renvabex.course.page.hot_course_list

import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.resource.R
import com.renvabex.reusemodule.db.course.CourseBean
import com.renvabex.reusemodule.page.course_list.BaseCourseListFragment

class BuyRankCourseListFragment : BaseCourseListFragment() {
    private val viewModel: BuyRankCourseListViewModel by lazy {
        BuyRankCourseListViewModel(this)
    }

    override fun initNData() {
        adapter?.isShowIndex = true
        adapter?.showBroccoli()
        getDataList(1)
    }

    override fun initNView() {
        // Disabled at setup so the user cannot trigger a second page.
        mBinding?.refreshLayout?.setEnableLoadMore(false)
    }

    override fun getDataList(page: Int) {
        viewModel.buyRankCourseList(page)
    }

    override fun onSuccess(it: BasePageResponse<CourseBean>?) {
        // Repeated on each success, so load-more stays disabled after every response and not only
        // at setup.
        mBinding?.refreshLayout?.setEnableLoadMore(false)
    }

    override fun getLiveData(): StateLiveData<BasePageResponse<CourseBean>> {
        // listData is declared nullable in the view model but starts as a StateLiveData and is
        // never reassigned there, so the assertion holds.
        return viewModel.listData!!
    }

    override fun getNewPage(): Int {
        return viewModel.page
    }

    override fun setNotDataEmptyImg(): Int {
        return R.drawable.ic_empty_data
    }
    override fun setNotDataEmptyMsg(): String {
        return getString(R.string.course_no_course)
    }

}

/*
 * Shows the list of free courses by plugging a FreeCourseListViewModel into the shared course-list
 * screen. initNData shows placeholders and asks for page 1. getDataList forwards any page number
 * to the view model. Responses come back through the StateLiveData that getLiveData hands to the
 * base class.
 */
package com.renvabex.course.page.general_course_list

import com.renvabex.course.R
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.db.course.CourseBean
import com.renvabex.reusemodule.page.course_list.BaseCourseListFragment

class FreeCourseListFragment : BaseCourseListFragment() {
    /**
     * Created on first access, with this fragment passed as the IBaseView.
     */
    private val viewModel: FreeCourseListViewModel by lazy {
        FreeCourseListViewModel(this)
    }

    override fun initNView() {
    }

    override fun initNData() {
        // Placeholders go up before the request is made.
        adapter?.showBroccoli()
        getDataList(1)
    }

    override fun getDataList(page: Int) {
        viewModel.freeCourseList(page)
    }

    override fun onSuccess(it: BasePageResponse<CourseBean>?) {
    }

    override fun getLiveData(): StateLiveData<BasePageResponse<CourseBean>> {
        return viewModel.listData
    }

    /**
     * Returns the page most recently requested, which the view model records before its network
     * call starts.
     */
    override fun getNewPage(): Int {
        return viewModel.page
    }

    override fun setNotDataEmptyMsg(): String {
        return getString(R.string.course_no_course)
    }

    override fun setNotDataEmptyImg(): Int {
        return R.drawable.ic_empty_data
    }
}

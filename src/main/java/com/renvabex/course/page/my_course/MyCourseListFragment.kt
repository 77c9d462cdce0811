package com.renvabex.course.page.my_course

import android.os.Bundle
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.db.course.CourseBean
import com.renvabex.reusemodule.page.course_list.BaseCourseListFragment
import com.renvabex.resource.R

class MyCourseListFragment : BaseCourseListFragment() {

    private val courseViewModel: MyCourseListViewModel by lazy { MyCourseListViewModel() }

    /**
     * Stays -1 until setData is called. The hosting activity sets it before the fragment is added,
     * so the adapter and every request get the tab's status. The arguments keep it for a fragment
     * that the system restores.
     */
    private var isEnd: Int = -1

    fun setData(isEnd: Int) {
        this.isEnd = isEnd
        arguments = Bundle().apply { putInt("isEnd", isEnd) }
    }

    override fun initNData() {
        // Shows placeholder rows first, then loads the first page.
        adapter?.showBroccoli()
        getDataList(1)
    }

    override fun initNView() {
        arguments?.let { isEnd = it.getInt("isEnd") }
        adapter?.isEnd = isEnd
    }

    override fun getDataList(page: Int) {
        courseViewModel.getMyCourseList(isEnd, page)
    }

    override fun onSuccess(response: BasePageResponse<CourseBean>?) {

    }

    override fun getLiveData(): StateLiveData<BasePageResponse<CourseBean>> {
        return courseViewModel.listData
    }

    override fun getNewPage(): Int {
        // Reports the page the view model last requested.
        return courseViewModel.page
    }

    override fun setNotDataEmptyImg(): Int {
        return R.drawable.ic_empty_data
    }

    override fun setNotDataEmptyMsg(): String {
        return getString(com.renvabex.reusemodule.R.string.course_no_course)
    }

}

/*
 * Loads one page of courses ranked by study count and publishes the response through listData,
 * while page keeps the most recently requested page number for callers that page through the list.
 */
package com.renvabex.course.page.hot_course_list

import androidx.lifecycle.viewModelScope
import com.example.common.page.IBaseView
import com.renvabex.common.page.BaseViewModel
import com.renvabex.course.http.CourseSubscription
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.db.course.CourseBean
import kotlinx.coroutines.launch

class StudyRankCourseListViewModel (iBaseView : IBaseView) : BaseViewModel(iBaseView) {

    var listData: StateLiveData<BasePageResponse<CourseBean>> = StateLiveData()
    var page = 1
    /**
     * limit defaults to 10 items per page; the page number is stored before the request starts, so
     * page can point ahead of the data currently in listData.
     */
    fun studyNumRankCourseList(page:Int,limit: Int = 10){
        this.page = page
        viewModelScope.launch {
            listData.value = CourseSubscription.studyNumRankCourseList(page,limit)
        }
    }

}

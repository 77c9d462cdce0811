/*
 * Fetches one page of free courses, publishes the response to listData and remembers which page
 * was asked for.
 */
package com.renvabex.course.page.general_course_list

import androidx.lifecycle.viewModelScope
import com.example.common.page.IBaseView
import com.renvabex.common.page.BaseViewModel
import com.renvabex.course.http.CourseSubscription
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.db.course.CourseBean
import kotlinx.coroutines.launch

class FreeCourseListViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {
    val listData = StateLiveData<BasePageResponse<CourseBean>>()
    var page : Int = 1
    fun freeCourseList(page: Int) {
        // Stored before launching, so freeCourseList(3) makes page 3 at once, while listData
        // changes only when that response arrives.
        this.page = page
        viewModelScope.launch {
            listData.value = CourseSubscription.freeCourseList(page)
        }
    }

}

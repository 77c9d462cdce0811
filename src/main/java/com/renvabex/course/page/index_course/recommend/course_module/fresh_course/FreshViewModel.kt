/*
 * Runs a course-list request in a coroutine on the view model's scope and publishes the result
 * through a state-tracking LiveData that a view observes.
 */
package com.renvabex.course.page.index_course.recommend.course_module.fresh_course

import androidx.lifecycle.viewModelScope
import com.renvabex.common.page.BaseViewModel
import com.renvabex.course.http.CourseSubscription
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.db.course.CourseBean
import kotlinx.coroutines.launch

class FreshViewModel:BaseViewModel() {

    val listData = StateLiveData<BasePageResponse<CourseBean>>()

    fun getHandpickList() {
        viewModelScope.launch {
            // The value is set once the call returns, with the arguments 1 and 8 passed through
            // unchanged.
            listData.value =
                CourseSubscription.getNewCourseList(1,8)
        }
    }

}

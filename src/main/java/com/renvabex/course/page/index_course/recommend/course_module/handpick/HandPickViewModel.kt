/*
 * Fetches the handpicked course list in a coroutine and publishes the result to a state-tracking
 * LiveData, which HandPickModuleView observes.
 */
package com.renvabex.course.page.index_course.recommend.course_module.handpick

import androidx.lifecycle.viewModelScope
import com.renvabex.common.page.BaseViewModel
import com.renvabex.course.http.CourseSubscription
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.db.course.CourseBean
import kotlinx.coroutines.launch

class HandPickViewModel:BaseViewModel() {

    val listData = StateLiveData<BasePageResponse<CourseBean>>()

    fun getHandpickList() {
        viewModelScope.launch {
            // The arguments 1 and 3 pass straight to the request, and its result replaces the
            // LiveData value.
            listData.value =CourseSubscription.getHandpickList(1,3)
        }
    }

}

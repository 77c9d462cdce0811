/*
 * Fetches a random set of free courses and publishes the response through listData, whose success
 * and error states RecommendFreeCourseModuleView observes.
 */
package com.renvabex.course.page.index_course.recommend.course_module.free_course

import androidx.lifecycle.viewModelScope
import com.renvabex.common.page.BaseViewModel
import com.renvabex.course.http.CourseSubscription
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.db.course.CourseBean
import kotlinx.coroutines.launch

class RecommendFreeCourseViewModel : BaseViewModel() {

    /** 首页课程 */
    val listData = StateLiveData<BasePageResponse<CourseBean>>()

    ///免费推荐课程
    fun freeCourseList() {
        // Each call starts its own coroutine, so overlapping calls each post a result and the last
        // to finish is what the observer keeps.
        viewModelScope.launch {
            listData.value = CourseSubscription.randFreeCourseList()
        }
    }
}

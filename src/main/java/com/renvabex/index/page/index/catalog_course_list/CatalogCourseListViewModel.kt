/*
 * Loads one page of a category's courses from the network and posts the result to listData, which
 * the fragment observes.
 */
package com.renvabex.index.page.index.catalog_course_list

import androidx.lifecycle.viewModelScope
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.db.course.CourseBean
import com.renvabex.reusemodule.http.ReuseSubscription
import kotlinx.coroutines.launch

class CatalogCourseListViewModel : BaseViewModel() {

    val listData = StateLiveData<BasePageResponse<CourseBean>>()

    var page = 1

    fun getCourseList(categoryId: String, page: Int) {

        // Stored before the request starts, so the fragment reads the page number of the response
        // it is handling.
        this.page = page

        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the result is posted straight to
            // listData.
            listData.value = ReuseSubscription.getCourseList(categoryId, page)
        }
    }

}

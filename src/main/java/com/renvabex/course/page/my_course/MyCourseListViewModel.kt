/*
 * Loads one page of the user's courses for a given status on viewModelScope and posts the result
 * to listData. It records the requested page number, which the list fragment reads back.
 */
package com.renvabex.course.page.my_course

import androidx.lifecycle.viewModelScope
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.db.course.CourseBean
import com.renvabex.reusemodule.http.ReuseSubscription
import kotlinx.coroutines.launch

class MyCourseListViewModel : BaseViewModel() {

    val listData = StateLiveData<BasePageResponse<CourseBean>>()

    var page = 1

    fun getMyCourseList(isEnd: Int, page: Int) {
        this.page = page
        viewModelScope.launch {
            listData.value = ReuseSubscription.getMyCourseList(isEnd, page)
        }
    }


}

/*
 * Requests one page of the purchase ranking, ten courses per page unless a limit is given, and
 * puts the response into listData.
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

class BuyRankCourseListViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {
    /**
     * Nullable but created up front. If it were set to null, buyRankCourseList would still record
     * the page, but the let would skip the request entirely.
     */
    var listData: StateLiveData<BasePageResponse<CourseBean>>? = StateLiveData()
    var page: Int = 1
    fun buyRankCourseList(page: Int,limit: Int = 10) {
        this.page = page
        viewModelScope.launch {
            listData?.let {
                it.value = CourseSubscription.buyRankCourseList(page,limit)
            }
        }
    }

}

/*
 * Fetches one page of a user's question grades for a rank id. userGrade stores the page number
 * before launching the request in viewModelScope, and the response replaces listData's value,
 * which the dialog observes.
 */
package com.renvabex.course.page.course_learning.user_grade

import androidx.lifecycle.viewModelScope
import com.renvabex.common.page.BaseViewModel
import com.renvabex.course.bean.UserQuestionBean
import com.renvabex.course.http.CourseSubscription
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import kotlinx.coroutines.launch

class UserGradeViewModel : BaseViewModel() {

    var page = 1

    val listData = StateLiveData<BasePageResponse<UserQuestionBean>>()

    fun userGrade(
        rankId: Int,
        page: Int
    ) {
        this.page = page
        viewModelScope.launch {
            listData.value = CourseSubscription.userQuestionRank(
                id = rankId,
                page = page
            )
        }
    }
}

/*
 * Holds one page of question rankings for a course. questionRank first records the requested page
 * number. It then fetches that page from CourseSubscription in viewModelScope and posts the
 * response into listData, where observers read the list and its paging state.
 */
package com.renvabex.course.page.course_learning

import androidx.lifecycle.viewModelScope
import com.example.common.page.IBaseView
import com.renvabex.common.page.BaseViewModel
import com.renvabex.course.bean.QuestionRankBean
import com.renvabex.course.http.CourseSubscription
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import kotlinx.coroutines.launch

class QuestionRankViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {
    var page = 1

    val listData = StateLiveData<BasePageResponse<QuestionRankBean>>()

    fun questionRank(
        courseId: String,
        page: Int
    ) {
        this.page = page
        viewModelScope.launch {
            listData.value = CourseSubscription.questionRank(
                courseId = courseId,
                page = page
            )
        }
    }
}

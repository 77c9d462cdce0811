/*
 * Holds the learning-rank paging state: learningRank records the requested page and posts the
 * CourseSubscription result to listData in viewModelScope, where the fragment observes it.
 */
package com.renvabex.course.page.course_learning

import androidx.lifecycle.viewModelScope

import com.example.common.page.IBaseView
import com.renvabex.common.page.BaseViewModel
import com.renvabex.course.bean.LearningRankBean
import com.renvabex.course.http.CourseSubscription
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse

import kotlinx.coroutines.launch

class LearningRankViewModel(iBaseView: IBaseView)  : BaseViewModel(iBaseView){

    val listData: StateLiveData<BasePageResponse<LearningRankBean>> = StateLiveData()
    /**
     * Last page requested. The fragment reads it after each response to work out the next
     * load-more page.
     */
    var page: Int = 1


    fun learningRank(courseId: String, page: Int) {
        this.page = page
        viewModelScope.launch {
            listData.value = CourseSubscription.learningRank(courseId, page)
        }
    }

}

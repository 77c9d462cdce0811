/*
 * Runs course searches for the result screen and publishes each result page into listData. It
 * records the requested page so the fragment can work out the next one.
 */
package com.renvabex.index.page.serach.serach_history

import androidx.lifecycle.viewModelScope
import com.example.common.page.IBaseView
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.index.http.IndexSubscription
import com.renvabex.reusemodule.db.course.CourseBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@ExperimentalStdlibApi
class SearchResultViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {

    val listData = StateLiveData<BasePageResponse<CourseBean>>()


    var page = 1

    private var searchJob: Job? = null

    fun searchResult(keywords: String, page: Int) {
        this.page = page
        // Cancelling the previous job stops a slower earlier request from overwriting listData
        // after a newer search starts.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            listData.value = IndexSubscription.searchCourse(keywords, page)
        }
    }
}

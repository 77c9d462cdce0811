/*
 * Runs a course search for each call inside viewModelScope and wraps the result in a fresh
 * StateLiveData observed for the owner. A success is forwarded together with the keywords used,
 * and an error goes to errorMethod. lastData holds only the most recent LiveData, so each new
 * result first drops the observers of the previous one.
 */
package com.renvabex.index.page.serach.serach_history

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import com.example.common.page.IBaseView
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.index.http.IndexSubscription
import com.renvabex.reusemodule.db.course.CourseBean

import kotlinx.coroutines.launch

/**
 *@描述 搜索联想ViewModel
 */
class SearchThinkViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {

    /**
     * Overwritten on every call with the requested page.
     */
    var page = 1

    private var lastData: StateLiveData<BasePageResponse<CourseBean>>? = null

    fun searchThink(
        owner: LifecycleOwner,
        keywords: String,
        page: Int,
        method: (StateLiveData.Success<BasePageResponse<CourseBean>>, String) -> Unit,
        errorMethod: () -> Unit
    ) {
        this.page = page
        viewModelScope.launch {
            val data: StateLiveData<BasePageResponse<CourseBean>> = StateLiveData()
            data.value = IndexSubscription.searchCourse(keywords, page)
            // Whichever request finishes last becomes lastData, not necessarily the last one sent.
            // This is why callers check the keyword that comes back.
            lastData?.removeObservers(owner)
            lastData = data
            data.observeState(owner) {
                // Passes back the keywords this request used, so the caller can match the reply to
                // its request.
                onSuccess { method.invoke(it, keywords) }
                onError { _, _ -> errorMethod.invoke() }
            }
        }
    }

}

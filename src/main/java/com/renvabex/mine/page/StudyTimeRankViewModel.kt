/*
 * Holds fetched ranking pages in listData for observers, along with the page last asked for.
 * studyTimeRank stores that page and then launches a request in viewModelScope whose result
 * replaces listData's value.
 */
package com.renvabex.mine.page

import androidx.lifecycle.viewModelScope
import com.example.common.page.IBaseView
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.mine.bean.StudyTimeRankBean
import com.renvabex.mine.bean.StudyTimeRankListBean
import com.renvabex.mine.http.MineSubscription
import kotlinx.coroutines.launch

class StudyTimeRankViewModel constructor(iBaseView: IBaseView) : BaseViewModel(iBaseView) {
    val listData: StateLiveData<StudyTimeRankListBean<StudyTimeRankBean>> =
        StateLiveData<StudyTimeRankListBean<StudyTimeRankBean>>()
    /**
     * Set as soon as a request starts, so it names the requested page even while the fetch is
     * pending.
     */
    var page = 1

    fun studyTimeRank(page: Int) {
        this.page = page
        viewModelScope.launch {
            listData.value = MineSubscription.studyTimeRank(page)
        }
    }
}

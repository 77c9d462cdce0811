/*
 * Loads one page of messages per call and publishes the response through listData for observers,
 * while page keeps the number most recently requested.
 */
package com.renvabex.mine.page

import androidx.lifecycle.viewModelScope
import com.example.common.page.IBaseView
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.mine.bean.MessageBean
import com.renvabex.mine.http.MineSubscription
import kotlinx.coroutines.launch

class MessageListViewModel(iBaseView: IBaseView): BaseViewModel(iBaseView = iBaseView) {
    val listData = StateLiveData<BasePageResponse<MessageBean>>()
    var page = 1
    fun messageList(page: Int) {
        this.page = page
        viewModelScope.launch {
            val result = MineSubscription.messageList(page)
            // Assigning value directly rather than posting works because viewModelScope runs on
            // the main dispatcher.
            listData.value = result
        }

    }

}

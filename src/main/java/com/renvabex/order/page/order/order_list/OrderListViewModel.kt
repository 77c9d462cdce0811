/*
 * Holds the paged order list for a screen: orderList records the requested page, then fetches that
 * page by course title in the view-model coroutine scope and posts the response to listData for
 * observers.
 */
package com.renvabex.order.page.order.order_list

import androidx.lifecycle.viewModelScope
import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.order.bean.OrderBean
import com.renvabex.order.http.OrderSubscription
import kotlinx.coroutines.launch

class OrderListViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {
    val listData = StateLiveData<BasePageResponse<OrderBean>>()

    /**
     * 当前页码
     */
    var page = 1

    /**
     * 删除订单
     */
    fun deleteOrder(orderNo: String, method: (Any?) -> Unit) {
        flowRequest({
            OrderSubscription.deleteOrder(orderNo)
        }, method)
    }

    /**
     * 订单列表
     */
    fun orderList(courseTitle: String, page: Int) {
        // The page is stored before the request returns, so it holds the last requested page even
        // while that fetch is still pending.
        this.page = page
        viewModelScope.launch {
            listData.value = OrderSubscription.getOrderList(courseTitle, page)
        }
    }
}

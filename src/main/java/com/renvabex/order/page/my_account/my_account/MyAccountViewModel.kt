/*
 * Holds the screen's data calls. One call fetches the recharge plan list into listData for
 * observers. Another starts a recharge payment for a plan id and type and hands the result to a
 * callback through flowRequest.
 */
package com.renvabex.order.page.my_account.my_account

import androidx.lifecycle.viewModelScope
import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.order.bean.RechargePayBean
import com.renvabex.order.bean.RechargePlanBean
import com.renvabex.order.http.OrderSubscription
import kotlinx.coroutines.launch

class MyAccountViewModel(iBaseView: IBaseView): BaseViewModel(iBaseView)  {

    val listData = StateLiveData<BasePageResponse<RechargePlanBean>>()

    fun getRechargePlanList(){
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here. The whole response is published, whatever its state.
            listData.value= OrderSubscription.getRechargePlanList()
        }
    }

    fun rechargePay(id:Int,type:Int,method:(data:RechargePayBean)->Unit){
        // The callback receives the RechargePayBean that rechargePay yields.
        flowRequest({ OrderSubscription.rechargePay(id,type)},method)
    }
}

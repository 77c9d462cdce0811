/*
 * Requests one medal's detail through flowRequest, using ReuseSubscription.getMedalDetail as the
 * call.
 */
package com.renvabex.reusemodule.page.medal.agin_show_dialog

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.reusemodule.bean.MyMedalBean
import com.renvabex.reusemodule.http.ReuseSubscription

class AginShowMedalViewModel(iBaseView: IBaseView):
    BaseViewModel(iBaseView) {

    /**
     * On success method receives the MyMedalBean; on failure error receives an Int and a String,
     * both as delivered by flowRequest.
     */
    fun aginShowMedal(id:Int,method: (MyMedalBean) -> Unit, error: (Int, String) -> Unit){
        flowRequest(
            {ReuseSubscription.getMedalDetail(id)},method,error
        )
    }

}

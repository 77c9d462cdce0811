/*
 * Requests course data through CourseSubscription and passes the results to caller callbacks via
 * flowRequest. Both detail requests first call showWifiProxy. If the current activity's Wi-Fi uses
 * a proxy, it shows a dialog that leads to the Wi-Fi settings and the request is not sent. Video
 * details arrive as an encrypted string that AESCoder decrypts and Gson parses before success
 * runs. createOrder goes straight through.
 */
package com.renvabex.course.page.course_detail

import android.content.Intent
import android.provider.Settings
import com.example.common.page.CurrentActivityCallback
import com.example.common.page.IBaseView
import com.google.gson.Gson
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.common.utils.NetUtils
import com.renvabex.common.utils.getString
import com.renvabex.course.R
import com.renvabex.course.bean.CourseDetailBean
import com.renvabex.course.bean.CreateOrderBean
import com.renvabex.course.bean.VideoDetailListBean
import com.renvabex.course.http.CourseSubscription
import com.renvabex.general.utils.AESCoder
import com.renvabex.widget.view.showBtnDialog

class CourseDetailViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {


    fun createOrder(id: String, method: (CreateOrderBean) -> Unit)  {
        flowRequest({ CourseSubscription.createOrder(id) }, method)
    }

    //获取课程基本信息
    fun getCourseDetail(id: String,
                        success:(CourseDetailBean)->Unit,
                        error:(Int, String) -> Unit)
    {
        //判断wifi
        val isWifiProxy = showWifiProxy()
        if(!isWifiProxy){
            flowRequest({ CourseSubscription.getCourseDetail(id) },
                success,error, false)
        }else{
            // With a proxy, no request is made; error gets code -100 with an empty message while
            // the dialog is already showing.
            error.invoke(-100,"")
        }
    }

    fun getVideoDetail(assetId: String,sectionId:String,
                       success:(VideoDetailListBean)->Unit,
                       error:(Int, String) -> Unit){
        //判断wifi
        val isWifiProxy = showWifiProxy()
        if(!isWifiProxy){
            flowRequest({ CourseSubscription.getVideoDetail(assetId,sectionId)}, {
                // A null response skips success, so neither callback fires from here in that case.
                it?.let {
                    success.invoke(Gson().fromJson(AESCoder.decrypt(it), VideoDetailListBean::class.java))
                }
            },error)
        }else{
            // Unlike getCourseDetail, a proxy here calls no callback and only hides the loading
            // indicator.
            iBaseView?.hideLoading()
        }
    }

    /**
     * 检测wifi代理
     */
    fun showWifiProxy():Boolean{
        // The !! throws if no current activity is tracked, and the !! on the message string throws
        // if it resolves to null.
        if(NetUtils.isWifiProxy(CurrentActivityCallback.getInstance().curActivity!!)){
            val msg = getString(R.string.course_close_wifi_proxy)!!
            val dialog = showBtnDialog(msg, getString(R.string.course_go_close),
                method = {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    CurrentActivityCallback.getInstance().curActivity?.startActivity(intent)
                    it.dismiss()
                })
            // showBtnDialog may return null; nothing is shown then, but true is still returned and
            // the request stays blocked.
            dialog?.show()
            return true
        }else{
            return false
        }
    }
}

/*
 * Contract that CommonActivity and BaseFragment implement so a BaseViewModel can show or hide
 * loading, find the root view, register result callbacks, and observe with the page's lifecycle.
 */
package com.example.common.page

import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * @Description 页面(Activity/Fragment)提供给 ViewModel 的能力
 */
interface IBaseView {

    /** 观察请求结果的生命周期 */
    val owner: LifecycleOwner

    /** 页面根布局，空页面和网络错误页加在这里 */
    fun getRootView(): View?

    fun showLoading(cancel: Boolean = true)

    fun hideLoading()

    /**
     * 登记页面结果的回调，requestCodes 中的请求返回时调用 method
     */
    fun addResult(requestCodes: IntArray, method: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit)
}

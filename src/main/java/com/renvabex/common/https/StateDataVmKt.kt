/*
 * Turns a request result into one-shot view callbacks by observing a StateLiveData on the view's
 * lifecycle owner. The view-model variant shows loading, launches the suspend request in
 * viewModelScope and stores its response in a fresh StateLiveData. Both variants route success and
 * errors back to the view and hide loading on completion.
 */
package com.renvabex.common.https

import androidx.lifecycle.viewModelScope
import com.example.common.page.IBaseView
import com.renvabex.common.bean.BaseResponse
import com.renvabex.common.page.BaseViewModel
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.showToast
import com.renvabex.general.http.base.StateLiveData
import kotlinx.coroutines.launch

/**
 * @Description:livedata拓展
 */

fun <T> StateLiveData<T>.flowRequest(
    baseView: IBaseView,
    success: (data: T) -> Unit,
    showLoading: Boolean = true
) {
    val dataLiveData = this
    // Never shows loading itself, so the caller must show it before this runs.
    dataLiveData.observeState(baseView.owner) {
        onSuccess {
            success(it.data)
            baseView.owner?.let {
                // Removing observers after the first result keeps success from firing again on
                // later emissions.
                dataLiveData.removeObservers(it)
            }
        }
        onError { code, msg ->
            showToast(msg)
            baseView.owner?.let {
                dataLiveData.removeObservers(it)
            }
        }
        onComplete {
            if (showLoading) {
                baseView.hideLoading()
            }
        }
    }
}

fun <T> BaseViewModel.flowRequest(
    request: suspend () -> BaseResponse<out T?>?,
    success: (data: T) -> Unit,
    error: ((code: Int, msg: String) -> Unit)? = null,
    showLoading: Boolean = true
) {
    if (showLoading) {
        iBaseView?.showLoading(cancel = false)
    }

    val dvm = StateLiveData<T>()
    viewModelScope.launch {
        dvm.value = request()
    }
    // The !! throws if the view has no owner, so iBaseView must be attached first.
    dvm.observeState(iBaseView?.owner!!){
        onSuccess {
            success(it.data)
            iBaseView?.owner?.let {
                dvm.removeObservers(it)
            }
        }
        onError { code, msg ->
            if (isVEmpty(error) && showLoading){
                showToast(msg)
            }else{
                error?.invoke(code, msg)
            }
            iBaseView?.owner?.let {
                dvm.removeObservers(it)
            }
        }
        onComplete {
            if (showLoading) {
                iBaseView?.hideLoading()
            }
        }
    }
}

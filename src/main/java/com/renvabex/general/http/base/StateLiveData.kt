/*
 * Lets a page observe a request result as LiveData and register its callbacks through a small
 * builder. For every posted BaseResponse it runs onComplete first, then onSuccess when the code is
 * 200, or otherwise onError with the code and message. Any callback left unset is skipped.
 */
package com.renvabex.general.http.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.renvabex.common.bean.BaseResponse

/**
 * @Description 请求结果的 LiveData，先 onComplete（收起加载框、占位图），再按 code 分发到 onSuccess / onError
 */
class StateLiveData<T> : MutableLiveData<BaseResponse<out T?>>() {

    /**
     * The builder is filled once per call and captured by a new observer, so calling this twice
     * registers two independent observers.
     */
    fun observeState(owner: LifecycleOwner, listener: ListenerBuilder<T>.() -> Unit) {
        val builder = ListenerBuilder<T>().apply(listener)
        observe(owner) { response ->
            builder.completeMethod?.invoke()
            if (response.code == SUCCESS_CODE) {
                // Success data is passed through without a check, so a 200 reply with null data
                // arrives as Success(null).
                @Suppress("UNCHECKED_CAST")
                builder.successMethod?.invoke(Success(response.data as T))
            } else {
                builder.errorMethod?.invoke(response.code, response.msg)
            }
        }
    }

    class ListenerBuilder<T> {
        internal var successMethod: ((Success<T>) -> Unit)? = null
        internal var errorMethod: ((code: Int, msg: String) -> Unit)? = null
        internal var completeMethod: (() -> Unit)? = null

        fun onSuccess(method: (Success<T>) -> Unit) {
            successMethod = method
        }

        fun onError(method: (code: Int, msg: String) -> Unit) {
            errorMethod = method
        }

        fun onComplete(method: () -> Unit) {
            completeMethod = method
        }
    }

    /** 成功结果的数据 */
    class Success<T>(val data: T)

    companion object {
        /** 接口成功的 code */
        const val SUCCESS_CODE = 200
    }
}

/*
 * Gives request classes a shared base: the current Retrofit, JSON request bodies built with Gson,
 * and a wrapper that runs one suspend call. A subclass builds a body with getParamBody or getBody
 * and passes its Retrofit call to executeHttp. It gets back a BaseResponse whose code separates
 * success from failure, because thrown errors and null replies become error codes; only
 * cancellation still propagates.
 */
package com.renvabex.general.http.base

import com.example.common.http.RetrofitHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renvabex.common.bean.BaseResponse
import kotlinx.coroutines.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * @Description 各模块请求的基类：取 Retrofit、生成请求体、统一处理请求异常
 */
open class BaseNetSubscription {

    /**
     * This is a getter, so every read fetches RetrofitHelper's current instance instead of keeping
     * one here.
     */
    val retrofit
        get() = RetrofitHelper.instance.retrofit

    /** 字段请求体，带上公共字段 */
    fun getParamBody(json: JsonObject): RequestBody {
        val common = Gson().toJsonTree(BaseRequest()).asJsonObject
        // The common fields are merged into the caller's JsonObject in place. Any key the caller
        // already set keeps the caller's value.
        common.entrySet().forEach { (key, value) -> if (!json.has(key)) json.add(key, value) }
        return json.toString().toRequestBody(JSON)
    }

    /** 对象请求体 */
    fun getBody(bean: Any): RequestBody = Gson().toJson(bean).toRequestBody(JSON)

    /**
     * 执行请求，异常和空结果转成带错误码的结果
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> executeHttp(block: suspend () -> BaseResponse<out T?>?): BaseResponse<T> {
        val response = try {
            // A call that returns null is reported the same way as a failed connection, with code
            // -1.
            block() ?: BaseResponse(NET_ERROR_MSG, NET_ERROR_CODE)
        } catch (e: CancellationException) {
            // 请求被取消（如新的请求取代了它）时不转成错误结果，协程就此结束
            throw e
        } catch (e: HttpException) {
            // The HTTP status becomes the code, so a 401 reply surfaces as code 401.
            BaseResponse(NET_ERROR_MSG, e.code())
        } catch (e: Exception) {
            BaseResponse(NET_ERROR_MSG, NET_ERROR_CODE)
        }
        // This cast is unchecked and is erased at runtime, so it never fails here.
        return response as BaseResponse<T>
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /** 网络异常 */
        const val NET_ERROR_CODE = -1
        const val NET_ERROR_MSG = "网络异常，请稍后重试"
    }
}

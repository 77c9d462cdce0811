/*
 * Generic envelope holding a message, a numeric code and an optional payload.
 */
package com.renvabex.common.bean

data class BaseResponse<T>(
    var msg: String,
    var code: Int,
    var data:T? = null
)

/*
 * Receives a clicked notification's extra fields as string key/value pairs.
 */
package com.renvabex.push

/**
 * @Description 推送结果
 */
interface PushResultListener{
    fun onEvent(map:Map<String,String>)
}

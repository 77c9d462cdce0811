/*
 * Persists key-value data in the default MMKV instance. init must run first; until then mmkv is
 * null, so reads return null, isNull returns true and writes are dropped. Primitive, String and
 * byte-array values are stored by their type. saveInfo and getInfo store whole objects as
 * Base64-encoded Gson JSON.
 */
package com.renvabex.common.utils

import android.util.Base64
import com.example.common.component.ComponentHolder
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object MvSaveUtil {
    /**
     * Null until init runs; every method reaches MMKV through a safe call.
     */
    var mmkv: MMKV? = null

    fun init() {
        // MMKV has to be initialized with the application context before defaultMMKV can be used.
        MMKV.initialize(ComponentHolder.getApplicationContext())
        mmkv = MMKV.defaultMMKV()
    }

    /**
     * 根据默认值的类型选择对应的读取方式
     * @param key 存储键值
     * @param defValue 默认值
     * @return 读取到的数据，mmkv未初始化时为null
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getData(key: String, defValue: T): T {
        // The runtime type of defValue picks the decoder: getData("count", 0) calls decodeInt with
        // 0 as the fallback. A type not listed returns null cast to T.
        return when (defValue) {
            is String -> mmkv?.decodeString(
                key
            )
            is Float -> mmkv?.decodeFloat(
                key,
                defValue
            )
            is Boolean -> mmkv?.decodeBool(
                key,
                defValue
            )
            is Int -> mmkv?.decodeInt(
                key,
                defValue
            )
            is Long -> mmkv?.decodeLong(
                key,
                defValue
            )
            is Double -> mmkv?.decodeDouble(
                key,
                defValue
            )
            is ByteArray -> mmkv?.decodeBytes(key, defValue)
            else -> null
        } as T
    }


    fun saveData(key: String, value: Any?) {
        // Dispatches on the runtime type of value; null and unlisted types store nothing.
        when (value) {
            is String -> mmkv?.encode(
                key,
                value
            )
            is Float -> mmkv?.encode(
                key,
                value
            )
            is Boolean -> mmkv?.encode(
                key,
                value
            )
            is Int -> mmkv?.encode(
                key,
                value
            )
            is Long -> mmkv?.encode(
                key,
                value
            )
            is Double -> mmkv?.encode(
                key,
                value
            )
            is ByteArray -> mmkv?.encode(key, value)
            is Void -> {
            }
        }
    }

    fun removeData(key: String){
        mmkv?.remove(key)
    }

    /**
     * 对象转为json后以Base64字符串存储
     */
    fun <T> saveInfo(key: String, value: T) {
        val json = Gson().toJson(value)
        // Base64.DEFAULT breaks the output into lines, and getInfo decodes with the same flag.
        val encoded = Base64.encode(json.toByteArray(), Base64.DEFAULT)
        val dataStr = String(encoded)
        mmkv?.encode(
            key,
            dataStr
        )
    }

    fun <T> getInfo(key: String, tClass: Class<T>): T? {
        // 如果字符串为null或空字符串，返回null
        val dataStr = mmkv?.decodeString(
            key
        )
        var t: T? = null
        if(!dataStr.isNullOrEmpty()){
            val decoded = Base64.decode(dataStr, Base64.DEFAULT)
            val json = String(decoded)
            // Gson throws if the decoded text is not valid JSON for tClass, and nothing here
            // catches it.
            t = Gson().fromJson(json, tClass)
        }
        return t
    }

    fun isNull(key: String): Boolean {
        // True when no string is stored under key, and also when mmkv is not initialized.
        return mmkv?.decodeString(
            key
        ) == null
    }
}

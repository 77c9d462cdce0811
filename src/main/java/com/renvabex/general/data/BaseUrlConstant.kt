/*
 * Reads the server base URL once from a JVM system property, with a local address as the default.
 */
package com.renvabex.general.data

/**
 * @Description 接口地址：系统属性 shanghaoke.baseUrl 指向服务端，未设置时用本机
 */
object BaseUrlConstant {
    val BASE_URL: String = System.getProperty("shanghaoke.baseUrl") ?: "http://127.0.0.1:8360/"
}

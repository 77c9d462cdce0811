/*
 * Holds one page of items and the total count. JvmName renames the property getters so they do not
 * clash on the JVM with the explicit getItems() and getTotal().
 */
package com.renvabex.general.http.base.page

/**
 * @Description 分页数据：当前页的数据和总条数，调用处既读 items/total 也调 getItems()/getTotal()
 */
open class BasePageResponse<T> {
    @get:JvmName("items")
    var items: ArrayList<T>? = null

    @get:JvmName("total")
    var total: Int = 0

    fun getItems(): ArrayList<T>? = items

    fun getTotal(): Int = total
}

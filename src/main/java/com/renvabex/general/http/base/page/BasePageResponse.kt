package com.renvabex.general.http.base.page

/**
 * @Description 分页数据：当前页的数据和总条数
 */
open class BasePageResponse<T> {
    private var items: List<T>? = null
    private var total: Int = 0

    fun getItems(): List<T>? = items

    fun getTotal(): Int = total
}

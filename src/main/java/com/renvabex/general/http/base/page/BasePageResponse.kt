package com.renvabex.general.http.base.page

/**
 * @Description 分页数据：当前页的数据和总条数
 */
open class BasePageResponse<T> {
    var items: ArrayList<T>? = null
    var total: Int = 0
}

package com.renvabex.general.bean

/**
 * @Description 不分页的列表数据
 */
data class DataListBean<T>(
    var items: ArrayList<T> = ArrayList()
)

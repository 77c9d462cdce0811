/*
 * Wraps a single non-null goodsId string in a mutable data class.
 */
package com.renvabex.course.bean

data class GoodsBean(
    var goodsId:String
)

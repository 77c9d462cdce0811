/*
 * Extends BaseRequest with one mutable, non-null list of GoodsBean items.
 */
package com.renvabex.course.bean

import com.renvabex.general.http.base.BaseRequest

data class CreateOrderRequest (
    var goodsList: ArrayList<GoodsBean>
): BaseRequest()

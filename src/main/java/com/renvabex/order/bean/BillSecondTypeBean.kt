/*
 * Child row under a BillFirstTypeBean, wrapping one BillBean as item type 1.
 */
package com.renvabex.order.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BillSecondTypeBean(
    val billBean: BillBean
) : MultiItemEntity {
    override fun getItemType(): Int {
        return 1
    }
}

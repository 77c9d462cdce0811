/*
 * Top-level row of an expandable bill list, holding a chapter label and BillSecondTypeBean
 * children.
 */
package com.renvabex.order.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class BillFirstTypeBean(
    val chaptersBean: String
) : AbstractExpandableItem<BillSecondTypeBean>(), MultiItemEntity {
    /**
     * Type 0 sets these rows apart from child rows, which return 1.
     */
    override fun getItemType(): Int {
        return 0
    }

    override fun getLevel(): Int {
        return 0
    }
}

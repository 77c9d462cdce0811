/*
 * Wraps one chapter as an expandable top-level catalog row whose children are
 * CourseCatalogSecondTypeBean section rows.
 */
package com.renvabex.course.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CourseCatalogFirstTypeBean(val position:Int,val chaptersBean: ChaptersBean): AbstractExpandableItem<CourseCatalogSecondTypeBean>(),MultiItemEntity {
    /**
     * Type 0 keeps chapter rows apart from section rows, which return 1.
     */
    override fun getItemType(): Int {
        return 0
    }

    override fun getLevel(): Int {
        return 0
    }

}

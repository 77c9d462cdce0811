/*
 * Wraps one section as a catalog child row, carrying its positions and sub-chapter number.
 */
package com.renvabex.course.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CourseCatalogSecondTypeBean(val subPosition:Int,val subChapterNo: String, val position:Int,val sectionBean: SectionBean): MultiItemEntity {

    /**
     * Type 1 marks section rows.
     */
    override fun getItemType(): Int {
        return 1
    }
}

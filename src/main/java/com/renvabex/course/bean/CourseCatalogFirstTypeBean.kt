package com.renvabex.course.bean

import e.g.a.a.a.e.a
import e.g.a.a.a.e.c_2

data class CourseCatalogFirstTypeBean(val position:Int,val chaptersBean: ChaptersBean): a<CourseCatalogSecondTypeBean>(),c_2 {
    /**
     * Chapter rows report item type 0, while CourseCatalogSecondTypeBean reports 1.
     */
    override fun getItemType(): Int {
        return 0
    }

    override fun getLevel(): Int {
        return 0
    }

}

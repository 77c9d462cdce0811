package com.renvabex.course.bean

import e.g.a.a.a.e.c_2

/**
 * subChapterNo is a String, unlike the Int chapterNO in ChaptersBean.
 */
data class CourseCatalogSecondTypeBean(val subPosition:Int,val subChapterNo: String, val position:Int,val sectionBean: SectionBean): c_2 {

    /**
     * Section rows report 1, while CourseCatalogFirstTypeBean reports 0.
     */
    override fun getItemType(): Int {
        return 1
    }
}

/*
 * Holds course detail values in a data class; every one of its nineteen properties is nullable and
 * mutable, so readers must handle null for each.
 */
package com.renvabex.course.bean

data class CourseDetailDataBean(
    var id: String?,
    var title: String?,
    var subtitle: String?,
    var img: String?,
    var catId: String?,
    var type: Int?,
    var speedUp: Int?,
    var isLock: Int?,
    var desc: String?,
    var detailImg: ArrayList<String>?,
    var status: Int?,
    var catName: String?,
    var chapterNum: Int?,
    var sectionNum: Int?,
    var duration: Long?,
    var studyNum: Int?,
    var homeworkScore: Int?,
    var price: Int?,
    var buyStatus: Int?,
)

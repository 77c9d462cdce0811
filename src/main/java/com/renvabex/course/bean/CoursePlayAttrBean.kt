/*
 * Pairs nullable chapter and section ids with a nullable Long value.
 */
package com.renvabex.course.bean

data class CoursePlayAttrBean(
    var chapterId: String?,
    var sectionId: String?,
    var playAttr: Long?
)

/*
 * Carries two non-null Int lists; data class equality compares them element by element.
 */
package com.renvabex.course.bean

data class CourseUploadDataBean(
    var certificateIds: ArrayList<Int>,
    var medalIds: ArrayList<Int>
)

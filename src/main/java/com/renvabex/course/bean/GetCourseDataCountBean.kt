/*
 * Holds eight non-null mutable Int counts, and every one must be supplied at construction.
 */
package com.renvabex.course.bean

data class GetCourseDataCountBean(
    var bannerCount: Int,
    var bixueCount: Int,
    var buyNumRankCount: Int,
    var freeCount: Int,
    var jingxuanCount: Int,
    var newCourseCount: Int,
    var studyNumRankCount: Int,
    var studyingCount: Int
)

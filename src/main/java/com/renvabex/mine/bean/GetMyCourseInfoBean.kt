/*
 * Holds three course figures: two Int counts and a Long time.
 */
package com.renvabex.mine.bean

data class GetMyCourseInfoBean(
    var courseNum: Int,
    var courseTime: Long,
    var zanNum: Int
)

/*
 * Holds one user's ranking entry, and every field is nullable, so any may be absent.
 */
package com.renvabex.course.bean

data class LearningRankBean(
    var id:Int?,
    var isEndNum: Int?,
    var isLike: Int?,
    var likeNum: Int?,
    var percent: Double?,
    var sectionNum: Int?,
    var userAvatar: String?,
    var userName: String?
)

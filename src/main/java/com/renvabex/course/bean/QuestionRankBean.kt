/*
 * Holds one user's entry in the question rank, and all seven fields are nullable and mutable.
 */
package com.renvabex.course.bean

data class QuestionRankBean(
    var id:Int?,
    var isLike: Int?,
    var likeNum: Int?,
    var submitNum: Int?,
    var userAvatar: String?,
    var userName: String?,
    var userScore: Int?
)

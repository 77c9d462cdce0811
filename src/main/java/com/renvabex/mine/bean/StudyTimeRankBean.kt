/*
 * Holds one user's row in the study-time leaderboard; every field is nullable.
 */
package com.renvabex.mine.bean

data class StudyTimeRankBean(
    var id: Int?,
    var isLike: Int?,
    var likeNum: Int?,
    var studyTime: Int?,
    var userAvatar: String?,
    var userName: String?,
    var ranking: Int?,
)

package com.renvabex.course.bean

/**
 * Fields are nullable but have no defaults, so every argument is required.
 */
data class UserQuestionBean(
    var homeworkLogScore: Int?, // 得分
    var id: Int?, // 作业ID
    var score: Int?, // 总分
    var title: String?, // 作业标题
    var userScore: Int? // 选项分数
)

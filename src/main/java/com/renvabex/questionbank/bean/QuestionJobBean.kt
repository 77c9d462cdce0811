package com.renvabex.questionbank.bean

/**
 * type uses the QUESTION_TYPE values in QuestionConstant; Options has no default.
 */
data class QuestionJobBean(
    var id: Int = 0,
    var title: String?, //题目
    var type: Int = 0, //题目类型 1:判断 2:单选 3:多选
    var img: String?,   //图片链接
    var score: Int = 0,     //分数
    var Options: ArrayList<QuestionOptionsBean>,
)

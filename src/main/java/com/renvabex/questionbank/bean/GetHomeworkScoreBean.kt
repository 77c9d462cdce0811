package com.renvabex.questionbank.bean

/**
 * All fields are nullable despite the 0 defaults, so readers must handle null.
 */
data class GetHomeworkScoreBean(
    var allowLogNum: Int? = 0,
    var grade: Int? = 0,    //当前成绩等级 1.优 2.良 3.及格 4.不及格
    var isLock: Int? = 0,   //是否被锁定 0.否 1.是
    var isPass: Int? = 0,   //1.通过 0.未通过
    var logId: Int? = 0,    //记录id  0.未开练  >0.已开始
    var logNum: Int? = 0,
    var score: Int? = 0,    //当前分数
    var userScore: Int? = 0,    //用户累计所得分数
    var courseIsEnd: Int? = 0,
)

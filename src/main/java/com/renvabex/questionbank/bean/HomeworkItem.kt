/*
 * Holds a homework's id, title, total score and question count.
 */
package com.renvabex.questionbank.bean

data class HomeworkItem(
    var id: Int = 0,
    var title: String?, //标题
    var jobScore: Int? = 0, //试题总分
    var jobNum: Int? = 0,   //试题数量
)

/*
 * Pairs homework summary with its question list, whose entries may be null.
 */
package com.renvabex.questionbank.bean

data class QuestionBean(
    var homeworkItem: HomeworkItem?,
    var jobItems: ArrayList<QuestionJobBean?>
)

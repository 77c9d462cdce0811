/*
 * Holds one item's title, score, type, image, correct answer, user answer and option strings, all
 * nullable.
 */
package com.renvabex.questionbank.bean

import java.util.ArrayList

data class WrongJobBean(
    var jobTitle: String?,
    var jobScore: Int?,
    var jobType: Int?,
    var jobImg: String?,
    var answer: String?,
    var userAnswer: String?,
    var optionList: ArrayList<String>?
)

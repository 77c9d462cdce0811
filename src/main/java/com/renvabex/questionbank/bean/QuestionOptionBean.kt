/*
 * Holds an option's integer id, nullable text and integer answer; id and answer default to zero.
 */
package com.renvabex.questionbank.bean

data class QuestionOptionBean(
    var optionId: Int = 0,
    var option: String?,
    var answer: Int = 0
)

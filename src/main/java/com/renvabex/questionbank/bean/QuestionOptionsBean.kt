/*
 * Wraps exactly one non-null QuestionOptionBean in a property named Option.
 */
package com.renvabex.questionbank.bean

data class QuestionOptionsBean(
    var Option: QuestionOptionBean
)

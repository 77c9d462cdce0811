/*
 * Carries a mutable list of integer certificate ids; equality compares that list.
 */
package com.renvabex.questionbank.bean

import java.util.ArrayList

data class QuestionSubmitResultBean(
    var certificateIds: ArrayList<Int>
)

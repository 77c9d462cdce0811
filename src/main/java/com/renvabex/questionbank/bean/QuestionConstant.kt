/*
 * Shared constants for question types, grade levels, type labels and option letters.
 */
package com.renvabex.questionbank.bean

import com.renvabex.common.utils.getString
import com.renvabex.questionbank.R

object QuestionConstant {
    const val QUESTION_TYPE_TRUE_OR_FALSE = 1//判断题
    const val QUESTION_TYPE_SINGLE = 2//单选题
    const val QUESTION_TYPE_MULTIPLE = 3//多选题

    val TEST_GRADE_EXCELLENT = 1
    val TEST_GRADE_GOOD = 2
    val TEST_GRADE_PASS = 3
    val TEST_GRADE_NO_PASS = 4

    /**
     * Ordered like type codes 1 to 3, at indexes 0 to 2; resolved on first object access.
     */
    val questionTypeStr = arrayOf(getString(R.string.question_true_or_false), getString(R.string.question_single_choice), getString(R.string.question_multiple_choise))
    /**
     * Letters for up to fourteen options.
     */
    val indexList = arrayListOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N")
}

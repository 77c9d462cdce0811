/*
 * Groups four Int grade codes, numbered 1 to 4, as shared values.
 */
package com.renvabex.mine.bean

object MineConstant {
    //未答题
    val CER_GRADE_NO_QUESTION: Int = 1

    //及格
    val CER_GRADE_JIGE: Int = 2

    //良好
    val CER_GRADE_LIANGHAO: Int = 3

    //优秀
    val CER_GRADE_YOUXIU: Int = 4
}

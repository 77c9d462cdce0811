/*
 * Numeric codes that tell hot-bought courses apart from hot-learning courses.
 */
package com.renvabex.course.bean

object CourseConstant {//热购的课程
    var HOT_BUY_COURSE = 1
    //热学的课程
    var HOT_LEARNING_COURSE = 2

}

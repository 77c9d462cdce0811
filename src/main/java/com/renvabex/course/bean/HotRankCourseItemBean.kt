/*
 * Pairs an Int hotType with a nullable list of CourseBean, so callers must handle a null list.
 */
package com.renvabex.course.bean

import com.renvabex.reusemodule.db.course.CourseBean

data class HotRankCourseItemBean(var hotType:Int, var list:ArrayList<CourseBean>?)

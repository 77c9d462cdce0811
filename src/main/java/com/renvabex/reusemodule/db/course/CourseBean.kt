/*
 * Room entity for course_list that stores one course row per user; userId is filled from
 * UserUtils.getId() whenever a bean is built without one.
 */
package com.renvabex.reusemodule.db.course

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.renvabex.general.utils.UserUtils

/**
 * cId sits outside the constructor, so equals and copy ignore it, and a bean left at cId 0 gets a
 * fresh generated key on insert.
 */
@Entity(tableName = "course_list")
data class CourseBean(
    var id: String? = "",
    var title: String? = "",
    var subtitle: String? = "",
    var img: String? = "",
    var catId: String? = "",
    var sectionNum: Int? = 0,
    var studyNum: Int? = 0,
    var isEnd: Int? = 0,
    var isLearnIn: Int? = 0,
    var isLearnOut: Int? = 0,
    var percent: Float? = 0f,
    var certificateId: Int? = 0,
    var buyNum: Int? = 0,
    var price: Int? = 0,
    var buyStatus: Int? = 0,
    var userId:Int= UserUtils.getId()
) {
    // 为什么需要id 因为 放进数据库的时候 这个id 属于主键
    @PrimaryKey(autoGenerate = true)
    var cId: Long = 0
}

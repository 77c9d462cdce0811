/*
 * Room access to course_list: a bulk insert, category reads and deletes filtered by both catId and
 * the given userId, and unfiltered reads and deletes over every user's rows.
 */
package com.renvabex.reusemodule.db.course

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CourseDao {

    /**
     * REPLACE only triggers on a cId clash, so reinserting new beans (cId 0) for a category adds
     * rows unless that category was cleared first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCourseList(courseList: List<CourseBean>)

    /**
     * 获取所有数据
     */
    @Query("SELECT * FROM course_list")
    fun getCourseAllList(): List<CourseBean>

    /**
     * 根据id 获取数据
     */
    @Query("SELECT * FROM course_list where catId = :catId and userId= :userId")
    fun getCourseListByCatId(userId:Int,catId: String): List<CourseBean>

    /**
     * 根据id删除数据
     */
    @Query("DELETE FROM course_list where catId = :catId and userId= :userId")
    fun clearCourseListByCatId(userId:Int,catId: String)

    /**
     * 删除所有数据
     */
    @Query("DELETE FROM course_list")
    fun clearAllData()
}

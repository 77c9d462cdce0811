/*
 * Declares Room queries over CategoryClassBean rows: per-user delete and read, full wipe, and
 * batch insert.
 */
package com.renvabex.reusemodule.db.categoryClass

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CategoryClassDao {
    /**
     * 删除指定用户的分类数据
     * [userId]
     */
    @Query("delete from CategoryClassBean where userId = :userId")
    fun clearCategoryClassList(userId: Int)

    @Query("delete from CategoryClassBean ")
    fun clearAllData()

    @Query("select * from CategoryClassBean where userId = :userId")
    fun getCategoryClassList(userId: Int): List<CategoryClassBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategoryClass(categoryClasss: List<CategoryClassBean>)
}

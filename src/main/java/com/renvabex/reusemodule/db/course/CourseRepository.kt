/*
 * Suspend wrappers that run every CourseDao call on Dispatchers.IO, taking the current user from
 * UserUtils.getId() at call time; clearAllData removes all users' rows, and one shared instance is
 * built lazily.
 */
package com.renvabex.reusemodule.db.course

import android.content.Context
import com.renvabex.common.utils.isVEmpty
import com.renvabex.general.utils.UserUtils
import com.renvabex.reusemodule.db.AppDaoBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 课程信息本地数据操作类
 */
class CourseRepository private constructor(private val courseDao: CourseDao) {

    //将数据添加到数据库
    suspend fun addCourseList(courseList: ArrayList<CourseBean>) {
        withContext(Dispatchers.IO) {
            courseList.forEach {
                // 如果id是无效的，则不该插入数据库 无效的数据 没有什么意义
                if (it.id.isVEmpty()) {
                    // Returning from withContext ends the whole block, so one entry whose id
                    // isVEmpty flags skips the insert for the entire list, e.g. two valid beans
                    // plus one blank id write nothing.
                    return@withContext
                }
            }
            courseDao.insertCourseList(courseList)
        }
    }

    // 清除数据库数据
    suspend fun clearAllData() {
        withContext(Dispatchers.IO) {
            courseDao.clearAllData()
        }
    }

    //删除课程列表
    suspend fun deleteCategoryList(catId: String) {
        withContext(Dispatchers.IO) {
            courseDao.clearCourseListByCatId(UserUtils.getId(), catId)
        }
    }

    /**
     * 根据当前用户及分类ID获取相应的数据
     */
    suspend fun getCourseListByCatId(catId: String): List<CourseBean> {
        return withContext(Dispatchers.IO) {
            courseDao.getCourseListByCatId(UserUtils.getId(), catId)
        }
    }

    companion object {
        // 使用单例设计模式，保证数据库操作类初始化只有一次
        @Volatile
        private var instance: CourseRepository? = null
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each building a repository, and @Volatile lets other threads see the stored
                // instance.
                instance ?: CourseRepository(
                    AppDaoBase.getInstance(context).courseDao()
                )
                    .also { instance = it }
            }

    }
}

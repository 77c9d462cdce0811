/*
 * Wraps CategoryClassDao in a shared singleton that runs each call on Dispatchers.IO, so callers
 * can use it from the main thread without blocking it. Reads and per-user deletes are scoped to
 * the current user id.
 */
package com.renvabex.reusemodule.db.categoryClass

import android.content.Context
import com.renvabex.general.utils.UserUtils
import com.renvabex.reusemodule.db.AppDaoBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryClassRepository private constructor(private val categoryDao: CategoryClassDao) {
    companion object {
        @Volatile
        private var instance: CategoryClassRepository? = null

        /**
         * Double-checked locking shares one repository, built over the shared database's category
         * DAO.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: CategoryClassRepository(
                    AppDaoBase.getInstance(context).categoryClassDao()
                ).also { instance = it }
            }
    }

    /**
     * UserUtils.getId() is read at call time, so results follow the current user.
     */
    suspend fun getCategoryList(): List<CategoryClassBean> {
        return withContext(Dispatchers.IO) {
            categoryDao.getCategoryClassList(UserUtils.getId())
        }
    }

    suspend fun deleteCategoryList() {
        withContext(Dispatchers.IO) {
            categoryDao.clearCategoryClassList(UserUtils.getId())
        }
    }

    /**
     * Rows keep whatever userId each bean carries; this method does not read the current user.
     */
    suspend fun addCategoryList(categoryClassList: ArrayList<CategoryClassBean>) {
        withContext(Dispatchers.IO) {
            categoryDao.insertCategoryClass(categoryClassList)
        }
    }
    /**
     * Unlike deleteCategoryList, this removes every user's rows.
     */
    suspend fun clearAllData() {
        withContext(Dispatchers.IO) {
            categoryDao.clearAllData()
        }
    }
}

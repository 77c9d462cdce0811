/*
 * Defines the Room database that stores category and course tables, and hands out one shared
 * instance for the process. Callers go through getInstance, which builds the database lazily on
 * first use. The two DAO accessors then give access to the tables.
 */
package com.renvabex.reusemodule.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.renvabex.reusemodule.db.categoryClass.CategoryClassBean
import com.renvabex.reusemodule.db.categoryClass.CategoryClassDao
import com.renvabex.reusemodule.db.course.CourseBean
import com.renvabex.reusemodule.db.course.CourseDao

@Database(
    entities = [CategoryClassBean::class, CourseBean::class],
    version = 2,
    exportSchema = false
)
abstract class AppDaoBase : RoomDatabase() {

    abstract fun categoryClassDao(): CategoryClassDao

    abstract fun courseDao(): CourseDao

    companion object {
        @Volatile
        private var instance: AppDaoBase? = null

        fun getInstance(context: Context): AppDaoBase {
            // The unlocked read skips locking once the database is built; the second check inside
            // the lock stops two racing threads from each building one.
            instance ?: synchronized(this) {
                instance ?: buildDataBase(context).also { instance = it }
            }
            return instance!!
        }

        private fun buildDataBase(context: Context): AppDaoBase {
            // Any schema version change that lacks a migration drops and recreates the tables, so
            // stored rows are lost.
            return Room.databaseBuilder(context, AppDaoBase::class.java, "shanghaoke-database")
                .fallbackToDestructiveMigration()
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                })
                .build()

        }
    }
}

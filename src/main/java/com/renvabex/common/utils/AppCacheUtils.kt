/*
 * Clears and measures the app's storage: internal cache, files, databases, shared preferences,
 * external cache and paths the caller gives. Most clean methods resolve a directory and pass it to
 * deleteFilesByDirectory, which deletes files recursively but leaves every directory in place.
 * deleteFolderFile is the variant that can also remove directories. getCacheFile collects the
 * directories that getCacheSize sums through getFolderSize and then hands to getFormatSize. No
 * state is kept, so each call walks the file system afresh.
 */
package com.renvabex.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import java.io.File

@SuppressLint("SdCardPath")
object AppCacheUtils {

    // 用于清除ArrayList<File>的所有文件
    fun clearCacheSize(files: ArrayList<File>) {
        for (f in files) {
            deleteFilesByDirectory(f)
        }
    }

    // 用于获取ArrayList<File>的所有大小
    @Throws(Exception::class)
    fun getCacheSize(files: ArrayList<File>): String {
        // Running byte total across all given roots; each root adds its getFolderSize, so a
        // missing root or a plain-file root adds 0.
        var d = 0L
        for (file in files) {
            d += getFolderSize(file)
        }
        return getFormatSize(d)
    }


    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    fun cleanInternalCache(context: Context) {
        deleteFilesByDirectory(context.cacheDir)
    }

    /**
     * 清除本应用所有数据库(/data/data/com.xxx.xxx/databases)
     *
     * @param context
     */
    fun cleanDatabases(context: Context) {
        // The path is built from the fixed /data/data prefix plus the package name. Only files
        // inside are deleted, so the databases directory and any subfolders remain.
        deleteFilesByDirectory(File("/data/data/" + context.packageName + "/databases"))
    }


    /**
     * 按名字清除本应用数据库
     *
     * @param context
     * @param dbName
     */
    fun cleanDatabaseByName(context: Context, dbName: String?) {
        // Removes one named database through the framework's deleteDatabase, unlike
        // cleanDatabases, which deletes every file under the directory.
        context.deleteDatabase(dbName)
    }

    /**
     * * 清除本应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     *
     * @param context
     */
    fun cleanSharedPreference(context: Context) {
        deleteFilesByDirectory(File("/data/data/" + context.packageName + "/shared_prefs"))
    }

    /**
     * 清除/data/data/com.xxx.xxx/files下的内容
     *
     * @param context
     */
    fun cleanFiles(context: Context) {
        deleteFilesByDirectory(context.filesDir)
    }


    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    fun cleanExternalCache(context: Context) {
        // The external cache is touched only when storage reports MEDIA_MOUNTED; in any other
        // state the call does nothing.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            deleteFilesByDirectory(context.externalCacheDir)
        }
    }

    /**
     * 清除自定义路径下的文件，使用需小心，请不要误删。而且只支持目录下的文件删除
     *
     * @param filePath
     */
    fun cleanCustomCache(filePath: String?) {
        deleteFilesByDirectory(File(filePath))
    }

    /**
     * 清除本应用所有的数据
     *
     * @param context
     * @param filepath
     */
    fun cleanApplicationData(context: Context, vararg filepath: String) {
        // Runs in this order: internal cache, external cache, databases, shared preferences,
        // files, then each custom path as given. Every step removes files only, so the directory
        // tree survives.
        cleanInternalCache(context)
        cleanExternalCache(context)
        cleanDatabases(context)
        cleanSharedPreference(context)
        cleanFiles(context)
        for (filePath in filepath) {
            cleanCustomCache(filePath)
        }
    }

    /**
     * 删除方法 这里只会删除某个文件夹下的文件，如果传入的directory是个文件，将不做处理 *
     *
     * @param directory
     */
    private fun deleteFilesByDirectory(directory: File?) {
        // A null, missing or non-directory argument is ignored, so a plain file passed here is
        // never deleted.
        if (directory != null && directory.exists() && directory.isDirectory) {
            for (item in directory.listFiles()) {
                if (item.isDirectory) {
                    // Recurses to delete the files in a subdirectory but never deletes the
                    // subdirectory itself, so emptied folders remain.
                    deleteFilesByDirectory(item)
                } else {
                    item.delete()
                }
            }
        }
    }

    /**
     * 清理，删除文件夹
     * @param filePath 文件夹路径
     * @param deleteThisPath 是否删除根目录
     */
    fun deleteFolderFile(filePath: String?, deleteThisPath: Boolean) {
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                if (file.isDirectory) { // 如果下面还有文件
                    val files: Array<File> = file.listFiles()
                    for (i in files.indices) {
                        // Children are always removed with deleteThisPath true, so the whole
                        // subtree goes, deepest entries first.
                        deleteFolderFile(files[i].getAbsolutePath(), true)
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) { // 如果是文件，删除
                        file.delete()
                    } else { // 目录
                        // Lists the directory again after its children were handled, and removes
                        // it only if that left it empty; a child that failed to delete keeps this
                        // folder. With deleteThisPath false the root is emptied but kept.
                        if (file.listFiles().size == 0) { // 目录下没有文件或者目录，删除
                            file.delete()
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // A failure here is printed and ends work on this path only; a parent call in the
                // recursion carries on with the next sibling.
                e.printStackTrace()
            }
        }
    }

    /**
     * 返回全部缓存文件夹
     */
    fun getCacheFile(context: Context): ArrayList<File> {
        // /storage/emulated/0/Android/data/com.xxx.xxx/cache
        val externalCacheDir = context.externalCacheDir
        // storage/emulated/0/Android/data/com.xxx.xxx/files/Alarms
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_ALARMS)
        //data/data/com.xxx.xxx/cache
        val cacheDir = context.cacheDir
        //data/data/com.xxx.xxx/databases
        val dbFile = File("/data/data/" + context.packageName + "/databases")
        // The order is external cache, external Alarms files directory, internal cache, databases.
        // The three context directories are added only when non-null, while the databases path is
        // always added even if it does not exist.
        val fileArrayList: ArrayList<File> = ArrayList()

        externalCacheDir?.let { fileArrayList.add(it) };
        externalFilesDir?.let { fileArrayList.add(it) };
        cacheDir?.let { fileArrayList.add(it) };
        fileArrayList.add(dbFile);
        return fileArrayList
    }


    //递归求取目录大小
    @Throws(Exception::class)
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            // For a plain file or an unreadable directory, listFiles gives null, reading its
            // indices throws, and the catch leaves size at 0. For example, a folder holding a
            // 100-byte file and a subfolder with a 50-byte file returns 150.
            val flist = file.listFiles()
            for (i in flist.indices) {
                size = if (flist[i].isDirectory) {
                    size + getFolderSize(flist[i])
                } else {
                    size + flist[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

}

/*
 * Holds the picture save location: basePath is the public Pictures directory, rootPath equals it
 * until set, and shareDir creates a share subfolder under rootPath on each call.
 */
package com.example.common.util.image.saveImage

import android.os.Environment
import java.io.File

/**
 * @Description 图片保存目录：公共图片目录下以应用命名的文件夹
 */
object ImageStorage {
    /** 应用的文件夹名，启动时设置 */
    var dirName = ""

    /** 公共图片目录 */
    val basePath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath

    /** basePath/dirName，启动时设置 */
    var rootPath = basePath

    fun imageDir(): String = rootPath

    /** 分享和保存的图片目录 */
    fun shareDir(): File = File(rootPath, "share").apply { mkdirs() }
}

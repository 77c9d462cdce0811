/*
 * Downloads an image through Glide's download-only request and copies the cached file into the
 * app's external files folder under a generated name. It then hands the copy's absolute path to a
 * callback, or an empty string on any failure. downLoadImage clears the shared filePath. The Glide
 * listener then calls getFileName and copy. copy sets filePath, and the listener reads it right
 * after a successful copy.
 */
package com.renvabex.common.utils

import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object DownloadUtils {

    /**
     * Absolute path of the most recent copy; set only by copy after a full write, and cleared at
     * the start of each download.
     */
    private var filePath = ""

    /**
     * Streams file into the "app" folder from getExternalFilesDir in 1024-byte chunks until read
     * returns -1. Returns false when external storage gives no folder or when any IOException is
     * thrown, including one from close; filePath changes only after a full write and flush.
     */
    private fun copy(context: Context, file: File, newFileName: String): Boolean {
        val dir = context.getExternalFilesDir("app") ?: return false
        val newFile = File( dir.absolutePath + File.separator + newFileName)
        var inputStream: FileInputStream? = null
        var fileOutputStream: FileOutputStream? = null

        try {
            try {
                // 从输入文件读取数据
                val buffer = ByteArray(1024)
                inputStream = FileInputStream(file!!)
                fileOutputStream = FileOutputStream(newFile)
                do {
                    val nRead = inputStream.read(buffer)
                    if (nRead == -1) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, nRead)
                } while (true)

                fileOutputStream.flush()
                filePath = newFile.absolutePath
            } finally {
                inputStream?.close()
                fileOutputStream?.close()
            }
        } catch (e: IOException) {
            return false
        }
        return true
    }

    /**
     * Keeps only the extension of the last path segment: ".../photo.png" gives "sdgj" + current
     * millis + ".png", while ".../photo" gives the name with no extension.
     */
    private fun getFileName(url: String):String{
        //从.索引开始到结尾
        val name = url.substringAfterLast("/")
        val splitString = if (name.contains(".")) name.substring(name.lastIndexOf("."), name.length) else ""
        return "sdgj"+System.currentTimeMillis()+splitString
    }

    @SuppressLint("CheckResult")
    fun downLoadImage(context: Context, url: String, method: (String) -> Unit){
        filePath = ""
        // downloadOnly makes Glide hand back the cached File rather than a decoded image; preload
        // starts the request without a view.
        Glide.with(context).downloadOnly().load(url).listener(object: RequestListener<File>{
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>?,
                isFirstResource: Boolean
            ): Boolean {
                LogHelper.d("下载失败")
                method("")
                // Returning false lets Glide still notify its own target of the failure.
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if(resource.isVNotEmpty() && resource?.absoluteFile.isVNotEmpty()){
                    val fileName = getFileName(url)
                    if(copy(context,resource?.absoluteFile!!,fileName)){
                        method(filePath)
                    } else{
                        method("")
                    }
                } else{
                    method("")
                    return false
                }
                // Returning true marks the result as handled, so Glide does not pass it on to its
                // target.
                return true
            }

        }).preload()
    }
}

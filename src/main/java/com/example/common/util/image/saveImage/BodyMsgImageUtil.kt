/*
 * Renders a view group into a bitmap, or takes a given bitmap, and writes it to a timestamp-named
 * file, returning the saved path or an empty string on any failure. The two create methods pick
 * the image or share directory and pass the file to saveImg. saveImg sizes the bitmap, draws the
 * view into it and passes it to saveBitmapImage, which does the actual write. saveBitmapMsgImage
 * reuses that writer and can also broadcast a media scan for the new file.
 */
package com.example.common.util.image.saveImage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 将页面生成图片
 */
object BodyMsgImageUtil {

    /**
     * 将布局转为Bitmap
     */
    private fun saveImg(root: ViewGroup?, file: File): String {
        var bitmap: Bitmap? = null
        if (root != null) {
            // Clears the caller's view background for good; the view stays without it after this
            // call.
            root.background = null
            // Bitmap height is the sum of the direct children's heights, not the root's own
            // height; e.g. children of 100 and 250 px give a 350 px tall bitmap.
            var h = 0
            for (i in 0 until root.childCount) {
                h += root.getChildAt(i).height
            }
            // A view not yet laid out has zero width or child heights, so no bitmap is made and
            // the result is "".
            if (h != 0 && root.width != 0) {
                bitmap = Bitmap.createBitmap(root.width, h, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                // An Int tag is used as the fill colour in place of the removed background.
                if (root.tag is Int) {
                    canvas.drawColor(root.tag as Int)
                }
                root.draw(canvas)
            }
        }
        // Returns "" when root is null, unsized, or the write failed.
        return bitmap?.let { saveBitmapImage(it, file) } ?: ""
    }

    /**
     * 将布局转为Bitmap
     * 返回保存位置
     */
    fun createImgMsgImage(root: ViewGroup): String {
        // The img subfolder is created on demand; the mkdirs result is not checked.
        val parentPath = "${ImageStorage.imageDir()}${File.separator}img"
        val parentFolder = File(parentPath)
        if (!parentFolder.exists()){
            parentFolder.mkdirs()
        }
        // Millisecond timestamp name; two calls in the same millisecond target the same file, and
        // the later write replaces the earlier one.
        val fileName = "${System.currentTimeMillis()}.png"
        return saveImg(root, File(parentPath, fileName))
    }

    /**
     * 将布局转为Bitmap
     * 返回保存位置
     */
    fun createShareMsgImage(root: ViewGroup): String {
        val dirFile = ImageStorage.shareDir()
        val fileName = "${System.currentTimeMillis()}.png"
        return saveImg(root, File(dirFile, fileName))
    }

    /**
     * 将bitmap转为图片
     */
    fun saveBitmapImage(bitmap: Bitmap, file: File): String {
        // Any existing file at the target is deleted before writing.
        if (file.exists()) {
            file.delete()
        }
        val path = file.path
        var success = false
        if (!bitmap.isRecycled && path != null) {
            run {
                var dirParent: String? = null
                if (!TextUtils.isEmpty(path)) {
                    // Parent directory is taken up to the last "/"; a path like "/a.png" gives
                    // index 0, so no directory is created.
                    val lastIndex = path.lastIndexOf("/")
                    if (lastIndex > 0) {
                        dirParent = path.substring(0, lastIndex)
                    }
                }
                if (dirParent != null) {
                    val dir = File(dirParent)
                    if (!dir.exists() || !dir.isDirectory) {
                        try {
                            dir.mkdirs()
                        } catch (e: SecurityException) {
                            //ignore
                        }
                    }
                }
                val fout = File(path)
                try {
                    // use closes the stream even on error; success is set only when compress
                    // returns true.
                    FileOutputStream(fout).use { output ->
                        val isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                        if(isSuccess) {
                            output.flush()
                            success = true
                        }
                    }
                } catch (e: IOException) {
                    //ignore
                }
            }
        }
        // An IOException or a recycled bitmap leaves success false, so "" is returned.
        return if(success) file.path else ""
    }

    /**
     * 将bitmap转为图片
     * 返回保存位置
     */
    fun saveBitmapMsgImage(context: Context, bitmap: Bitmap, isSendBro: Boolean = true): String {
        val dirFile = ImageStorage.shareDir()
        val fileName = "${System.currentTimeMillis()}.png"
        val f = File(dirFile, fileName)
        val saveName = saveBitmapImage(bitmap, f)
        // The scan broadcast is sent only when the save succeeded and isSendBro is true, its
        // default.
        if (isSendBro && saveName.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(File(saveName))
            intent.data = uri
            context.sendBroadcast(intent)
        }
        return saveName
    }
}

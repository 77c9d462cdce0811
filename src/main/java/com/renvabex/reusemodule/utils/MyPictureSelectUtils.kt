/*
 * Gets an image from the system camera or gallery and saves a JPEG copy in the app cache,
 * optionally centre-cropped to a ratio and scaled to a size. getByCamera or getByAlbum starts the
 * system screen with a private request code. The calling activity must then forward its result to
 * onActivityResult, which reads the image, crops it if asked, and returns the saved path or an
 * empty string. The camera's target file is held in one shared field between these two steps, so
 * only the latest capture can be read back.
 */
package com.renvabex.reusemodule.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * @Description 选择图片：通过系统的拍照、相册页面取图，按需裁剪成指定大小，结果存到缓存目录
 */
object MyPictureSelectUtils {
    /** 拍照的请求码 */
    private const val GET_BY_CAMERA = 17

    /** 相册的请求码 */
    private const val GET_BY_ALBUM = 18

    /** 拍照的输出文件 */
    private var cameraFile: File? = null

    /**
     * 拍照
     */
    fun getByCamera(activity: Activity) {
        val file = File(activity.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        cameraFile = file
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, GET_BY_CAMERA)
    }

    /**
     * 从相册选择
     */
    fun getByAlbum(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(intent, GET_BY_ALBUM)
    }

    /**
     * 处理选图结果
     * @param isCut 是否裁剪：按 ratioWidth:ratioHeight 取中间部分，再缩放到 width x height
     * @return 图片文件路径，取消或失败时为空字符串
     */
    fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        isCut: Boolean,
        width: Int,
        height: Int,
        ratioWidth: Int,
        ratioHeight: Int
    ): String {
        if (resultCode != Activity.RESULT_OK) return ""
        val source: Uri = when (requestCode) {
            // An empty camera file means nothing was written, so it is treated like a cancel.
            GET_BY_CAMERA -> cameraFile?.takeIf { it.length() > 0 }?.let { Uri.fromFile(it) }
            GET_BY_ALBUM -> data?.data
            else -> null
        } ?: return ""
        val bytes = try {
            // A read error is printed and gives an empty result, and so does a null stream.
            activity.contentResolver.openInputStream(source)?.use { it.readBytes() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return ""
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return ""
        if (isCut) {
            // 按比例取中间部分
            var cropWidth = bitmap.width
            // For example, a 4000x3000 photo at ratio 1:1 first gets a 4000-pixel crop height,
            // which is too tall. It falls back to a 3000x3000 crop taken from x=500, y=0. Both
            // ratio values must be nonzero for these divisions.
            var cropHeight = cropWidth * ratioHeight / ratioWidth
            if (cropHeight > bitmap.height) {
                cropHeight = bitmap.height
                cropWidth = cropHeight * ratioWidth / ratioHeight
            }
            val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - cropWidth) / 2, (bitmap.height - cropHeight) / 2, cropWidth, cropHeight)
            // The crop is scaled to exactly width x height, whatever its own pixel size.
            bitmap = Bitmap.createScaledBitmap(cropped, width, height, true)
        }
        // The timestamped name makes every result a new file. Without isCut, the image keeps its
        // decoded size.
        val out = File(activity.cacheDir, "select_${System.currentTimeMillis()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return out.path
    }
}

/*
 * Sends one file as a signed multipart form POST and reports the result as a status bean instead
 * of throwing on network errors. getInstance lazily creates a single shared instance, so every
 * caller reuses one OkHttpClient. uploadFile blocks until the server responds or a timeout hits,
 * so it must run off the main thread.
 */
package com.renvabex.reusemodule.utils

import com.renvabex.reusemodule.bean.UploadDataBean
import com.renvabex.reusemodule.bean.UploadFileStatuBean
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * 上传服务
 */
class UploadFileUtil() {
    /**
     * In seconds; used for the connect, read and write timeouts.
     */
    val TIMEOUT = 20L
    lateinit var client: OkHttpClient

    init {
        client = OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build()
    }

    companion object {
        /**
         * Volatile so that a thread doing the unlocked first read sees a fully built instance.
         */
        @Volatile
        private var instance: UploadFileUtil? = null

        //双重校验锁获取一个uploadFileUtil实例
        fun getInstance() = instance ?: synchronized(this) {
            // The second check inside the lock stops two threads that both saw null from each
            // creating a client.
            instance ?: UploadFileUtil().also { instance = it }
        }
    }

    /**
     * The form key joins filePath and fileName with no separator, e.g. "img/" + "a.jpg" gives
     * "img/a.jpg".
     */
    fun uploadFile(uploadDataBean: UploadDataBean, file: File): UploadFileStatuBean {
        var status: UploadFileStatuBean
        var fileType = "multipart-formdata".toMediaTypeOrNull()
        var body = RequestBody.create(fileType, file)
        var requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", uploadDataBean.filePath + uploadDataBean.fileName)
                .addFormDataPart("AccessKeyId", uploadDataBean.appKey)
                .addFormDataPart("Policy", uploadDataBean.policy)
                .addFormDataPart("Signature", uploadDataBean.signature)
                .addFormDataPart("file", file.name, body)
                .build()
        val request = Request.Builder()
                .header("Content-Type", "image/jpg")
                .url(uploadDataBean.domain)
                .post(requestBody)
                .build()
        try {
            var response: Response = client.newCall(request).execute()
            // A non-2xx response becomes a failure whose message embeds the response's toString; a
            // 2xx response becomes a success.
            status = if (!response.isSuccessful) UploadFileStatuBean(false, "上传失败:$response")
            else UploadFileStatuBean(true, "上传成功")
            response.close()
        } catch (e: IOException) {
            e.printStackTrace()
            status = UploadFileStatuBean(false, "上传失败:${e.message}")
        }
        return status
    }
}

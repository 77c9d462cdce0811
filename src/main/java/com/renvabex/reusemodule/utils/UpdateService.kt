package com.renvabex.reusemodule.utils

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.FileProvider
import com.example.common.page.CurrentActivityCallback
import com.renvabex.common.utils.MyPermissionUtils
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.showToast
import com.renvabex.reusemodule.R
import com.renvabex.reusemodule.utils.downloadApk.DownloadListener
import com.renvabex.widget.view.showBtnDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 更新服务
 */
class UpdateService() {
    /**
     * Set only by the Context constructor; used for the package manager, the download service and
     * every startActivity call.
     */
    private var mContext: Context? = null
    var downloadListener: DownloadListener? = null
    private var mDownloadManager: DownloadManager? = null
    /**
     * Id returned by enqueue; each poll filters its query by this id.
     */
    private var downloadId: Long? = 0
    /**
     * File name inside the public Downloads folder, shared by the download request and installAPK.
     */
    var apkName: String? = null
    constructor(context: Context):this(){
        mContext = context
    }

    //检查下载状态
    private fun checkStatus() {
        // Runs once per poll, and each run opens and closes its own cursor.
        val query = DownloadManager.Query()
        //通过下载的id查找
        query.setFilterById(downloadId.isJudgeNull())
        val cursor = mDownloadManager?.query(query)
        // The rest of this method, including the next poll, runs only when a row exists for the
        // id, so polling stops once the row is gone.
        if (cursor?.moveToFirst().isJudgeNull()) {
            val status = cursor?.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            val size = cursor?.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val totalSize = cursor?.getLong(size.isJudgeNull())
            val completeSize = cursor?.getLong(status.isJudgeNull())
            val listener = downloadListener
            // Progress is sent only when both counts are positive, e.g. 1048576 of 5242880 bytes
            // calls downing(1048576, 5242880); while the total size is still unknown,
            // DownloadManager reports -1 and nothing is sent.
            if (listener != null && completeSize.isJudgeNull() > 0 && totalSize.isJudgeNull() > 0) {
                listener.downing(completeSize.isJudgeNull(), totalSize.isJudgeNull())
            }
            val status1 = cursor?.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))!!
            // Success notifies the listener and then installs; failure shows a toast and notifies
            // the listener; pending, running or paused states fall through to the next poll.
            when (status1) {
                //下载完成安装APK
                DownloadManager.STATUS_SUCCESSFUL -> {
                    downloadListener?.downloadSuccess()
                    installAPK()
                }
                DownloadManager.STATUS_FAILED -> {
                    showToast("更新失败")
                    downloadListener?.downFail()
                }
            }
            // Waits 300 ms off the main thread, then polls again on the main thread, until the
            // status is successful or failed.
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO){
                    //这里是延迟
                    delay(300)
                }
                if (status1 != DownloadManager.STATUS_SUCCESSFUL && status1 != DownloadManager.STATUS_FAILED)
                    checkStatus()
            }
        }
        // Closing here does not affect the scheduled poll, which queries a fresh cursor.
        cursor?.close()
    }


    /**
     * NEW_TASK is set because mContext may not be an Activity.
     */
    private fun installAPK() {
        val apkFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext!!, "com.renvabex.shanghaoke.fileprovider", apkFile)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            uri = Uri.fromFile(apkFile)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        }
        mContext?.startActivity(intent)
    }

    private fun startDownload(url: String?, name: String) {
        val isDownloadManagerAvailable: Boolean
        // The download provider counts as unavailable in any of three disabled states; in that
        // case a dialog opens its app details screen, falling back to the full app list if that
        // screen cannot be found, and no download starts.
        val state = mContext?.packageManager?.getApplicationEnabledSetting("com.android.providers.downloads")
        isDownloadManagerAvailable = (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED)
        if (!isDownloadManagerAvailable) {
            showBtnDialog("系统下载管理器被禁止，需手动打开",
                    "确定",
                    method = { dialog ->
                        dialog.dismiss()
                        try {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.parse("package:com.android.providers.downloads")
                            mContext?.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                            mContext?.startActivity(intent)
                        }
                    }
            )?.show()
            return
        }
        // Stored before enqueueing so that installAPK later resolves the same file.
        apkName = name
        // Roaming is not allowed, and the download shows a notification while running and after it
        // completes.
        val request = DownloadManager.Request(Uri.parse(url))
        // 漫游时不允许下载
        request.setAllowedOverRoaming(false)
        //下载中及下载完成后都显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        //设置下载描述
        request.setDescription("正在下载中...")
        //在系统下载界面中显示
        request.setVisibleInDownloadsUi(true)
        //设置下载到手机中的位置
        //SD卡的Download文件夹保存apk，注意：是下载到SD卡根目录的download文件夹里面，而不是自己应用包内部的download文件夹里面
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName)
        //获取下载服务
        mDownloadManager = mContext?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        //获取下载后的id
        downloadId = mDownloadManager?.enqueue(request)
        // Polling starts right after enqueue, on the caller's thread.
        checkStatus()
    }

    /**
     * An existing file is removed first, because DownloadManager would otherwise save under an
     * altered name and installAPK would open the old file.
     */
    private fun toDownload(url: String?, name: String) {
        val apkFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
        if (apkFile.exists()) {
            apkFile.delete()
        }
        startDownload(url, name)
    }

    /**
     * Any URL that does not begin with "http" (which also covers https) is rejected with a toast.
     * The listener is stored before the permission check, and a non-null current activity is
     * required.
     */
    fun download(url: String?, name: String, downloadListener: DownloadListener) {
        if (!url.isJudgeNull().startsWith("http") && !url.isJudgeNull().startsWith("https")) {
            showToast(getString(R.string.app_update_url_error)!!)
            return
        }
        this.downloadListener = downloadListener
        // 6.0以上需要动态申请权限
        if (!MyPermissionUtils.isPermission(CurrentActivityCallback.instance.curActivity!!, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showBtnDialog(getString(R.string.down_phone_write_permission)!!, getString(R.string.go_open)!!, getString(R.string.no_open)!!,
                    method = { dialog ->
                        dialog.dismiss()
                        MyPermissionUtils.startPermission(CurrentActivityCallback.instance.curActivity!!, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { toDownload(url, name) }
                    }
            )?.show()
            return
        }
        toDownload(url, name)
    }
}

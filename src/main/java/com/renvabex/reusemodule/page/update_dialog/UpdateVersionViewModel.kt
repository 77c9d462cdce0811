/*
 * Fetches the latest version record, decides whether to show an update dialog, and downloads the
 * installer while a progress dialog is shown. getVersion either passes the record to a caller
 * callback or sends it to judgeVersion. judgeVersion decides by the forced mode, a version
 * comparison and a per-version show time saved through MvSaveUtil. Confirming UpdateDialog calls
 * downloadApk, which uses the shared, lazily built updateService; cancelDownloadDialog detaches
 * that service's listener.
 */
package com.renvabex.reusemodule.page.update_dialog

import com.example.common.page.CurrentActivityCallback
import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.common.utils.AppUtils
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.showToast
import com.renvabex.general.data.MVVMConstant
import com.renvabex.reusemodule.R
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.bean.VersionBean
import com.renvabex.reusemodule.http.ReuseSubscription
import com.renvabex.reusemodule.utils.CompareVersion
import com.renvabex.reusemodule.utils.UpdateService
import com.renvabex.reusemodule.utils.downloadApk.DownloadListener

class UpdateVersionViewModel(baseView: IBaseView) : BaseViewModel(baseView) {

    // 下载安装包的服务
    val updateService: UpdateService by lazy {
        // The context is read from the root view on first use of updateService, and the !! throws
        // if there is no root view at that moment.
        UpdateService(baseView.getRootView()?.context!!)
    }

    /**
     * 获取最新版本信息
     * manualDetection 是否为手动检测更新
     */
    fun getVersion(manualDetection: Boolean, getVersionMethod: ((version: VersionBean) -> Unit)? = null) {
        // Only manual checks show the loading indicator, and a null result is dropped without any
        // feedback.
        flowRequest({ ReuseSubscription.getVersion() }, success = {
            if (it != null) {
                // When a callback is given, judgeVersion is skipped, so no dialog, toast or saved
                // time results.
                if (getVersionMethod.isVNotEmpty()) {
                    getVersionMethod?.invoke(it)
                } else {
                    judgeVersion(it, manualDetection)
                }
            }
        }, showLoading = manualDetection)
    }

    // 判断是否需要弹出更新弹窗
    private fun judgeVersion(versionBean: VersionBean, manualDetection: Boolean) {
        // Automatic checks in no-hint mode end here, before any comparison or save, while manual
        // checks go on.
        if (versionBean.forced == ReuseConstant.UPDATE_FORCED_NO_HINT &&  !manualDetection){
            return
        }
        val currentVersion = AppUtils.versionName
        // 判断当前app版本是否大于数据中的版本，为true代表当前版本较大，不用弹窗更新
        if (CompareVersion.compareVersions(currentVersion, versionBean.version).not()) {
            // The key appends the server version, so a new version has no saved time yet and shows
            // once automatically.
            val dataVersionTime =
                MvSaveUtil.getData(MVVMConstant.SHOW_UPDATE_VERSION_DIALOG + versionBean.version, "") //获取上一次显示更新弹窗的时间
            if (manualDetection) { // 点击检测更新的情况，肯定会显示
                showDialog(versionBean)
            } else {
                if (dataVersionTime.isVEmpty()) { // 从未显示过更新弹窗的情况
                    showDialog(versionBean)
                } else {
                    // 弱提示，1.点击检测更新才会弹出 2.不点击检测更新，则不弹出
                    if (versionBean.forced == ReuseConstant.UPDATE_FORCED_WEAK_HINT) return
                    // 良性提示，1.点击检测更新才会弹出 2.不点击检测更新，一天弹出一次
                    if (versionBean.forced == ReuseConstant.UPDATE_FORCED_BETTER_HINT) {
                        // The !! is reached only after the empty check above, so a time string is
                        // present here.
                        val oneDay = System.currentTimeMillis() - dataVersionTime!!.toLong()
                        // The limit is 86,400,000 ms: saved at 1,000 and now 86,401,001 gives
                        // 86,400,001, so the dialog shows again. Returning otherwise skips the
                        // save below, so the window counts from the last show.
                        if (oneDay > 24 * 60 * 60 * 1000) { // 如果时间已经超过一天，再弹出一次
                            showDialog(versionBean)
                        } else return // 一天内不弹出，也不改上次弹出的时间
                    } else if (versionBean.forced == ReuseConstant.UPDATE_FORCED_FORCED_UPDATE) { // 强制更新，每次都显示
                        // Any forced value other than the handled ones shows nothing but still
                        // reaches the save below.
                        showDialog(versionBean)
                    }
                }
            }
        } else { //  当前版本较大，不用更新
            if (manualDetection) {
                // Only a manual check tells the user that no newer version exists.
                showToast(getString(R.string.reuse_no_new_version)!!)
            }
        }
        // 保存本次检测的时间
        MvSaveUtil.saveData(
            MVVMConstant.SHOW_UPDATE_VERSION_DIALOG + versionBean.version,
            System.currentTimeMillis().toString()
        )
    }

    /**
     * 更新版本的弹窗
     */
    private fun showDialog(versionBean: VersionBean) {
        UpdateDialog(iBaseView?.getRootView()?.context!!, versionBean) {
            downloadApk(it)
        }.show()
    }

    /**
     * 下载安装包并显示进度弹窗
     */
    fun downloadApk(url: String) {
        // Captured by the listener, so all three callbacks share one dialog for each downloadApk
        // call.
        var updateProgressDialog: UpdateProgressDialog? = null
        updateService.download(
            url,
            "${getString(R.string.app_name)}.apk",
            object : DownloadListener {
                override fun downFail() {
                    // 下载失败，关闭弹窗
                    updateProgressDialog?.dismiss()
                }

                override fun downing(downSize: Long, totalSize: Long) {
                    // Created on the first progress event, when totalSize is known; later events
                    // only update the progress.
                    if (updateProgressDialog.isVEmpty()) {
                        updateProgressDialog = UpdateProgressDialog(
                            CurrentActivityCallback.getInstance()?.curActivity!!, totalSize
                        ) {
                            // Closing the dialog also clears the service listener, so later
                            // download events no longer reach this object.
                            updateProgressDialog?.dismiss()
                            updateService.downloadListener = null
                        }
                        updateProgressDialog?.show()
                    }
                    updateProgressDialog?.setDownloadData(downSize)
                }

                override fun downloadSuccess() {
                    // 下载成功，关闭弹窗
                    updateProgressDialog?.dismiss()
                }
            }
        )
    }

    /**
     * 销毁该下载器的监听
     */
    fun cancelDownloadDialog() {
        // Later download events stop reaching this listener, but an open progress dialog is not
        // dismissed here.
        updateService.downloadListener = null
    }

}

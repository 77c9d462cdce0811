package com.renvabex.reusemodule.utils.downloadApk

/**
 * Describe: 下载监听
 */
interface DownloadListener {
    // 下载完成
    fun downloadSuccess()

    // 下载失败
    fun downFail()

    // 下载中
    fun downing(downSize: Long, totalSize: Long)
}

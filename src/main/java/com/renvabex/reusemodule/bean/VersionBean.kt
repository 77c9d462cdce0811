/*
 * Holds one app version record: version strings, forced-update flag, download address and release
 * content.
 */
package com.renvabex.reusemodule.bean

data class VersionBean(
    var id: Int,
    var sysCnl: String,
    var version: String,//版本号
    var effVersion: String,
    var effVersionSign: Int,
    var forced: Int,//是否强制更新
    var downloadUrl: String,
    var content: String,
    var effTime: String
)

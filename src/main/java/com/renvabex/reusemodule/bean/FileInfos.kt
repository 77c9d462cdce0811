/*
 * Pairs a file's stored key with its original file name.
 */
package com.renvabex.reusemodule.bean

data class FileInfos(
        //存储的文件名
        var key: String,
        //原文件名
        var name: String
)

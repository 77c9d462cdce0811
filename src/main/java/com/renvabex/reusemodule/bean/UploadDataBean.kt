package com.renvabex.reusemodule.bean

/**
 * All eight fields are non-null, so each must be supplied when constructing.
 */
data class UploadDataBean(
    var appKey: String,         //授权appkey
    var policy: String,         //协议
    var signature: String,      //签名
    var domain: String,         //预览路径
    var endpoint: String,       //上传路径
    var filePath: String,       //上传文件路径
    var sourceFileName: String, //原名
    var fileName: String        //自动生成文件名
)

package com.renvabex.reusemodule.bean

import com.renvabex.general.http.base.BaseRequest

/**
 * 获取上传数据请求参数
 */
data class GetUploadDataRequest(
    var fileInfos: List<FileInfos>
) : BaseRequest()

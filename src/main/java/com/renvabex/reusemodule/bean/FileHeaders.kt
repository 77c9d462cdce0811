/*
 * Gson reads and writes CONTENT_Type under the JSON key CONTENT-TYPE.
 */
package com.renvabex.reusemodule.bean

import com.google.gson.annotations.SerializedName

data class FileHeaders(

    /**
     * 文件的上传MIME类型
     */
    @SerializedName("CONTENT-TYPE")
    var CONTENT_Type: String
)

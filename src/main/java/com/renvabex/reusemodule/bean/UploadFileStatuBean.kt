/*
 * Pairs a success flag with a non-null message string.
 */
package com.renvabex.reusemodule.bean

data class UploadFileStatuBean(
    var success: Boolean,
    var msg: String
)

/*
 * Holds one message record in which every field is nullable, including an optional
 * String-to-String extra map.
 */
package com.renvabex.mine.bean

data class MessageBean(
    var content: String?,
    var createTime: String?,
    var extra: MutableMap<String, String>?,
    var id: Int?,
    var isSee: Int?,
    var sendUserAvatar: String?,
    var sendUserName: String?,
    var type: Int?,
    var updateTime: String?
)

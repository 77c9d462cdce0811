package com.renvabex.course.bean

/**
 * @功能描述: 视频细节
 */
data class VideoDetailBean(
    var id: Int? = 0, // 唯一
    var assetId: String? = "",  // 视频Id
    var playType: String? = "", // 播放比例
    var url: String? = "", // 视频URL
    var encrypted: Int? = 0, // 是否加密
    var duration: Long? = 0, // 视频时长
    var videoSize: Long? = 0, // 文件大小
    var quality: String? = "" // 质量
)

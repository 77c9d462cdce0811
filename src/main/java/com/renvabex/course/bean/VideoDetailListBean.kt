package com.renvabex.course.bean

import java.util.ArrayList

/**
 * @功能描述: 视频详细信息
 */
data class VideoDetailListBean(
    var items: ArrayList<VideoDetailBean>?,
    var playAttr: Long
)

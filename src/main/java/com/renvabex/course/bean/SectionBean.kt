package com.renvabex.course.bean

/**
 * @功能描述: 课程视频章节
 */
data class SectionBean(
    var sectionId: String? = "", // 小节ID
    var chapterNO: String, // 章
    var sectionNO: Int? = 0, // 节
    var title: String? = "", // 小节标题
    /** *******视频相关字段******* **/
    var videoId: String? = "", // 视频ID
    var videoStatus: Int? = 0, // 视频学习进度
    /** *******作业相关字段******* **/
    var homeworkId: Int? = 0,  // 作业ID
    var homeworkTitle: String? = "", // 作业标题
    var homeworkStatus: Int? = 0, // 作业完成状态
    var homeworkLogNum: Int? = 0 // 作业提交次数
)

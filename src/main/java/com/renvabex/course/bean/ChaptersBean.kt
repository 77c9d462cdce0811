package com.renvabex.course.bean

import java.util.ArrayList

data class ChaptersBean(
    var chapterId: String,  // 章节id
    var chapterNO: Int,   // 章节号
    var title: String,   // 标题
    var isEnd: Int,   // 是否最后一章
    var Sections: ArrayList<SectionBean>  //小节
)

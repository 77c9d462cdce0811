/*
 * Opens the page named by a push click's type extra, or holds the click until the main page is
 * open. puchClickEvent opens the page at once when the main page is already open and otherwise
 * stores the map. judgePush later opens the stored click and clears it.
 */
package com.renvabex.general.utils

import android.content.Intent
import com.example.common.page.CurrentActivityCallback
import com.renvabex.common.utils.goPage

/**
 * @Description 推送点击：按 extra 的 type 打开页面；首页打开前收到的点击等首页打开后再处理
 * type 1/2 课程学习(typeId 为课程 id，2 打开测验成绩)，3 学习时长排行
 */
object PushClickHelper {

    private var pushMap: Map<String, String>? = null

    fun puchClickEvent(map: Map<String, String>) {
        if (CurrentActivityCallback.getInstance().isOpenMain) {
            openPage(map)
        } else {
            // Only the latest waiting click is kept; a newer click overwrites any earlier one.
            pushMap = map
        }
    }

    /** 首页打开后处理等待中的推送 */
    fun judgePush() {
        pushMap?.let {
            // The stored click is cleared before opening, so calling judgePush again does not
            // reopen the same page.
            pushMap = null
            openPage(it)
        }
    }

    private fun openPage(map: Map<String, String>) {
        val type = map["type"]
        // Any other type, or a missing type, opens nothing.
        when (type) {
            "1", "2" -> goPage("/course/course_learning", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) {
                it.extras.putString("courseId", map["typeId"])
                it.extras.putBoolean("isShowQuestion", true)
                if (type == "2") {
                    it.extras.putInt("isShowIndex", 1)
                }
            }
            "3" -> goPage("/mine/study_time_rank") {
                it.extras.putBoolean("isGoPage", true)
            }
        }
    }
}

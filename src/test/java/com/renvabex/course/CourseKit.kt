/*
 * Shared steps for the course-page tests: open the course detail page by route, start playback
 * past the mobile-data prompt, and reach the player views.
 */
package com.renvabex.course

import com.pili.pldroid.player.widget.PLVideoTextureView
import com.renvabex.common.utils.goPage
import com.renvabex.course.page.course_detail.CourseDetailActivity
import com.renvabex.device.Phone

/** 课程页测试的共用步骤：由路由打开课程详情、开始播放、读播放器 */
internal object CourseKit {
    const val PHONE = "13800000000"

    /** 应用内的课程行打开详情页的方式 */
    fun openDetail(phone: Phone, courseId: String): CourseDetailActivity {
        val before = phone.activity
        goPage("/course/detail") { it.withString("courseId", courseId) }
        // Requiring an activity different from the one before keeps this from returning a detail
        // page that was already on top.
        phone.waitFor { phone.activity !== before && phone.activity is CourseDetailActivity }
        phone.idle()
        return phone.activity as CourseDetailActivity
    }

    /** 路由经 ARouter 的线程池才打开页面：等 [name] 页到最上面 */
    fun Phone.waitPage(name: String) {
        waitFor { activity?.javaClass?.simpleName == name }
        idle()
    }

    /** 点播放；未连 Wi-Fi 时播放器先提示流量（自动播放时也是），点继续播放 */
    fun play(phone: Phone) {
        // Start is tapped only when the prompt is not already showing, and the prompt is dismissed
        // if it then appears. This covers both auto-play and tapped play.
        if (phone.find("btnRetry") == null) phone.tap("ivPlayStart")
        if (phone.find("btnRetry") != null) phone.tap("btnRetry")
    }

    val Phone.video get() = view("videoView") as PLVideoTextureView

    /**
     * This throws ClassCastException when the top activity is not the detail page.
     */
    val Phone.player get() = (activity as CourseDetailActivity).mBinding.mplayer
}

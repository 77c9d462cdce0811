package com.renvabex.course.page.course_detail.course_catalog

import androidx.viewpager.widget.ViewPager
import com.renvabex.course.CourseKit
import com.renvabex.course.CourseKit.waitPage
import com.renvabex.course.CourseKit.player
import com.renvabex.device.Phone
import com.renvabex.index.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The catalogue's chapters and sections, and what a tap on a section does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CourseCatalogTest {

    private val phone = Phone()

    /** Closes the app: a page left open would still take the live events of the next test */
    @After
    fun closeApp() = phone.close()

    @Test
    fun theCatalogueOpensOnTheResumeChapterAndLoadsOthersOnTap() {
        phone.boot()
        // 周八 stopped in c101's second chapter
        signIn("13800000005")
        CourseKit.openDetail(phone, "c101")
        assertEquals(1, (phone.view("sviewCommon") as ViewPager).currentItem)
        assertTrue(phone.texts().containsAll(listOf("01", "认识时间管理", "02", "实用方法", "2-1 四象限法则", "作业：四象限法则 · 随堂测验")))
        assertFalse(phone.texts().contains("1-1 为什么总是没时间"))
        assertTrue(phone.player.videoUrl!!.contains("vid-c101-3"))

        phone.tap("认识时间管理")
        assertTrue(phone.texts().containsAll(listOf("1-1 为什么总是没时间", "1-2 时间都去哪儿了")))
        phone.tap("1-2 时间都去哪儿了")
        assertTrue(phone.player.videoUrl!!.contains("vid-c101-2"))
    }

    @Test
    fun lockedSectionsAndSectionsOfAnUnboughtCourseAreRefused() {
        phone.boot()
        signIn(CourseKit.PHONE)
        // a locked course: the second section waits for the first one's video and homework
        CourseKit.openDetail(phone, "30b8f69319e66e024e9c8a66f27ffbd9")
        phone.tap("目录")
        phone.tap("1-2 组织架构介绍")
        assertTrue(phone.texts().contains("需要看完上一节视频并通过作业才能解锁哦"))
        assertTrue(phone.player.videoUrl!!.contains("vid-rz-1"))
        phone.back()

        // a paid course not bought: only the first section plays
        CourseKit.openDetail(phone, "c102")
        phone.tap("目录")
        phone.tap("1-2 创建第一张透视表")
        assertTrue(phone.texts().contains("购买课程后即可观看全部内容，是否去购买？"))
        assertTrue(phone.player.videoUrl!!.contains("vid-c102-1"))
        phone.tap("去购买")
        phone.waitPage("SettlementDetailActivity")
        assertEquals("c102", Phone.server.orders(CourseKit.PHONE).single().courseId)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

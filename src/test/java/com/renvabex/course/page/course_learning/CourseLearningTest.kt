package com.renvabex.course.page.course_learning

import android.view.View
import android.widget.TextView
import com.renvabex.course.CourseKit
import com.renvabex.course.CourseKit.PHONE
import com.renvabex.course.CourseKit.waitPage
import com.renvabex.device.Phone
import com.renvabex.index.fragments
import com.renvabex.index.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A course's progress and homework rankings, a learner's homework log, likes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CourseLearningTest {

    private val phone = Phone()

    /** Closes the app: a page left open would still take the live events of the next test */
    @After
    fun closeApp() = phone.close()

    /** The course's ranking row id of a learner (the server's enrollment id) */
    private fun rowId(phone: String) = Phone.server.progress(phone, "c101")!!.id

    /** Taps a learner's row on the homework ranking (both pages of the pager are laid out) */
    private fun Phone.tapRowOf(name: String) {
        val found = ArrayList<View>()
        fragments().filterIsInstance<QuestionRankFragment>().single().requireView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
        var row = found.single()
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        idle()
    }

    private fun likeCount(phone: Phone) = (phone.view("tv_like_number") as TextView).text.toString()

    @Test
    fun theLearnersAvatarsOpenTheProgressAndHomeworkRankings() {
        phone.boot()
        signIn(PHONE)
        CourseKit.openDetail(phone, "c101")
        phone.tap("llUserHead")
        phone.waitPage("CourseLearningActivity")
        assertTrue(phone.texts().containsAll(listOf("高效时间管理", "测验满分200分", "学习进度", "测验成绩")))
        // 孙七 finished; 周八 and 吴九 watched two sections and one
        assertEquals(listOf("孙七", "周八", "吴九"), phone.texts().filter { it in setOf("孙七", "周八", "吴九") }.take(3))
        assertTrue(phone.texts().containsAll(listOf("已完成", "已学完2节", "已学完1节")))

        phone.swipe("viewPager")
        assertTrue(phone.texts().containsAll(listOf("已提交2次", "满分")))
        phone.tapRowOf("周八")
        assertEquals("UserGradeDialog", phone.dialogs.single().javaClass.simpleName)
        assertTrue(phone.texts().containsAll(listOf("认识时间管理 · 随堂测验", "满分100分", "四象限法则 · 随堂测验", "未完成")))
    }

    @Test
    fun aLikeIsSentAfterAPauseAndASecondTapInTheMeantimeSendsNothing() {
        phone.boot()
        signIn(PHONE)
        CourseKit.openDetail(phone, "c101")
        phone.tap("llUserHead")
        phone.waitPage("CourseLearningActivity")
        phone.view("ll_like").performClick()
        phone.idle()
        assertEquals("1", likeCount(phone))
        assertEquals(0, Phone.server.likeNum(1, rowId("13800000004")))
        phone.waitFor(3_000) { Phone.server.likeNum(1, rowId("13800000004")) == 1 }

        phone.view("ll_like").performClick()
        phone.view("ll_like").performClick()
        phone.idle()
        Thread.sleep(1_500)
        phone.idle()
        assertEquals(1, Phone.server.likeNum(1, rowId("13800000004")))
        assertEquals("1", likeCount(phone))
    }

    @Test
    fun aLikeTheServerRefusesIsTakenBack() {
        phone.boot()
        signIn(PHONE)
        CourseKit.openDetail(phone, "c101")
        phone.tap("llUserHead")
        phone.waitPage("CourseLearningActivity")
        // the row's learner leaves the course before the like is sent
        val row = rowId("13800000004")
        Phone.server.store.enrollments.removeIf { it.id == row }
        phone.view("ll_like").performClick()
        phone.idle()
        assertEquals("1", likeCount(phone))
        phone.waitFor(3_000) { phone.find("tv_like_number")?.let { !it.isShown } ?: true }
        assertTrue(Phone.server.log.any { it.startsWith("POST /api/base/likes") && it.endsWith("400") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

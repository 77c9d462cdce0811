/*
 * Checks the answering page for section c101-s1 of course c101. openBank signs in and routes to
 * the page with a homework id. answer taps the given options on the current page and then presses
 * next, which submits on the last page. The tests cover a full submission graded by the server, a
 * skipped question blocking submission, the leave confirmation on back, and a homework id that the
 * server refuses.
 */
package com.renvabex.questionbank.page.question_bank

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.renvabex.device.Phone
import com.renvabex.questionbank.PHONE
import com.renvabex.questionbank.route
import com.renvabex.questionbank.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Answering a section's questions, one page each, and submitting them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuestionBankTest {

    private fun openBank(homeworkId: Int = 1): Phone = signedIn().apply {
        route("/questionbank/bank", "courseId" to "c101", "sectionId" to "c101-s1", "homeworkId" to homeworkId)
    }

    /** Picks the options shown with these texts on the current page, then goes on (submits on the last page). */
    private fun Phone.answer(vararg options: String) {
        // Each click goes to the option text's parent view, with an idle after each so the choice
        // is applied before the next one.
        options.forEach { (view(it).parent as View).performClick(); idle() }
        tap("btnNext")
    }

    @Test
    fun answeringEveryPageSubmitsAndShowsTheGrade() {
        val phone = openBank()
        assertTrue(phone.texts().contains("1/4"))
        // One option each for the first, second and fourth pages; the third page takes three.
        phone.answer("正确")
        phone.answer("频繁切换手头的工作")
        phone.answer("每天列出待办清单", "给任务设定优先级", "定期回顾时间花费")
        assertEquals("交卷", (phone.view("btnNext") as TextView).text.toString())
        phone.answer("回复闲聊消息")
        phone.tap("确认交卷")
        val log = Phone.server.homeworkLogs(PHONE).single()
        // Only the fourth answer is wrong, and the server scores the attempt 75.
        assertEquals(75, log.userScore)
        // the grade page shows the score the server computed
        phone.waitFor { phone.activity?.javaClass?.simpleName == "TestGradeActivity" && phone.texts().contains("75") }
    }

    @Test
    fun anUnansweredQuestionIsListedInsteadOfSubmitting() {
        val phone = openBank()
        phone.answer("正确")
        // Pressing next without a choice skips the second question.
        phone.tap("btnNext")
        phone.answer("每天列出待办清单")
        phone.answer("回复闲聊消息")
        assertTrue(phone.texts().contains("第2题还未作答，请作答后再交卷"))
        phone.tap("tvDialogRight")
        // The dialog's right button returns to index 1, the second page, where the skipped
        // question is.
        assertEquals(1, (phone.view("viewPager") as ViewPager).currentItem)
        // Nothing reaches the server while a question is unanswered.
        assertTrue(Phone.server.homeworkLogs(PHONE).isEmpty())
    }

    @Test
    fun backAsksBeforeLeaving() {
        val phone = openBank()
        // Back opens a confirmation: 继续答题 stays on the page and 退出 leaves it.
        phone.back()
        phone.tap("继续答题")
        assertTrue(phone.activity is QuestionBankActivity)
        phone.back()
        phone.tap("退出")
        assertTrue(phone.activity !is QuestionBankActivity)
    }

    @Test
    fun aChangedHomeworkIsReportedAndLeavesThePage() {
        // Homework id 99 is answered in full; the server refuses it, the update message shows, the
        // page closes, and no log is stored.
        val phone = openBank(homeworkId = 99)
        phone.answer("正确")
        phone.answer("集中处理邮件")
        phone.answer("所有事情都亲力亲为")
        phone.answer("浏览新闻")
        phone.tap("确认交卷")
        assertTrue(phone.texts().contains("测验内容已更新，请重新作答"))
        phone.tap("tvDialogRight")
        assertTrue(phone.activity !is QuestionBankActivity)
        assertTrue(Phone.server.homeworkLogs(PHONE).isEmpty())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

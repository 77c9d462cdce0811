/*
 * Checks the wrong-answer review page for a submitted attempt. Each test submits through the app's
 * request code, takes the single homework log the server stored, and opens the page by route with
 * that log's id. The first test expects one page, for the fourth question. The second also makes
 * question 3 wrong, so two pages follow, and the option numbers are shown as spaced letters.
 */
package com.renvabex.questionbank.page.error_course

import android.widget.TextView
import com.renvabex.device.Phone
import com.renvabex.questionbank.ONE_WRONG
import com.renvabex.questionbank.PHONE
import com.renvabex.questionbank.route
import com.renvabex.questionbank.signedIn
import com.renvabex.questionbank.submit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wrong answers of an attempt, one page each, with the right and the chosen letters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ErrorCourseTest {

    @Test
    fun theWrongQuestionShowsWithItsRightLetter() {
        val phone = signedIn()
        submit("c101", "c101-s1", 1, ONE_WRONG)
        val logId = Phone.server.homeworkLogs(PHONE).single().id
        phone.route("/questionbank/error_course", "courseId" to "c101", "sectionId" to "c101-s1", "logId" to logId)
        assertEquals("1/1", phone.text("tvProgress"))
        assertTrue(phone.texts().contains("一天中精力最充沛的时段，最适合安排："))
        assertEquals("B", phone.text("tvAnswer"))
        assertEquals("A", phone.text("tvUserAnswer"))
    }

    @Test
    fun everyWrongQuestionHasAPageAndMultipleLettersAreSpaced() {
        val phone = signedIn()
        // Adding a pair with key 103 replaces that question's answer, turning 1,2,4 into the wrong
        // 2,1 while keeping the question order.
        submit("c101", "c101-s1", 1, ONE_WRONG + (103 to "2,1"))
        val logId = Phone.server.homeworkLogs(PHONE).single().id
        phone.route("/questionbank/error_course", "courseId" to "c101", "sectionId" to "c101-s1", "logId" to logId)
        // 第一页是第3题（多选），第二页是第4题
        assertTrue(phone.texts().containsAll(listOf("1/2", "2/2", "以下哪些属于有效的时间管理习惯？", "一天中精力最充沛的时段，最适合安排：")))
        // Options 1,2,4 show as A B D, and the chosen 2,1 shows as A B, in letter order rather
        // than the order entered.
        assertEquals("A B D", phone.text("tvAnswer"))
        assertEquals("A B", phone.text("tvUserAnswer"))
    }

    /**
     * Reads the text of the TextView with the given view id.
     */
    private fun Phone.text(id: String) = (view(id) as TextView).text.toString()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

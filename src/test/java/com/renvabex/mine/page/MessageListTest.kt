/*
 * Opens the message list as a signed-in user and checks the unread dots and where each row leads.
 * dots reads the v_noread view of each row currently attached to the RecyclerView, in order, so
 * the expected lists describe the rows on screen from the top. Rows are tapped by their text. The
 * target page is recognised by its class name or by the extras on its intent.
 */
package com.renvabex.mine.page

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvabex.device.Phone
import com.renvabex.mine.MineKit
import com.renvabex.mine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Messages with an unread dot; a tap marks the row read and routes by the extra's type. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MessageListTest {

    @Test
    fun unreadMessagesShowADotAndTheRankMessageOpensTheRank() {
        val phone = Phone().boot()
        MineKit.signIn()
        MineKit.open(phone, "/mine/message_list")
        // The first two rows are unread and the third is read.
        assertEquals(listOf(true, true, false), dots(phone))
        phone.tap("本周学习时长排行榜已更新，看看你排第几名")
        // The rank page may open asynchronously, so the test waits for it instead of checking at
        // once.
        phone.waitFor { MineKit.top(phone) == "StudyTimeRankActivity" }
        // The rank page must be opened with isGoPage set to true.
        assertTrue(phone.activity!!.intent.getBooleanExtra("isGoPage", false))
        phone.back()
        // Back on the list, only the tapped row has lost its dot.
        assertEquals(listOf(false, true, false), dots(phone))
    }

    @Test
    fun courseMessagesOpenTheCourseAndTheQuizMessageItsSecondTab() {
        val phone = Phone().boot()
        MineKit.signIn()
        MineKit.open(phone, "/mine/message_list")
        phone.tap("《高效时间管理》新增随堂测验，快来挑战吧")
        // The course page is recognised by its courseId extra, and waiting also covers an
        // asynchronous open.
        phone.waitFor { phone.activity!!.intent.hasExtra("courseId") }
        val quiz = phone.activity!!.intent
        // The quiz message opens course c101 with isShowIndex 1.
        assertEquals(listOf("c101", 1), listOf(quiz.getStringExtra("courseId"), quiz.getIntExtra("isShowIndex", 0)))
        phone.back()
        phone.tap("恭喜你完成《沟通的艺术》全部内容，快去看看你的学习进度吧")
        phone.waitFor { phone.activity!!.intent.hasExtra("courseId") }
        val learning = phone.activity!!.intent
        // The completion message opens c105 with isShowIndex 0 and isShowQuestion true.
        assertEquals(listOf("c105", 0, true), listOf(learning.getStringExtra("courseId"), learning.getIntExtra("isShowIndex", 0), learning.getBooleanExtra("isShowQuestion", false)))
    }

    private fun dots(phone: Phone): List<Boolean> {
        val list = phone.view("recyclerView") as RecyclerView
        // childCount counts only attached rows, so rows scrolled off screen are left out.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.v_noread).visibility == View.VISIBLE }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

/*
 * Opens search from the home page's search bar and checks its three fragments. Typing shows the
 * suggestion fragment. Submitting shows the result fragment, colours the keyword in each title and
 * saves the keyword to history. The history fragment keeps at most thirty keywords newest first,
 * moves a repeated keyword to the top, and clears everything once the delete dialog is confirmed.
 * history() reads the saved list straight from MvSaveUtil storage.
 */
package com.renvabex.index.page.serach.serach_history

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.device.Phone
import com.renvabex.general.data.MVVMConstant
import com.renvabex.index.fragments
import com.renvabex.index.openMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search with suggestions and history, from the home page's search bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@OptIn(ExperimentalStdlibApi::class)
class SearchTest {

    private fun Phone.searchCalls() = Phone.server.log.count { it.startsWith("POST /api/course/courseSearch") }

    private fun history() = MvSaveUtil.getInfo(MVVMConstant.SEARCH_HISTORY, ArrayList::class.java)

    private fun Phone.openSearch() = openMain().apply { tap("searchLayout") }

    @Test
    fun typingSuggestsAndSubmittingListsTheMatchesHighlighted() {
        val phone = Phone().openSearch()
        assertEquals("SearchActivity", phone.activity!!.javaClass.simpleName)
        // Submitting with an empty search box sends no search request.
        phone.tap("tvMenuRight")
        assertEquals(0, phone.searchCalls())
        phone.type("etSearch", "管理")
        val think = phone.fragments().filterIsInstance<SearchThinkFragment>().single()
        assertTrue(think.isVisible && phone.texts().contains("高效时间管理"))
        phone.tap("tvMenuRight")
        val result = phone.fragments().filterIsInstance<SearchResultFragment>().single()
        assertTrue(result.isVisible)
        val title = phone.view("高效时间管理") as TextView
        // A single ForegroundColorSpan over the title marks the matched keyword.
        assertEquals(1, (title.text as Spanned).getSpans(0, title.length(), ForegroundColorSpan::class.java).size)
        assertEquals(listOf("管理"), history())
    }

    @Test
    fun historyKeepsThirtyNewestFirstAndMovesARepeatUp() {
        val phone = Phone().openSearch()
        val history = phone.fragments().filterIsInstance<SearchHistoryFragment>().single()
        (1..31).forEach { history.search("课程$it") }
        // 31 searches into a list capped at 30 drop the oldest, so 课程1 is gone and 课程31 comes
        // first.
        assertEquals((31 downTo 2).map { "课程$it" }, history())
        history.search("课程10")
        // 课程10 moves to the front instead of being added twice, so the size stays at 30.
        assertEquals(listOf("课程10", "课程31", "课程30"), history()!!.take(3))
        assertEquals(30, history()!!.size)
        // The history layout shows one child view per saved keyword.
        assertEquals(30, history.mBinding!!.historyLayout.childCount)
        phone.tap("ivDeleteHistory")
        phone.tap("tvDialogRight")
        // Confirming the delete dialog removes the saved history key entirely, not just its items.
        assertTrue(MvSaveUtil.isNull(MVVMConstant.SEARCH_HISTORY))
        assertFalse(history.mBinding!!.historyLayout.isShown)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

/*
 * Checks the coin bill list, opened from the account page's title button. openBills makes two
 * entries in different months: it fixes the test server's clock to the 15th of last month for the
 * top-up and restores the real clock before the purchase. The tests then check the month headers,
 * the type filter, the month picker dialog, the detail page and swipe-to-delete against the
 * server's bill records. The clock is also restored after each test, because all tests share the
 * server.
 */
package com.renvabex.order.page.bill

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.renvabex.device.Phone
import com.renvabex.order.OrderKit
import com.renvabex.order.OrderKit.PHONE
import com.renvabex.order.page.my_account.my_account.MyAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId

/** The coin ledger, grouped by month, filtered by type and month, with detail and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BillListTest {
    /**
     * Day 15 exists in every month, so withDayOfMonth cannot fail here.
     */
    private val lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(15)

    @After
    fun clock() {
        // Puts the shared server back on the real clock, even when a test fails midway.
        Phone.server.clock = Clock.systemDefaultZone()
    }

    /** A top-up last month and a purchase now; the list opened from the account page's title button. */
    private fun openBills(): Phone {
        val phone = Phone().boot()
        OrderKit.signIn()
        val zone = ZoneId.systemDefault()
        // Ten o'clock on that day in the local zone, so the top-up is stamped inside last month.
        Phone.server.clock = Clock.fixed(lastMonth.atTime(10, 0).atZone(zone).toInstant(), zone)
        OrderKit.topUp(3)
        Phone.server.clock = Clock.systemDefaultZone()
        OrderKit.buy("c102")
        phone.start(android.content.Intent(phone.app, MyAccountActivity::class.java))
        phone.idle()
        phone.tap("账单")
        return phone
    }

    /**
     * Builds a month header, padding the month to two digits, so month 3 appears as 03 after the
     * year.
     */
    private fun month(date: LocalDate) = "%d年%02d月".format(date.year, date.monthValue)

    @Test
    fun billsAreGroupedByMonthFilteredByTypeAndOpenTheirDetail() {
        val phone = openBills()
        val texts = phone.texts()
        assertTrue(texts.containsAll(listOf(month(LocalDate.now()), month(lastMonth), "购买课程-Excel 数据透视表实战", "充值-微信支付")))
        // The current month's header comes before the -30 purchase, which comes before last
        // month's header: newest month first, with each bill under its own month.
        assertTrue(texts.indexOf(month(LocalDate.now())) < texts.indexOf("-30") && texts.indexOf("-30") < texts.indexOf(month(lastMonth)))

        phone.tap("ll_type_screen")
        phone.tap("top_up_option")
        // The longer idle waits for the filtered list to reload.
        phone.idle(1000)
        assertEquals("充值", (phone.view("tv_type") as TextView).text.toString())
        assertFalse(phone.texts().contains("-30"))

        phone.tap("ll_content")
        assertEquals("BillDetailActivity", phone.activity!!.javaClass.simpleName)
        // The top-up's trade number must appear on the detail page, and single also asserts that
        // exactly one trade exists.
        assertTrue(phone.texts().containsAll(listOf("充值", "+30", "微信", "¥30", Phone.server.trades(PHONE).single().tradeNo)))
    }

    @Test
    fun aPickedMonthShowsOnlyItsBillsAndDeletingAsksFirst() {
        val phone = openBills()
        phone.tap("tv_time_screen")
        val pickers = ArrayList<NumberPicker>()
        // Collects every NumberPicker in the dialog depth first; the test treats the first one
        // found as the year and the second as the month.
        fun walk(v: View) { if (v is NumberPicker) pickers += v else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(phone.dialogs.last().window!!.decorView)
        pickers[0].value = lastMonth.year
        pickers[1].value = lastMonth.monthValue
        phone.tap("tv_confirm")
        phone.idle(1000)
        assertTrue(phone.texts().containsAll(listOf(month(lastMonth), "+30")))
        assertFalse(phone.texts().contains("-30"))

        OrderKit.swipeDelete(phone, "+30")
        // Cancelling the confirmation leaves every bill undeleted on the server.
        phone.tap("取消")
        assertFalse(Phone.server.bills(PHONE).any { it.deleted })
        // The second attempt taps the delete button by id and then confirms.
        phone.tap("ll_delete")
        phone.tap("确定")
        assertTrue(phone.dialogs.isEmpty())
        // The bill of type 1 is the top-up, the only +30 entry in the list.
        assertTrue(Phone.server.bills(PHONE).single { it.type == 1 }.deleted)
        assertFalse(phone.texts().contains("+30"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

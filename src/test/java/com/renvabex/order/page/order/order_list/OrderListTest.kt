/*
 * Checks the order list with two bought courses. openOrders signs in, tops up with plan 5, buys
 * c102 and c103 through OrderKit, and opens the list by route. search types into the field, sends
 * the IME search action as the keyboard's search key would, and waits; tv_cancel brings back the
 * full list. Deleting an order by swipe is checked on the server, which marks the order deleted
 * but keeps its purchase bill.
 */
package com.renvabex.order.page.order.order_list

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.renvabex.device.Phone
import com.renvabex.order.OrderKit
import com.renvabex.order.OrderKit.PHONE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My orders, searched by course title, deleted by a swipe, each opening its bill. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderListTest {
    private val excel = "Excel 数据透视表实战"
    private val ppt = "PPT 设计进阶"

    private fun openOrders(): Phone {
        val phone = Phone().boot()
        OrderKit.signIn()
        // Plan 5 is topped up so that the two purchases that follow pass.
        OrderKit.topUp(5)
        OrderKit.buy("c102")
        OrderKit.buy("c103")
        ARouter.getInstance().build("/order/order_list").navigation()
        phone.idle()
        return phone
    }

    private fun search(phone: Phone, text: String) {
        phone.type("et_search", text)
        (phone.view("et_search") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search runs on the editor action, not on typing, so the action is sent by hand; the
        // 1000 ms idle waits for the results.
        phone.idle(1000)
    }

    @Test
    fun ordersAreSearchedByTitleAndOpenTheirBill() {
        val phone = openOrders()
        assertTrue(phone.texts().containsAll(listOf(excel, ppt)))
        search(phone, "Excel")
        assertTrue(phone.texts().contains(excel))
        assertFalse(phone.texts().contains(ppt))
        phone.tap("tv_cancel")
        assertTrue(phone.texts().containsAll(listOf(excel, ppt)))

        phone.tap(excel)
        assertEquals("BillDetailActivity", phone.activity!!.javaClass.simpleName)
        // Tapping an order opens the bill of its purchase, paid from the balance.
        assertTrue(phone.texts().containsAll(listOf("购买课程", "-30", excel, "余额支付")))
    }

    @Test
    fun aSearchWithoutMatchSaysSoAndDeletingRemovesTheOrderOnly() {
        val phone = openOrders()
        search(phone, "不存在的课程")
        // The no-result view must be present after a search that matches nothing.
        assertTrue(phone.find("tv_no_search_result") != null)
        phone.tap("tv_cancel")

        OrderKit.swipeDelete(phone, ppt)
        phone.tap("确定")
        assertTrue(phone.dialogs.isEmpty())
        assertFalse(phone.texts().contains(ppt))
        assertTrue(Phone.server.orders(PHONE).single { it.courseId == "c103" }.deleted)
        // Both purchase bills, of type 3, stay undeleted: removing an order does not remove its
        // bill.
        assertEquals(2, Phone.server.bills(PHONE).count { it.type == 3 && !it.deleted })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

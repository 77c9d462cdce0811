/*
 * Checks paying for a course with coins on the settlement page, opened the way the course detail's
 * buy button opens it. The first test starts with no coins, so the page shows the shortfall and a
 * disabled pay button. Its top-up button leads to the account page, where a paid recharge adds 68
 * coins; back on the settlement page, the 30-coin purchase leaves 38, and the order and bill lists
 * show both steps. The second test tops up exactly 30 and listens on the event bus for the success
 * event.
 */
package com.renvabex.order.page.settlement.settlement_detail

import android.content.Intent
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.renvabex.device.Phone
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.order.OrderKit
import com.renvabex.order.OrderKit.PHONE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Buy a course with coins on the settlement page (and the whole coin chain: recharge, buy, order, bill). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettlementDetailTest {

    @After
    fun reset() = OrderKit.reset()

    @Test
    fun aPaidRechargeBuysTheCourseWhoseOrderAndBillAreListed() {
        val phone = Phone().boot()
        OrderKit.signIn()
        // An order for c102 is created first, and its number is passed in for the page to pay.
        OrderKit.openSettlement(phone, OrderKit.createOrder("c102"), "Excel 数据透视表实战", 30)
        assertTrue(phone.find("tv_insufficient") != null)
        assertFalse(phone.view("btn_confirm_pay").isEnabled)

        phone.tap("btn_top_up")
        assertEquals("MyAccountActivity", phone.activity!!.javaClass.simpleName)
        OrderKit.payStandInsPay()
        OrderKit.recharge(phone)
        assertEquals("PaySuccessDialog", phone.dialogs.last().javaClass.simpleName)
        // 68 coins come from the account page's preselected plan; no plan was tapped.
        assertEquals("68", (phone.view("tv_coin") as TextView).text.toString())
        // Closes the success dialog; back then returns to the settlement page, which now has
        // enough coins.
        phone.tap("btn_confirm")
        phone.back()

        assertTrue(phone.view("btn_confirm_pay").isEnabled)
        phone.tap("btn_confirm_pay")
        assertEquals("PaySuccessActivity", phone.activity!!.javaClass.simpleName)
        // 68 minus the 30 price leaves 38.
        assertEquals(38, Phone.server.coins(PHONE))
        assertTrue(Phone.server.progress(PHONE, "c102")!!.bought)
        ARouter.getInstance().build("/order/my_account").navigation()
        // Waits until the routed activity is on top, then idles so its balance has loaded.
        phone.waitFor { phone.activity?.javaClass?.simpleName == "MyAccountActivity" }
        phone.idle()
        assertEquals("38", (phone.view("tv_coin") as TextView).text.toString())

        ARouter.getInstance().build("/order/order_list").navigation()
        phone.idle()
        assertTrue(phone.texts().contains("Excel 数据透视表实战"))
        ARouter.getInstance().build("/order/bill_list").navigation()
        phone.idle()
        assertTrue(phone.texts().containsAll(listOf("购买课程-Excel 数据透视表实战", "-30", "充值-微信支付", "+68")))
        // Deleting the -30 purchase row removes only that row, and the server marks the type 3
        // bill deleted.
        OrderKit.swipeDelete(phone, "-30")
        phone.tap("确定")
        assertTrue(phone.dialogs.isEmpty())
        assertFalse(phone.texts().contains("-30"))
        assertTrue(Phone.server.bills(PHONE).single { it.type == 3 }.deleted)
    }

    @Test
    fun exactlyEnoughCoinsPayAndTellTheCoursePageItIsBought() {
        val phone = Phone().boot()
        OrderKit.signIn()
        OrderKit.topUp(3)
        val events = ArrayList<Int>()
        // observeForever receives every intent sent on that key without a lifecycle owner; each
        // intent's "what" extra is recorded, or -1 when it is missing.
        LiveEventBus.get("live_event_intent", Intent::class.java).observeForever { events += it.getIntExtra("what", -1) }
        OrderKit.openSettlement(phone, OrderKit.createOrder("c102"), "Excel 数据透视表实战", 30)
        // topUp(3) gives exactly the 30 the course costs, so the shortfall view is absent.
        assertTrue(phone.find("tv_insufficient") == null)
        phone.tap("btn_confirm_pay")
        assertTrue(events.contains(LiveEventConstant.COURSE_ORDER_PAY_SUCCESS))
        assertEquals("30学习币", (phone.view("tv_pay_success_number") as TextView).text.toString())
        // 30 minus 30 leaves a balance of exactly 0.
        assertEquals(0, Phone.server.coins(PHONE))
        assertTrue(Phone.server.progress(PHONE, "c102")!!.bought)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

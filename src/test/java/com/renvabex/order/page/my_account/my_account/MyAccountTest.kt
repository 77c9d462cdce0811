package com.renvabex.order.page.my_account.my_account

import android.content.Intent
import android.widget.TextView
import com.renvabex.device.Phone
import com.renvabex.order.OrderKit
import com.renvabex.order.OrderKit.PHONE
import com.renvabex.order.page.OrderModuleStartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Recharge coins with WeChat Pay or Alipay; the payment stand-ins answer unpaid unless a test says paid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyAccountTest {

    @After
    fun reset() = OrderKit.reset()

    private fun openAccount(): Phone {
        val phone = Phone().boot()
        OrderKit.signIn()
        phone.start(Intent(phone.app, OrderModuleStartActivity::class.java))
        phone.idle()
        return phone
    }

    @Test
    fun theModuleLauncherOpensThePlansAndAnUnpaidWechatRechargeLeavesTheBalance() {
        val phone = openAccount()
        assertEquals("MyAccountActivity", phone.activity!!.javaClass.simpleName)
        assertTrue(phone.texts().containsAll(listOf("6学习币", "328学习币", "128元")))
        val activity = phone.activity as MyAccountActivity
        // The plan at index 3 is selected as soon as the page opens, before any tap.
        assertEquals(3, activity.adapter!!.selectIndex)
        OrderKit.recharge(phone)
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        assertEquals("0", (phone.view("tv_coin") as TextView).text.toString())
        // The unpaid answer still leaves one trade on the server, with status 0, and no bill.
        assertEquals(0, Phone.server.trades(PHONE).single().status)
        assertTrue(Phone.server.bills(PHONE).isEmpty())
    }

    @Test
    fun alipayAnswersCancelledUntilPaidThenTheChosenPlanIsCreditedOnce() {
        val phone = openAccount()
        phone.tap("ll_alipay_pay")
        // Picks the 6-coin plan by its label, so this recharge is for 6 coins.
        phone.tap("6学习币")
        OrderKit.recharge(phone)
        // This first attempt runs before payStandInsPay, so Alipay also answers cancelled and no
        // coins arrive.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        assertEquals(0, Phone.server.coins(PHONE))

        OrderKit.payStandInsPay()
        OrderKit.recharge(phone)
        assertEquals("PaySuccessDialog", phone.dialogs.last().javaClass.simpleName)
        assertEquals("6", (phone.view("tv_coin") as TextView).text.toString())
        val paid = Phone.server.trades(PHONE).single { it.status == 1 }
        // The Alipay trade is recorded with pay type 2.
        assertEquals(2, paid.payType)
        // A second paid report for the same trade returns false and changes nothing: the balance
        // stays at 6 and there is only one bill of 6.
        assertFalse(Phone.server.markTradePaid(paid.tradeNo))
        assertEquals(6, Phone.server.coins(PHONE))
        assertEquals(listOf(6), Phone.server.bills(PHONE).map { it.coin })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

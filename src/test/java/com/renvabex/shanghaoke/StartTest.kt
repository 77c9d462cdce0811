/*
 * Covers what a fresh start shows: the agreement dialog and its decline path, the guide pager and
 * how it survives a rotation, and the clear-cache offer after repeated start-up crashes.
 */
package com.renvabex.shanghaoke

import com.renvabex.common.utils.AppUtils
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.device.Phone
import com.renvabex.general.data.MVVMConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The agreement on first launch, the guide, the clear-cache prompt after repeated crashes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    @Test
    fun agreeingOpensTheGuideWhoseLastPageStartsTheApp() {
        val phone = Phone().launch()
        assertEquals("AgreementDialog", phone.dialogs.single().javaClass.simpleName)
        phone.tap("tvDialogConfirm")
        assertEquals("GuideActivity", phone.activity!!.javaClass.simpleName)
        assertFalse(MvSaveUtil.getData(MVVMConstant.FIRST_AGREEMENT, true))
        // Two swipes reach the guide's last page, where the start button is.
        phone.swipe("viewPager")
        phone.swipe("viewPager")
        phone.tap("btnGuideStart")
        // The guide flag is keyed by the running version name, so finishing the guide marks only
        // this version as seen.
        assertFalse(MvSaveUtil.getData(MVVMConstant.FIRST_OPEN + AppUtils.versionName, true))
        assertEquals("MainActivity", phone.activity!!.javaClass.simpleName)
    }

    @Test
    fun theGuideKeepsItsPagesWhenThePhoneTurns() {
        val phone = Phone().launch()
        phone.tap("tvDialogConfirm")
        phone.swipe("viewPager")
        phone.swipe("viewPager")
        // Rotation recreates the guide from its saved state, and the start button must still be on
        // the page the swipes reached.
        phone.rotate()
        phone.tap("btnGuideStart")
        assertEquals("MainActivity", phone.activity!!.javaClass.simpleName)
    }

    @Test
    fun decliningAsksAgainAndAgreeingThereGoesOn() {
        val phone = Phone().launch()
        // Declining opens a second dialog instead of leaving the app.
        phone.tap("tvDialogCancel")
        assertEquals("NoAgreeAgreementDialog", phone.dialogs.last().javaClass.simpleName)
        phone.tap("agreeButton")
        assertTrue(phone.dialogs.isEmpty())
        assertEquals("GuideActivity", phone.activity!!.javaClass.simpleName)
    }

    @Test
    fun threeStartUpCrashesOfferToClearTheCache() {
        // A main page opened by an earlier test clears the crash counters 10 s later, in this test's store.
        Thread.sleep(maxOf(0, Phone.mainOpenedAt + 10_500 - System.currentTimeMillis()))
        val phone = Phone().boot()
        MvSaveUtil.saveData(MVVMConstant.FIRST_AGREEMENT, false)
        // Each call runs the app's default crash handler once, so three calls count three start-up
        // crashes.
        repeat(3) { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crash")) }
        assertEquals(3, MvSaveUtil.getData<Int>(MVVMConstant.MAIN_CRASH_NUMBER, 0))
        phone.launch()
        // phone.screen() is the failure message, so a failure shows what was on screen instead.
        assertTrue(phone.screen(), phone.texts().contains(phone.app.getString(R.string.app_crash_clear)))
        phone.tap(phone.app.getString(R.string.dialog_res_clear_cache_text))
        assertTrue(MvSaveUtil.getData(MVVMConstant.MAIN_CRASH_CLEAR, false))
        assertEquals("GuideActivity", phone.activity!!.javaClass.simpleName)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

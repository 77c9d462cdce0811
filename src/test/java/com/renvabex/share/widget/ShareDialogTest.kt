/*
 * Opens settings through ARouter, taps the share entry and then one item of the share dialog. Each
 * test checks the resulting toast and that the dialog has closed, and the copy test also reads the
 * system clipboard for the app's share link.
 */
package com.renvabex.share.widget

import android.content.ClipboardManager
import com.alibaba.android.arouter.launcher.ARouter
import com.renvabex.device.Phone
import com.renvabex.reusemodule.http.ReuseHttpUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Sharing the app from settings; the copy-link item puts the link on the clipboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShareDialogTest {

    @Test
    fun copyLinkPutsTheAppLinkOnTheClipboard() {
        val phone = Phone().boot()
        // Navigating needs no sign-in; idle lets Phone follow the settings activity onto its
        // stack.
        ARouter.getInstance().build("/mine/setting").navigation()
        phone.idle()
        phone.tap("llShareFriend")
        phone.tap("copyLinkItem")
        // primaryClip is null until something is copied, so the !! fails the test if the item
        // copied nothing.
        val clip = phone.app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(ReuseHttpUrls.SHARE_APP_H5URL, clip.getItemAt(0).text.toString())
        assertEquals(phone.app.getString(com.renvabex.share.R.string.share_copy_success), ShadowToast.getTextOfLatestToast())
        assertTrue(phone.dialogs.isEmpty())
    }

    @Test
    fun aSharedMomentReportsItsSuccess() {
        val phone = Phone().boot()
        ARouter.getInstance().build("/mine/setting").navigation()
        phone.idle()
        phone.tap("llShareFriend")
        phone.tap("momentsItem")
        assertEquals(phone.app.getString(com.renvabex.share.R.string.share_success), ShadowToast.getTextOfLatestToast())
        assertTrue(phone.dialogs.isEmpty())
    }

    /**
     * Reading Phone.server starts the shared stub server before this class's tests run.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

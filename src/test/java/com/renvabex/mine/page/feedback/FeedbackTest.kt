/*
 * Checks the feedback page end to end. Typed text enables submit, images come in through the album
 * picker and are uploaded, and submit leads to the success page while the server holds exactly one
 * feedback. addImage drives the picker and waits on the activity's mImages list. The first test
 * starts without storage permission, so there addImage also answers the app's permission prompt.
 */
package com.renvabex.mine.page.feedback

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.renvabex.device.Phone
import com.renvabex.mine.MineKit
import com.renvabex.mine.page.feedback.feedback.FeedbackActivity
import com.renvabex.mine.page.MineModuleStartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Feedback needs its text, takes up to 9 uploaded images, and ends on the success page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedbackTest {

    @Test
    fun feedbackWithTextAndAnImageReachesTheServer() {
        val phone = Phone().boot()
        // The photo is written before sign-in with permissions withheld, so the first album tap
        // meets the app's permission prompt.
        val photo = MineKit.photo(phone, granted = false)
        MineKit.signIn()
        // Started through the module's start activity, which is expected to land on
        // FeedbackActivity.
        phone.start(Intent(phone.app, MineModuleStartActivity::class.java))
        phone.idle()
        assertEquals("FeedbackActivity", MineKit.top(phone))
        assertFalse(phone.view("btnSubmit").isEnabled)
        phone.type("etQuestion", "视频偶尔卡顿")
        assertTrue(phone.view("btnSubmit").isEnabled)
        addImage(phone, photo)
        phone.tap("btnSubmit")
        assertEquals("FeedbackSuccessActivity", MineKit.top(phone))
        // single() also fails if more than one feedback reached the server.
        val sent = Phone.server.feedbacks().single()
        assertEquals("视频偶尔卡顿", sent.content)
        // The stored image is an uploaded URL, not the local file path.
        assertTrue(sent.imgs.single().contains("/upload/"))
        phone.tap("btnBack")
        // btnBack closes the success page and leaves no activity below it.
        assertEquals(null, phone.activity)
    }

    @Test
    fun theAddTileGoesAtNineImagesAndComesBackAfterADelete() {
        val phone = Phone().boot()
        val photo = MineKit.photo(phone)
        MineKit.signIn()
        MineKit.open(phone, "/mine/feedback")
        repeat(9) { addImage(phone, photo) }
        val images = phone.view("rvImages") as RecyclerView
        // Nine images fill the list, with no add tile left over.
        assertEquals(9, images.adapter!!.itemCount)
        assertTrue(phone.find("ll_upload_image") == null)
        phone.tap("iv_delete")
        // After a delete the count is still 9, and the check below finds the add tile back next to
        // the remaining images.
        assertEquals(9, images.adapter!!.itemCount)
        assertTrue(phone.find("ll_upload_image") != null)
    }

    private fun addImage(phone: Phone, photo: java.io.File) {
        // Held by reference so the wait below sees the list as the upload updates it.
        val images = (phone.activity as FeedbackActivity).mImages
        val count = images.size
        phone.tap("ll_upload_image")
        phone.tap("albumText")
        // without storage permission the app asks for it first, and the user allows it on the system's dialog
        if (phone.find("去开启") != null) {
            phone.tap("去开启")
            phone.answerPermissions(true)
        }
        phone.pick(photo)
        // Before the pick, the list holds the images plus one "add" entry, so its size equals the
        // image count after one more upload. For example, starting from [add] (size 1), the wait
        // ends once one real entry exists.
        phone.waitFor { images.count { it != "add" } == count }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

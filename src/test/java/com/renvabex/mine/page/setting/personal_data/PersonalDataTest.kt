/*
 * Checks the personal data page on a booted phone, against the shared test server. One test picks
 * a photo from the album and waits until the local user record carries an uploaded avatar path. It
 * then compares that path with the server account and the stored file, and edits the nickname
 * through the dialog. The other test shows that the nickname field caps its input, and that after
 * signing in as a second account the page offers no editing.
 */
package com.renvabex.mine.page.setting.personal_data

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.renvabex.device.Phone
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.MineKit
import com.renvabex.mine.MineKit.PHONE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The avatar picked, cropped, compressed, uploaded and saved; the nickname edited (15 characters at most). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PersonalDataTest {

    @Test
    fun aPickedAvatarIsUploadedAndANewNicknameSaved() {
        val phone = Phone().boot()
        val photo = MineKit.photo(phone)
        MineKit.signIn()
        MineKit.open(phone, "/mine/personal_data")
        phone.tap("llHead")
        phone.tap("albumText")
        phone.pick(photo)
        // This polls instead of asserting at once, because the local avatar changes only after the
        // steps that follow the pick have finished.
        phone.waitFor { UserUtils.getUserInfoBean()!!.avatar?.contains("/upload/") == true }
        val avatar = Phone.server.account(PHONE)!!.avatar
        assertEquals(avatar, UserUtils.getUserInfoBean()!!.avatar)
        // The stored file is looked up by whatever follows "/upload/"; for example, a path ending
        // in /upload/a1.jpg is looked up as a1.jpg.
        assertNotNull(Phone.server.uploadedFile(avatar.substringAfter("/upload/")))

        phone.tap("llNickname")
        phone.type("etContent", "学习达人")
        phone.tap("tvDialogRight")
        assertEquals("学习达人", Phone.server.account(PHONE)!!.name)
        assertEquals("学习达人", (phone.view("tvNickname") as TextView).text.toString())
    }

    @Test
    fun theNicknameKeepsFifteenCharactersAndAnInternalUserCannotEdit() {
        val phone = Phone().boot()
        MineKit.signIn()
        MineKit.open(phone, "/mine/personal_data")
        phone.tap("llNickname")
        // Seventeen characters are typed and the field keeps 15, so the excess is dropped as it is
        // entered.
        phone.type("etContent", "一二三四五六七八九十一二三四五六七")
        assertEquals(15, (phone.view("etContent") as EditText).text.length)
        phone.back()

        // Signs in as another seeded account without rebooting, so the same phone reopens the page
        // as that user.
        MineKit.signIn("13800000005")
        MineKit.open(phone, "/mine/personal_data")
        assertEquals(View.GONE, phone.activity!!.findViewById<View>(com.renvabex.mine.R.id.ivNext2).visibility)
        // Both rows must have no click listeners, so neither the avatar nor the nickname can be
        // tapped into an editor.
        assertFalse(phone.view("llHead").hasOnClickListeners() || phone.view("llNickname").hasOnClickListeners())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

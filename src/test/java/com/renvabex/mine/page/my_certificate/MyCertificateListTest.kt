package com.renvabex.mine.page.my_certificate

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.renvabex.device.Phone
import com.renvabex.mine.MineKit
import com.renvabex.mine.MineKit.PHONE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Certificates listed; one is rendered with its QR code into an image that can be saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyCertificateListTest {

    @Test
    fun aCertificateIsRenderedWithItsQrCodeAndSaved() {
        val phone = Phone().boot()
        MineKit.photo(phone)
        MineKit.signIn()
        val id = Phone.server.certificates(PHONE).single().id
        MineKit.open(phone, "/mine/my_certificate_list") { withInt("certificateId", id) }
        // the picture and its close button are on screen, not squeezed out by the share panel's spacer
        phone.waitFor { phone.screen().let { "#ivCertificate" in it && "#ivClose" in it } }
        MineKit.sees(phone, "已获得1张证书", "恭喜完成《沟通的艺术》全部学习，结业")
        assertNotNull((phone.view("ivCertificate") as ImageView).drawable)
        // the picture holds the whole card: as tall as the container drawn into it, QR code and bottom edge included
        val container = phone.activity!!.findViewById<View>(com.renvabex.mine.R.id.certificateContainer)
        assertEquals(container.height, ((phone.view("ivCertificate") as ImageView).drawable as BitmapDrawable).bitmap.height)
        assertNotNull((phone.activity!!.findViewById<ImageView>(com.renvabex.mine.R.id.qrCodeImage)).drawable)
        phone.tap("btnShowOff")
        phone.tap("saveImageItem")
        assertEquals("保存成功", MineKit.toast())
    }

    @Test
    fun noCertificateShowsTheEmptyPage() {
        val phone = Phone().boot()
        MineKit.signIn("13800000007")
        MineKit.open(phone, "/mine/my_certificate_list")
        MineKit.sees(phone, "暂无证书", "学完课程获得证书")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

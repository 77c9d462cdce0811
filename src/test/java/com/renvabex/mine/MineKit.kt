/*
 * Shared steps for the mine-module tests. signIn writes a user straight into UserUtils from a
 * test-server account and a freshly issued token, so pages open as signed in without the login
 * flow. open navigates by ARouter route and waits for a new top activity. api posts JSON to the
 * test server with the saved token and returns its data field. The remaining helpers read the
 * screen and the latest toast, or write a PNG into the app's files directory. signIn has to come
 * before api or before any page that needs the token.
 */
package com.renvabex.mine

import android.graphics.Bitmap
import android.graphics.Color
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.renvabex.device.Phone
import com.renvabex.general.bean.UserInfoBean
import com.renvabex.general.utils.UserUtils
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** 我的模块测试的共用步骤：登录、按路由打开页面、准备一张图片 */
internal object MineKit {
    const val PHONE = "13800000000"

    /** 以 [phone] 登录（不经登录页），用户信息取自服务端 */
    fun signIn(phone: String = PHONE) {
        // Throws a NullPointerException if the server has no account for the number.
        val account = Phone.server.account(phone)!!
        // isWechat is 1 when the account has a wechatOpenId and 2 otherwise; the token is issued
        // by the server, so requests made with it are accepted there.
        UserUtils.saveUserInfo(
            UserInfoBean(
                id = account.id, name = account.name, phone = phone, userType = account.userType,
                isWechat = if (account.wechatOpenId != null) 1 else 2, accessToken = Phone.server.issueToken(phone)
            )
        )
    }

    /** 像应用里一样按路由打开页面 */
    fun open(phone: Phone, route: String, extras: Postcard.() -> Unit = {}) {
        // Captured before navigating, so the wait below can tell the new page from the old one by
        // identity.
        val before = phone.activity
        ARouter.getInstance().build(route).apply(extras).navigation()
        // ARouter opens the page from its thread pool
        phone.waitFor { phone.activity !== before }
        // Idling after the switch lets the new page's start-up work run before the caller reads
        // its views.
        phone.idle()
    }

    /** 直接请求服务端（登录后带 token），返回 data */
    fun api(path: String, body: String): JsonElement {
        // With nobody signed in, the token header is sent as an empty string.
        val request = Request.Builder().url(Phone.server.baseUrl + path).header("token", UserUtils.getUserInfoBean()?.accessToken ?: "")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val answer = JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject
        // Any code other than 200 throws IllegalStateException carrying the whole answer, so the
        // failure shows the server's message.
        check(answer["code"].asInt == 200) { answer.toString() }
        return answer["data"]
    }

    /**
     * Simple class name of the top activity; throws if no activity is showing.
     */
    fun top(phone: Phone): String = phone.activity!!.javaClass.simpleName

    /** 屏幕上显示着这些文字（不然带着屏幕内容失败） */
    fun sees(phone: Phone, vararg texts: String) = assertTrue(phone.screen(), phone.texts().containsAll(texts.toList()))

    /**
     * Null when no toast has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** 相册里的一张照片：测试写进应用文件目录的 PNG，存储权限已给（[granted] 为 false 时未给） */
    fun photo(phone: Phone, name: String = "photo.png", granted: Boolean = true): File {
        // Storage and camera permissions are granted only when granted is true; with false, the
        // app has to ask for them itself.
        if (granted) shadowOf(phone.app).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
        )
        val file = File(phone.app.filesDir, name)
        // A 400×300 bitmap filled with a single colour is enough to produce a valid PNG for the
        // picker to hand back.
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 140, 220)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

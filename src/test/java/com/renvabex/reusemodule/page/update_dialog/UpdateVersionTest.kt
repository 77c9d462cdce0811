/*
 * Drives the app's update check against the stub server, which newer() sets to offer a version at
 * a forced level. The tests cover the main page at start-up, the settings page and the version
 * comparer. mainAsks() reruns the main page's automatic check by navigating to that page again.
 * downloadRequest() reads the latest job the app handed to the download manager. As the tests
 * trace them, level 1 asks once, level 2 asks once a day, level 3 asks every time without a close
 * button, and level 4 never asks on its own.
 */
package com.renvabex.reusemodule.page.update_dialog

import android.Manifest
import android.app.DownloadManager
import android.graphics.Rect
import com.alibaba.android.arouter.launcher.ARouter
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.device.Phone
import com.renvabex.general.data.MVVMConstant
import com.renvabex.reusemodule.SharedKit
import com.renvabex.reusemodule.utils.CompareVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowToast

/** The update check on the main page and in settings, each forced level, the download and its progress. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UpdateVersionTest {

    /**
     * Only the server's answer changes: a page that is already open sees it at its next check.
     */
    private fun newer(phone: Phone, version: String, forced: Int): Phone {
        Phone.server.setVersion(version, forced, "新增课程分享功能")
        return phone
    }

    /** 首页再次打开时的自动检测，返回是否弹出了更新框 */
    private fun mainAsks(phone: Phone): Boolean {
        // Dismissing first means the result reflects only a dialog opened by this check.
        phone.dialogs.forEach { it.dismiss() }
        ARouter.getInstance().build("/index/index").navigation()
        phone.idle()
        return phone.dialogs.any { it is UpdateDialog }
    }

    /** 应用交给系统下载管理器的最后一个下载 */
    private fun downloadRequest(): ShadowDownloadManager.ShadowRequest {
        val manager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)
        var id = 0L
        // Download ids grow, so the largest id in the cursor is the latest request; use closes the
        // cursor.
        manager.query(DownloadManager.Query()).use { if (it.moveToFirst()) do id = maxOf(id, it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))) while (it.moveToNext()) }
        return shadowOf(shadowOf(manager).getRequest(id))
    }

    @Test
    fun aNewerVersionIsOfferedOnTheMainPageAndDownloadedWithItsProgress() {
        // The server offers 1.2.0 at level 1 before launch, so the main page's start-up check
        // already shows the dialog.
        val phone = SharedKit.startToMain(newer(Phone().boot(), "1.2.0", 1))
        assertEquals("MainActivity", phone.activity!!.javaClass.simpleName)
        assertTrue(phone.dialogs.last() is UpdateDialog)
        assertTrue(phone.texts().containsAll(listOf("V1.2.0", "新增课程分享功能")))
        // the dialog keeps its layout's 300dp width, so its text is not wrapped and the update button is on screen
        assertTrue((phone.dialogs.last() as UpdateDialog).mBinding.btnUpdate.getGlobalVisibleRect(Rect()))
        // the storage permission is asked for first, then the device's download manager fetches the package
        phone.tap("btnUpdate")
        // The app's own prompt comes before the system permission dialog that answerPermissions
        // then grants.
        phone.tap("去开启")
        phone.answerPermissions(true)
        val request = downloadRequest()
        assertEquals(Phone.server.baseUrl + "download/shanghaoke-1.2.0.apk", request.uri.toString())
        phone.waitFor { phone.dialogs.lastOrNull() is UpdateProgressDialog }
        assertTrue(phone.texts().any { it.endsWith("%") })
        // at the end the progress closes and the installer is asked to open the downloaded file
        phone.waitFor { phone.outside.isNotEmpty() }
        assertTrue(phone.dialogs.none { it is UpdateProgressDialog })
        val install = phone.outside.last().second
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.renvabex.shanghaoke.fileprovider", install.data!!.authority)
        assertTrue(install.data!!.path!!.endsWith("/Download/上好课.apk"))
        // The file on disk matches the size the server reported, so the whole package was written.
        assertEquals(request.totalSize, java.io.File(request.destination.path!!).length())
    }

    @Test
    fun aDeniedPermissionLeavesTheDialogAndAFailedDownloadClosesItsProgress() {
        val phone = SharedKit.startToMain(newer(Phone().boot(), "1.2.0", 3))
        phone.tap("btnUpdate")
        phone.tap("去开启")
        phone.answerPermissions(false)
        assertEquals("请授予应用权限以获得更好的使用体验", ShadowToast.getTextOfLatestToast())
        assertTrue(phone.dialogs.last() is UpdateDialog)
        // Granting the permissions directly skips the prompt, so the second tap goes straight to
        // the download.
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        phone.tap("btnUpdate")
        phone.waitFor { phone.dialogs.lastOrNull() is UpdateProgressDialog }
        // Once the request reports failure, the app closes the progress dialog, shows a failure
        // toast and asks no installer to open anything.
        downloadRequest().status = DownloadManager.STATUS_FAILED
        phone.waitFor { phone.dialogs.none { it is UpdateProgressDialog } }
        assertEquals("更新失败", ShadowToast.getTextOfLatestToast())
        assertTrue(phone.outside.isEmpty())
    }

    @Test
    fun theWeakLevelAsksOnceAndTheNoHintLevelNever() {
        // At level 4, a newer 1.1.0 lets the app start with no dialog at all.
        val phone = SharedKit.startToMain(newer(Phone().boot(), "1.1.0", 4))
        assertTrue(phone.dialogs.isEmpty())
        newer(phone, "1.2.0", 1)
        assertTrue(mainAsks(phone))
        phone.tap("ivClose")
        // After a level 1 dialog is closed, the next check for the same version stays silent.
        assertFalse(mainAsks(phone))
    }

    @Test
    fun theFriendlyLevelAsksOnceADayAndTheForcedOneEveryTimeWithoutClose() {
        val phone = SharedKit.startToMain(newer(Phone().boot(), "1.3.0", 2))
        assertTrue(phone.dialogs.last() is UpdateDialog)
        assertFalse(mainAsks(phone))
        // a check that does not ask keeps the time it last asked
        val askedAt = (System.currentTimeMillis() - 23 * 3600_000L).toString()
        MvSaveUtil.saveData(MVVMConstant.SHOW_UPDATE_VERSION_DIALOG + "1.3.0", askedAt)
        assertFalse(mainAsks(phone))
        assertEquals(askedAt, MvSaveUtil.getData(MVVMConstant.SHOW_UPDATE_VERSION_DIALOG + "1.3.0", ""))
        // 25 hours ago is more than a day, so the next check asks again; the 23 hours above were
        // not.
        MvSaveUtil.saveData(MVVMConstant.SHOW_UPDATE_VERSION_DIALOG + "1.3.0", (System.currentTimeMillis() - 25 * 3600_000L).toString())
        assertTrue(mainAsks(phone))

        // Level 3 asks on every check, and its dialog has no close button and stays open after
        // back.
        newer(phone, "1.4.0", 3)
        assertTrue(mainAsks(phone))
        assertTrue(phone.find("ivClose") == null)
        phone.back()
        assertTrue(phone.dialogs.last() is UpdateDialog)
        assertTrue(mainAsks(phone))
    }

    @Test
    fun settingsChecksByHandAndMarksANewerVersion() {
        // With no newer version set, the server's seed data makes the manual check report the app
        // as current.
        val phone = Phone().boot()
        ARouter.getInstance().build("/mine/setting").navigation()
        phone.idle()
        phone.tap("llVersionUpgrade")
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertTrue(phone.dialogs.isEmpty())

        // Level 4 never asks by itself, yet a check by hand in settings still opens the dialog.
        newer(phone, "2.0.0", 4)
        ARouter.getInstance().build("/mine/setting").navigation()
        phone.idle()
        phone.tap("llVersionUpgrade")
        assertTrue(phone.dialogs.last() is UpdateDialog)
    }

    @Test
    fun versionsCompareNumberByNumber() {
        // compareVersions is true when the first version is at least the second. It compares each
        // dot-separated part as a number, so 10 beats 9, and "1.0" loses to "1.0.1" because its
        // missing part counts as lower than 1.
        assertTrue(CompareVersion.compareVersions("1.0.0", "1.0.0"))
        assertTrue(CompareVersion.compareVersions("1.10.0", "1.9.9"))
        assertFalse(CompareVersion.compareVersions("1.9.9", "1.10.0"))
        assertFalse(CompareVersion.compareVersions("1.0", "1.0.1"))
        assertTrue(CompareVersion.compareVersions("2.0", "1.99.99"))
    }

    /**
     * Reading Phone.server runs its lazy start once per run, so the stub server's address is set
     * as a system property before Robolectric creates the first application.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

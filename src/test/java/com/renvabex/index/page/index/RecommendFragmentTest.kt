package com.renvabex.index.page.index

import android.webkit.WebView
import com.renvabex.device.Phone
import com.renvabex.index.openMain
import com.renvabex.index.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The recommended modules the server's counts ask for, each with its courses. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RecommendFragmentTest {

    @Test
    fun theRecommendPageShowsTheModulesWithTheirCourses() {
        val phone = Phone().openMain()
        val texts = phone.texts()
        assertTrue(texts.containsAll(listOf("免费好课", "精选好课", "热门排行", "热购榜", "热学榜", "新课上线")))
        // handpicked, new and the two ranks carry their courses
        assertTrue(texts.containsAll(listOf("PPT 设计进阶", "数据分析思维", "Word 排版技巧")))
        // signed out: no will-learn or recently-learned module
        assertFalse(phone.find("clRoot")?.isShown ?: false)
        // a finger on the banner's picture opens its ad page
        phone.tap("banner")
        assertEquals("http://h5.course-app.example/activity/1", shadowOf(phone.view("webView") as WebView).lastLoadedUrl)
    }

    @Test
    fun aSignedInLearnerGetsTheWillLearnAndRecentEntrances() {
        val phone = Phone().boot()
        signIn("13800000000")
        phone.openMain()
        assertTrue(phone.view("ivWillCourse").isShown && phone.view("ivLatelyCourse").isShown)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

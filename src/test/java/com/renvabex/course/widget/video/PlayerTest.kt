/*
 * Plays a course section on a simulated phone and checks the player against the server. It covers
 * progress reports at the start and every ten seconds, resuming from the saved position, the
 * end-of-section prompt, the speed dialog, a course that refuses speed changes, and the
 * five-minute trial. That trial stops an unbought paid course at the 300-second position whatever
 * the speed. progressLog keeps only the server log lines added since this test instance was built.
 * The last test sends progress events straight through the live event bus to see which reports
 * reach the server.
 */
package com.renvabex.course.widget.video

import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.course.CourseKit
import com.renvabex.course.CourseKit.PHONE
import com.renvabex.course.CourseKit.player
import com.renvabex.course.CourseKit.video
import com.renvabex.course.CourseKit.waitPage
import com.renvabex.device.Phone
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.index.openMain
import com.renvabex.index.signIn
import com.renvabex.index.tapItem
import com.renvabex.order.OrderKit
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

/** A section's video with its progress reports, the playback speed, the 5-minute trial. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlayerTest {

    private val phone = Phone()

    /** Closes the app: a page left open would still take the live events of the next test */
    @After
    fun closeApp() = phone.close()

    /**
     * This is taken when the test instance is built, before boot, so it marks where this test's
     * log lines begin.
     */
    private val logFrom = Phone.server.log.size

    /** This test's progress reports, as the server logs them */
    private fun progressLog() = Phone.server.log.drop(logFrom).filter { it.startsWith("progress $PHONE") }

    @Test
    fun aSectionPlaysReportsItsProgressAndResumesWhereItStopped() {
        phone.boot()
        signIn(PHONE)
        phone.openMain()
        phone.tap("高效时间管理")
        phone.waitPage("CourseDetailActivity")
        CourseKit.play(phone)
        // After 25 s of play, the reports at 0, 9 and 20 s are read off each log line's playAttr
        // field.
        phone.idle(25_000)
        assertTrue(phone.video.isPlaying)
        // reported at the start and every 10 s: the position in seconds
        assertEquals(listOf(0, 9, 20), progressLog().map { it.substringAfter("playAttr=").substringBefore(' ').toInt() })
        phone.back()
        // The saved resume point is keyed by section id; after 25 s of play it is at least 25.
        val resume = Phone.server.progress(PHONE, "c101")!!.playAttr["c101-s1"]!!
        assertTrue(resume >= 25)

        phone.tap("高效时间管理")
        phone.waitPage("CourseDetailActivity")
        CourseKit.play(phone)
        // The prompt is matched as 00:00: followed by resume, which holds while resume is two
        // digits and under 60.
        assertTrue(phone.texts().contains("上次观看到 00:00:$resume"))
        // The position is in milliseconds and the resume point in seconds, hence the factor of
        // 1000.
        assertTrue(phone.video.currentPosition >= resume * 1000)
    }

    @Test
    fun aFinishedSectionIsReportedWatchedThenItsHomeworkOrTheNextSectionIsOffered() {
        phone.boot()
        signIn(PHONE)
        CourseKit.openDetail(phone, "c101")
        CourseKit.play(phone)
        // Seeking close to the end and then idling 4 s lets the section finish playing.
        phone.player.seekTo(297_000)
        phone.idle(4_000)
        assertTrue("c101-s1" in Phone.server.progress(PHONE, "c101")!!.watched)
        assertTrue(progressLog().last().endsWith("videoStatus=1"))
        assertTrue(phone.texts().containsAll(listOf("本节视频已看完，快去完成课后作业吧", "去写作业", "继续学习")))
        phone.tap("继续学习")
        assertTrue(phone.player.videoUrl!!.contains("vid-c101-2"))
        assertTrue(phone.video.isPlaying)
    }

    @Test
    fun theSpeedDialogSetsThePlayersSpeed() {
        phone.boot()
        signIn(PHONE)
        CourseKit.openDetail(phone, "c101")
        CourseKit.play(phone)
        phone.tap("ll_speed_max")
        phone.tap("1.5")
        assertEquals("1.5倍速播放", ShadowToast.getTextOfLatestToast())
        val from = phone.video.currentPosition
        phone.idle(2_000)
        // At 1.5x speed, 2000 ms of clock time moves the position about 3000 ms; the 150 ms
        // tolerance allows for uneven ticks.
        assertEquals(3_000.0, (phone.video.currentPosition - from).toDouble(), 150.0)
    }

    @Test
    fun aCourseThatForbidsSpeedChangeSaysSo() {
        phone.boot()
        signIn(PHONE)
        CourseKit.openDetail(phone, "c102")
        phone.tap("ll_speed_max")
        assertTrue(phone.texts().contains("该课程不支持倍速播放"))
        // The refusal appears as on-screen text, and no speed dialog opens.
        assertTrue(phone.dialogs.isEmpty())
    }

    @Test
    fun aPaidCourseNotBoughtStopsAtFiveMinutesWithTheBuyOverlay() {
        phone.boot()
        signIn(PHONE)
        phone.openMain()
        phone.tapItem("Excel 数据透视表实战")
        phone.waitPage("CourseDetailActivity")
        assertTrue(phone.texts().contains("30学习币购买课程"))
        CourseKit.play(phone)
        phone.idle(1_500)
        // 1.5 s into the trial, the countdown reads 04:59.
        assertTrue(phone.texts().any { it.startsWith("试看剩余 04:59") })
        phone.player.seekTo(298_000)
        phone.idle(3_000)
        assertFalse(phone.video.isPlaying)
        // Integer division means any position from 300000 to 300999 ms counts as the 300 s stop.
        assertEquals(300L, phone.video.currentPosition / 1000)
        assertTrue(phone.texts().containsAll(listOf("试看已结束，购买课程后可观看完整内容", "30学习币购买课程")))
    }

    @Test
    fun theTrialCountsPositionNotTimeAndEndsForABoughtCourse() {
        phone.boot()
        OrderKit.signIn(PHONE)
        CourseKit.openDetail(phone, "c106")
        CourseKit.play(phone)
        phone.tap("ll_speed_max")
        phone.tap("2.0")
        // Seeking to 290 s leaves 10 s of video before the trial mark.
        phone.player.seekTo(290_000)
        // 5 s of clock at twice the speed reach the 300 s mark
        phone.idle(5_500)
        assertFalse(phone.video.isPlaying)
        assertEquals(300L, phone.video.currentPosition / 1000)

        OrderKit.topUp(3)
        // The course is bought through OrderKit after a top-up, then the page is reopened so the
        // player loads with the bought state.
        OrderKit.buy("c106")
        CourseKit.openDetail(phone, "c106")
        CourseKit.play(phone)
        phone.player.seekTo(299_000)
        phone.idle(3_000)
        assertTrue(phone.video.isPlaying)
        // The position is past 300000 ms, so the trial stop no longer applies.
        assertTrue(phone.video.currentPosition > 300_000)
    }

    @Test
    fun aReportCarriesAtLeastOneSecondAndLongGapsAreNotReported() {
        phone.boot()
        signIn(PHONE)
        CourseKit.openDetail(phone, "c101")
        for (gap in listOf(0, 20, 21)) {
            // Each event reports position 5 with a gap of 0, 20 or 21 seconds, as if the player
            // had sent it.
            sendLiveEvent(LiveEventConstant.VIDEO_PLAY_PROGRESS) { it.putExtra("progress", 5); it.putExtra("intervalSecond", gap) }
            phone.idle()
        }
        // Only the playTime fields after playAttr=5 are kept. A gap of 0 is raised to 1, 20 is
        // sent as is, and 21 produces no report, so there are two entries.
        assertEquals(listOf("playTime=1", "playTime=20"), progressLog().map { it.substringAfter("playAttr=5 ").substringBefore(' ') }.filter { it.startsWith("playTime") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

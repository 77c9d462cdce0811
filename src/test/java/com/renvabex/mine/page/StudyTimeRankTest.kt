package com.renvabex.mine.page

import com.renvabex.device.Phone
import com.renvabex.mine.MineKit
import com.renvabex.mine.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The study-time rank shows my rank from the server; a like on a row reaches the server after its delay. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StudyTimeRankTest {

    @Test
    fun myRankShowsAndALikeIsSaved() {
        val phone = Phone().boot()
        MineKit.signIn()
        val rank = MineKit.api("api/rank/studyTimeRank", "{}").asJsonObject
        MineKit.open(phone, "/mine/study_time_rank")
        MineKit.sees(phone, phone.app.getString(R.string.mine_ranking_total_of, rank["userStudyTime"].asJsonObject["ranking"].asInt))
        val first = rank["items"].asJsonArray[0].asJsonObject["id"].asInt
        val likes = Phone.server.likeNum(3, first)
        phone.tap("ll_like")
        // the like is sent 800 ms of real time after the last tap
        phone.waitFor { Phone.server.likeNum(3, first) != likes }
        assertEquals(likes + 1, Phone.server.likeNum(3, first))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

/*
 * Shared helpers for the quiz tests. signedIn boots a phone and stores a signed-in user record
 * with a fresh server token. route opens a page by path with typed extras and then idles. submit
 * hands in answers through the app's own request code, blocking until the request returns.
 */
package com.renvabex.questionbank

import com.renvabex.common.utils.goPage
import com.renvabex.device.Phone
import com.renvabex.general.bean.UserInfoBean
import com.renvabex.general.utils.UserUtils
import com.renvabex.questionbank.http.QuestionbankSubscription
import kotlinx.coroutines.runBlocking

/** 测验页测试共用：已登录的用户、按路由开页（课程目录的传参方式）、经 App 的请求交卷 */
const val PHONE = "13800000000"

/**
 * The stored user has id 1 and the fixed number, and the token is issued by the shared server.
 */
fun signedIn(): Phone = Phone().boot().also {
    UserUtils.saveUserInfo(UserInfoBean(id = 1, phone = PHONE, accessToken = Phone.server.issueToken(PHONE)))
}

fun Phone.route(path: String, vararg extras: Pair<String, Any>) {
    // The runtime type of each extra picks the postcard method: an Int goes in as an int, an
    // ArrayList as an integer list keeping only its Int elements, and anything else as its string
    // form.
    goPage(path) { postcard ->
        extras.forEach { (key, value) ->
            when (value) {
                is Int -> postcard.withInt(key, value)
                is ArrayList<*> -> postcard.withIntegerArrayList(key, value.filterIsInstance<Int>().let { ArrayList(it) })
                else -> postcard.withString(key, value.toString())
            }
        }
    }
    idle()
}

/** 交卷：answers 为 题目id 到 1 起的选项序号（"1,3"） */
fun submit(courseId: String, sectionId: String, homeworkId: Int, answers: Map<Int, String>) = runBlocking {
    // Keys and values are passed as two lists in the map's iteration order, which for mapOf is
    // insertion order, so each answer stays beside its question id; the !! throws if the call
    // returns null.
    QuestionbankSubscription.homeworkSubmit(courseId, sectionId, homeworkId, ArrayList(answers.keys), ArrayList(answers.values))!!.code
}

/** c101-s1 四题，第4题答错（正确 B，选 A）：得 75 分，良好 */
val ONE_WRONG = mapOf(101 to "1", 102 to "3", 103 to "1,2,4", 104 to "1")

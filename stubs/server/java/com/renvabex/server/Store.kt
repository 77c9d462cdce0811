/*
 * Holds all state in plain lists and maps, with a separate counter per kind in nextId and "today"
 * taken from the settable clock. load builds categories, courses, medals, plans, ads and the
 * version from the seed JSON. It then replays each seed user's study log, progress and homework
 * through enrollment, submitHomework and checkCompletion, and marks the resulting certificates and
 * medals as seen. The JSON helpers give "", 0, false or an empty list for absent keys.
 */
package com.renvabex.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/** The server's whole state. Every access holds the Store's lock (StubServer takes it around each call). */
internal class Store(val baseUrl: String, val log: (String) -> Unit) {
    var clock: Clock = Clock.systemDefaultZone()
    private val random = SecureRandom()
    private val ids = HashMap<String, Int>()

    val accounts = ArrayList<Account>()
    val tokens = HashMap<String, Int>()
    val smsCodes = HashMap<Pair<String, Int>, SmsCode>()
    /** Sign-in auth codes seen ("wx-code-<n>", "ww-code-<n>") -> openId. */
    val authCodes = HashMap<String, String>()
    val categories = ArrayList<Category>()
    val courses = ArrayList<Course>()
    val enrollments = ArrayList<Enrollment>()
    val homeworkLogs = ArrayList<HomeworkLog>()
    val certificates = ArrayList<Certificate>()
    val medals = ArrayList<Medal>()
    val messages = ArrayList<Message>()
    /** (userId, type, dataId) of every like. */
    val likes = HashSet<Triple<Int, Int, Int>>()
    val plans = ArrayList<RechargePlan>()
    val trades = ArrayList<Trade>()
    val orders = ArrayList<Order>()
    val bills = ArrayList<Bill>()
    val feedbacks = ArrayList<Feedback>()
    val uploads = HashMap<String, Upload>()
    /** Upload signatures handed out: object key -> signature. */
    val signatures = HashMap<String, String>()
    val ads = ArrayList<JsonObject>()
    var version = JsonObject()

    class SmsCode(val code: String, val expiresAt: Long)

    // ---------------------------------------------------------------- small shared helpers

    fun nextId(kind: String): Int = (ids.getOrDefault(kind, 0) + 1).also { ids[kind] = it }
    fun today(): LocalDate = LocalDate.now(clock)
    fun stamp(time: LocalDateTime = LocalDateTime.now(clock)): String = time.format(STAMP)
    fun digits(n: Int) = (1..n).joinToString("") { random.nextInt(10).toString() }

    /** A full URL for a seed path like "img/c101.png". */
    fun url(path: String): String = if (path.isEmpty() || path.startsWith("http")) path else baseUrl + path

    fun accountByPhone(phone: String) = accounts.firstOrNull { it.phone == phone }
    fun accountById(id: Int) = accounts.first { it.id == id }
    fun accountByToken(token: String?): Account? =
        token?.let { tokens[it] }?.let(::accountById)?.takeIf { it.state == STATE_NORMAL }

    fun newToken(a: Account): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = a.id }

    fun course(id: String) = courses.firstOrNull { it.id == id }
    fun <T : Owned> byUser(phone: String, list: List<T>): List<T> =
        accountByPhone(phone)?.let { a -> list.filter { it.userId == a.id } } ?: emptyList()

    fun likeCount(type: Int, dataId: Int) = likes.count { it.second == type && it.third == dataId }
    fun isLiked(u: Account?, type: Int, dataId: Int) = if (u != null && Triple(u.id, type, dataId) in likes) 1 else 0

    fun setVersion(v: String, forced: Int, content: String) {
        version = version.deepCopy().apply {
            addProperty("id", get("id").asInt + 1); addProperty("version", v); addProperty("effVersion", v)
            addProperty("forced", forced); addProperty("content", content); addProperty("effTime", stamp())
            addProperty("downloadUrl", url("download/shanghaoke-$v.apk"))
        }
    }

    // ---------------------------------------------------------------- seed data

    fun load(text: String) {
        val root = JsonParser.parseString(text).asJsonObject
        root.arr("categories").forEach { categories += Category(it.s("id"), it.s("name"), it.i("type")) }
        root.arr("courses").forEach { courses += parseCourse(it) }
        root.arr("medals").forEachIndexed { n, it -> medals += Medal(it.i("id"), it.i("type"), it.s("name"), n + 1, it.i("threshold").toLong()) }
        root.arr("rechargePlans").forEach { plans += RechargePlan(it.i("id"), it.get("amount").asFloat, it.i("coin")) }
        root.arr("ads").forEach { ads += it.deepCopy().apply { addProperty("img", url(it.s("img"))) } }
        version = root.getAsJsonObject("version").deepCopy().apply { addProperty("downloadUrl", url(get("downloadUrl").asString)) }
        root.arr("users").forEach(::loadUser)
        root.arr("messages").forEach {
            val user = accountByPhone(it.s("phone"))!!
            val extra = it.getAsJsonObject("extra").entrySet().associate { (k, v) -> k to v.asString }
            messages += Message(nextId("message"), user.id, it.i("type"), it.s("content"), it.s("sendUserName"), url(it.s("sendUserAvatar")),
                extra, it.i("isSee"), stamp(LocalDateTime.now(clock).minusDays(it.i("daysAgo").toLong())))
        }
    }

    private fun parseCourse(o: JsonObject): Course {
        val chapters = o.arr("chapters").mapIndexed { ci, ch ->
            val sections = ch.arr("sections").mapIndexed { si, s ->
                val hw = s.getAsJsonObject("homework")?.let { h ->
                    Homework(h.i("id"), h.s("title"), h.i("allowLogNum"), h.arr("questions").map { q ->
                        Question(q.i("id"), q.s("title"), q.i("type"), q.i("score"), url(q.s("img")),
                            q.arr("options").mapIndexed { n, op -> Option(q.i("id") * 10 + n + 1, op.s("text"), op.get("right")?.asBoolean == true) })
                    })
                }
                Section(s.s("id"), ci + 1, si + 1, s.s("title"), s.s("videoId"), s.i("duration"), hw)
            }
            Chapter(ch.s("id"), ci + 1, ch.s("title"), sections)
        }
        return Course(o.s("id"), o.s("catId"), o.s("title"), o.s("subtitle"), o.s("img"), o.s("desc"), o.strs("detailImg"),
            o.i("price"), o.i("speedUp"), o.i("isLock"), o.i("type"), o.b("bixue"), o.b("handpick"), o.b("isNew"), o.b("removed"),
            o.i("isLearnIn"), o.i("isLearnOut"), o.s("createTime"), o.i("studyNum"), o.i("buyNum"), chapters)
    }

    /** A seed user and their history, run through the same rules as live calls (certificates and medals come out seen). */
    private fun loadUser(o: JsonObject) {
        val a = Account(o.i("id"), o.s("phone"), o.s("name"), o.s("avatar"), o.s("password").ifEmpty { null }, o.i("state"), o.i("userType"))
        ids["account"] = maxOf(ids["account"] ?: 0, a.id)
        a.wechatOpenId = o.s("wechatOpenId").ifEmpty { null }
        a.wecomOpenId = o.s("wecomOpenId").ifEmpty { null }
        accounts += a
        o.arr("studyLog").forEach { a.studyDays[today().minusDays(it.i("daysAgo").toLong())] = it.i("seconds").toLong() }
        o.arr("progress").forEach { p ->
            val c = course(p.s("courseId"))!!
            val e = enrollment(a, c)
            e.started = true
            e.watched += p.strs("watched")
            e.studySeconds = p.i("studySeconds").toLong()
            e.lastSectionId = p.s("lastSectionId").ifEmpty { null }
            e.lastSectionId?.let { e.playAttr[it] = p.i("playAttr").toLong() }
            p.arr("homework").forEach { h ->
                val s = c.sections.first { it.id == h.s("sectionId") }
                val answers = s.homework!!.questions.zip(h.strs("answers")).associate { (q, ans) -> q.id to ans }
                submitHomework(a, c, s, answers)
            }
            checkCompletion(a, c, e)
        }
        certificates.filter { it.userId == a.id }.forEach { it.isSee = 1 }
        checkMedals(a).forEach { a.medals[it] = true }
    }

    companion object {
        const val STATE_NORMAL = 999
        val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        private fun JsonObject.s(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asString ?: ""
        private fun JsonObject.i(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asInt ?: 0
        private fun JsonObject.b(k: String) = get(k)?.asBoolean == true
        private fun JsonObject.arr(k: String): List<JsonObject> = (get(k) as? JsonArray)?.map { it.asJsonObject } ?: emptyList()
        private fun JsonObject.strs(k: String): List<String> = (get(k) as? JsonArray)?.map { it.asString } ?: emptyList()
    }
}

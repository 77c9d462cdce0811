/*
 * Keeps each user's learning progress in memory. uploadData adds at most 20 seconds per call to
 * the enrollment and to the day's total. It marks a section watched only when videoStatus is 1 and
 * the course is free or bought. checkCompletion then issues one graded certificate once the steps
 * are all done, and checkMedals records newly reached thresholds as unseen. Rankings, likes and
 * counters are recomputed from these lists on every request.
 */
package com.renvabex.server

import com.google.gson.JsonParser
import kotlin.math.roundToInt

/** Per-user progress: study reports, course completion and certificates, medals, rankings and likes, my courses, counters. */

internal const val NOT_STARTED = 0
internal const val FINISHED = 1
internal const val LEARNING = 2

private const val LIKE_COURSE_RANK = 1
private const val LIKE_HOMEWORK_RANK = 2
private const val LIKE_STUDY_TIME_RANK = 3

internal fun Store.enrollmentOf(u: Account, c: Course) = enrollments.firstOrNull { it.userId == u.id && it.courseId == c.id }

internal fun Store.enrollment(u: Account, c: Course) =
    enrollmentOf(u, c) ?: Enrollment(nextId("enrollment"), u.id, c.id).also { enrollments += it }

/** The user starts learning the course: counted once in its studyNum. */
internal fun Store.touch(u: Account, c: Course): Enrollment = enrollment(u, c).apply {
    if (!started) c.studyNum++
    started = true
    lastActive = clock.millis()
}

/** CourseBean.isEnd: 0 not started, 1 finished, 2 learning. */
internal fun learnState(e: Enrollment?) = when {
    e == null -> NOT_STARTED
    e.finished -> FINISHED
    e.started -> LEARNING
    else -> NOT_STARTED
}

/** The user's courses: started or bought, the most recently active first. */
internal fun Store.myCourses(u: Account) =
    enrollments.filter { it.userId == u.id && (it.started || it.bought) }.sortedByDescending { it.lastActive }

internal fun Store.passed(userId: Int, s: Section) = homeworkLogs.any { it.userId == userId && it.sectionId == s.id && it.passed }

/** (done, total) counting each section's video and each homework. */
private fun Store.steps(e: Enrollment, c: Course): Pair<Int, Int> {
    val done = c.sections.count { it.id in e.watched } + c.sections.count { it.homework != null && passed(e.userId, it) }
    return done to c.sections.size + c.homeworks.size
}

/** 0..100 with one decimal; 100 only when every video is watched and every homework passed. */
internal fun Store.percent(e: Enrollment, c: Course): Double =
    steps(e, c).let { (done, total) -> if (total == 0) 0.0 else (done * 1000.0 / total).roundToInt() / 10.0 }

/** Finishes the course when every step is done: a certificate, graded from the homework; its id, once. */
internal fun Store.checkCompletion(u: Account, c: Course, e: Enrollment): List<Int> {
    val (done, total) = steps(e, c)
    if (e.finished || done < total) return emptyList()
    e.finished = true
    val best = c.sections.filter { it.homework != null }.map { s ->
        homeworkLogs.filter { it.userId == u.id && it.sectionId == s.id }.maxOf { it.userScore * 100.0 / it.fullScore }
    }
    val grade = when {
        best.isEmpty() -> 1
        best.average() >= 90 -> 4
        best.average() >= 75 -> 3
        else -> 2
    }
    val cert = Certificate(nextId("certificate"), u.id, c.id, grade, stamp(), 0)
    certificates += cert
    e.certificateId = cert.id
    return listOf(cert.id)
}

internal fun Store.totalStudy(u: Account): Long = u.studyDays.values.sum()

/** Consecutive study days up to today (or up to yesterday when today has none yet). */
internal fun Store.streak(u: Account): Int {
    var day = today().let { if ((u.studyDays[it] ?: 0) > 0) it else it.minusDays(1) }
    var n = 0
    while ((u.studyDays[day] ?: 0) > 0) {
        n++
        day = day.minusDays(1)
    }
    return n
}

internal fun Store.medalValue(u: Account, m: Medal): Long = if (m.type == 1) totalStudy(u) else streak(u).toLong()

/** Medals whose threshold the user has now reached: earned (unseen), their ids. */
internal fun Store.checkMedals(u: Account): List<Int> =
    medals.filter { it.id !in u.medals && medalValue(u, it) >= it.threshold }.map { it.id }.onEach { u.medals[it] = false }

private fun Store.studyRow(a: Account, ranking: Int, me: Account?) = mapOf(
    "id" to a.id, "isLike" to isLiked(me, LIKE_STUDY_TIME_RANK, a.id), "likeNum" to likeCount(LIKE_STUDY_TIME_RANK, a.id),
    "studyTime" to totalStudy(a).toInt(), "userAvatar" to url(a.avatar), "userName" to a.name, "ranking" to ranking,
)

internal fun Routes.progressApi() {
    post("/api/course/uploadData") {
        val u = me
        val json = Aes.decrypt(str("cipher"))?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
            ?: fail(400, "数据解析失败")
        val data = Call(st, json, token, account)
        val c = st.openCourse(data.str("courseId"))
        val s = c.section(data.str("sectionId"))
        st.checkWatch(u, c, s)
        val playTime = data.int("playTime").coerceIn(0, 20).toLong()
        val e = st.touch(u, c)
        e.studySeconds += playTime
        u.studyDays.merge(st.today(), playTime, Long::plus)
        e.lastSectionId = s.id
        e.playAttr[s.id] = data.int("playAttr").coerceIn(0, s.duration).toLong()
        // a trial of a paid course does not count as having watched the section
        if (data.int("videoStatus") == 1 && (c.price == 0 || e.bought)) e.watched += s.id
        st.log("progress ${u.phone} ${s.id} playAttr=${e.playAttr[s.id]} playTime=$playTime videoStatus=${data.int("videoStatus")}")
        mapOf("certificateIds" to st.checkCompletion(u, c, e), "medalIds" to st.checkMedals(u))
    }

    post("/api/user/courses") {
        val u = me
        val list = st.myCourses(u).filter {
            when (int("isEnd")) {
                FINISHED -> it.finished
                LEARNING -> it.started && !it.finished
                else -> true
            }
        }
        page(list) { st.courseBean(st.course(it.courseId)!!, u) }
    }

    post("/api/course/courseRank") {
        val c = st.openCourse(str("courseId"))
        val rows = st.enrollments.filter { it.courseId == c.id && it.started }
            .sortedWith(compareByDescending<Enrollment> { st.percent(it, c) }.thenByDescending { it.studySeconds })
        page(rows) { e ->
            val a = st.accountById(e.userId)
            mapOf(
                "id" to e.id, "isEndNum" to c.sections.count { it.id in e.watched }, "isLike" to st.isLiked(account, LIKE_COURSE_RANK, e.id),
                "likeNum" to st.likeCount(LIKE_COURSE_RANK, e.id), "percent" to st.percent(e, c), "sectionNum" to c.sections.size,
                "userAvatar" to st.url(a.avatar), "userName" to a.name,
            )
        }
    }

    post("/api/rank/studyTimeRank") {
        val u = me
        val ranked = st.accounts.filter { it.state == Store.STATE_NORMAL && st.totalStudy(it) > 0 }.sortedByDescending { st.totalStudy(it) }
        page(ranked.withIndex().toList()) { (i, a) -> st.studyRow(a, i + 1, u) } +
            ("userStudyTime" to st.studyRow(u, ranked.indexOf(u) + 1, u))
    }

    post("/api/base/likes") {
        val u = me
        val type = int("type")
        val dataId = int("dataId")
        val exists = when (type) {
            LIKE_COURSE_RANK, LIKE_HOMEWORK_RANK -> st.enrollments.any { it.id == dataId }
            LIKE_STUDY_TIME_RANK -> st.accounts.any { it.id == dataId }
            else -> false
        }
        if (!exists) fail(400, "点赞对象不存在")
        val like = Triple(u.id, type, dataId)
        if (!st.likes.remove(like)) st.likes += like
        mapOf("isLike" to st.isLiked(u, type, dataId), "likeNum" to st.likeCount(type, dataId))
    }

    post("/api/course/courseInfo") {
        val u = me
        val mine = st.enrollments.filter { it.userId == u.id }.map { it.id }.toSet()
        val zan = st.likes.count { (_, type, id) -> if (type == LIKE_STUDY_TIME_RANK) id == u.id else id in mine }
        mapOf("courseNum" to st.myCourses(u).count { it.started }, "courseTime" to st.totalStudy(u), "zanNum" to zan)
    }

    post("/api/user/dataNum") {
        val u = me
        val mine = st.myCourses(u)
        val certs = st.certificates.filter { it.userId == u.id }
        mapOf(
            "certificateNum" to certs.size, "courseNum" to mine.size, "endNum" to mine.count { it.finished },
            "medalNum" to u.medals.size, "newCertificateNum" to certs.count { it.isSee == 0 }, "newMedalNum" to u.medals.count { !it.value },
            "newMessageNum" to st.messages.count { it.userId == u.id && it.isSee == 0 }, "studyingNum" to mine.count { learnState(it) == LEARNING },
        )
    }
}

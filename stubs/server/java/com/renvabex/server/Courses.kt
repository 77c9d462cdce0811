package com.renvabex.server

/** Categories, course lists, search, ads, course detail, catalogue and video detail. */

/** Courses on the shelf (not taken off). */
internal val Store.listed get() = courses.filter { !it.removed }

/** Listed courses that are open (not must-learn-to-come): the free, handpicked, new and ranking lists. */
internal val Store.open get() = listed.filter { !it.bixue }

/** The course for a detail-like call: 80001 when unknown or taken off, 70002 when not yet open. */
internal fun Store.openCourse(id: String): Course {
    val c = course(id)?.takeUnless { it.removed } ?: fail(80001, "课程已下架")
    if (c.bixue) fail(70002, "课程暂未开放，敬请期待")
    return c
}

internal fun Course.section(id: String) = sections.firstOrNull { it.id == id } ?: fail(80001, "课程内容已更新，请刷新")

/** Free, bought, or the first section (the trial): anything else of a paid course answers 70000. */
internal fun Store.checkWatch(u: Account, c: Course, s: Section) {
    if (c.price > 0 && enrollmentOf(u, c)?.bought != true && s !== c.sections.first()) fail(70000, "请先购买该课程")
}

/** CourseBean, with the user's own state (progress, finished, certificate, bought). */
internal fun Store.courseBean(c: Course, u: Account?): Map<String, Any> {
    val e = u?.let { enrollmentOf(it, c) }
    return mapOf(
        "id" to c.id, "title" to c.title, "subtitle" to c.subtitle, "img" to url(c.img), "catId" to c.catId,
        "sectionNum" to c.sections.size, "studyNum" to c.studyNum, "isEnd" to learnState(e), "isLearnIn" to c.isLearnIn,
        "isLearnOut" to c.isLearnOut, "percent" to (e?.let { percent(it, c) } ?: 0.0), "certificateId" to (e?.certificateId ?: 0),
        "buyNum" to c.buyNum, "price" to c.price, "buyStatus" to if (e?.bought == true) 1 else 0,
    )
}

/** SectionBean for the user: watched, homework passed (1) or failed (2), attempts. */
private fun Store.sectionBean(s: Section, e: Enrollment?): Map<String, Any> {
    val logs = if (e == null) emptyList() else homeworkLogs.filter { it.userId == e.userId && it.sectionId == s.id }
    return mapOf(
        "sectionId" to s.id, "chapterNO" to s.chapterNo.toString(), "sectionNO" to s.no, "title" to s.title, "videoId" to s.videoId,
        "videoStatus" to if (e != null && s.id in e.watched) 1 else 0, "homeworkId" to (s.homework?.id ?: 0), "homeworkTitle" to (s.homework?.title ?: ""),
        "homeworkStatus" to when { logs.any { it.passed } -> 1; logs.isNotEmpty() -> 2; else -> 0 }, "homeworkLogNum" to logs.size,
    )
}

internal fun Routes.courseApi() {
    post("/api/category/list") { mapOf("items" to st.categories.map { mapOf("id" to it.id, "name" to it.name, "type" to it.type) }) }

    post("/api/ad/list") {
        val position = int("position", 1)
        mapOf("items" to st.ads.filter { it.get("position").asInt == position })
    }

    post("/api/course/list") {
        val catId = str("categoryId")
        page(st.listed.filter { catId.isEmpty() || it.catId == catId }) { st.courseBean(it, account) }
    }

    post("/api/course/courseSearch") {
        val words = str("keywords")
        val found = if (words.isEmpty()) emptyList()
        else st.listed.filter { it.title.contains(words, ignoreCase = true) || it.subtitle.contains(words, ignoreCase = true) }
        page(found) { st.courseBean(it, account) }
    }

    post("/api/course/getFreeCourseList") { page(st.open.filter { it.price == 0 }) { st.courseBean(it, account) } }
    post("/api/course/getRandFreeCourseList") { page(st.open.filter { it.price == 0 }.shuffled()) { st.courseBean(it, account) } }
    post("/api/course/getJingxuanList") { page(st.open.filter { it.handpick }) { st.courseBean(it, account) } }
    post("/api/course/getBixueCourseList") { page(st.listed.filter { it.bixue }) { st.courseBean(it, account) } }
    post("/api/course/getNewCourseList") {
        page(st.open.filter { it.isNew }.sortedByDescending { it.createTime }) { st.courseBean(it, account) }
    }
    post("/api/rank/courseBuyNumRank") { page(st.open.sortedByDescending { it.buyNum }) { st.courseBean(it, account) } }
    post("/api/rank/courseStudyNumRank") { page(st.open.sortedByDescending { it.studyNum }) { st.courseBean(it, account) } }

    post("/api/course/getDataCounts") {
        val position = int("position", 1)
        val open = st.open
        mapOf(
            "bannerCount" to st.ads.count { it.get("position").asInt == position },
            "bixueCount" to st.listed.count { it.bixue }, "buyNumRankCount" to open.size, "freeCount" to open.count { it.price == 0 },
            "jingxuanCount" to open.count { it.handpick }, "newCourseCount" to open.count { it.isNew }, "studyNumRankCount" to open.size,
            "studyingCount" to (account?.let { u -> st.myCourses(u).count { learnState(it) == LEARNING } } ?: 0),
        )
    }

    post("/api/course/detail") {
        val c = st.openCourse(str("id"))
        val e = account?.let { st.enrollmentOf(it, c) }
        val learners = st.enrollments.filter { it.courseId == c.id && (it.started || it.bought) }.sortedByDescending { it.lastActive }
        mapOf(
            "item" to mapOf(
                "id" to c.id, "title" to c.title, "subtitle" to c.subtitle, "img" to st.url(c.img), "catId" to c.catId, "type" to c.type,
                "speedUp" to c.speedUp, "isLock" to c.isLock, "desc" to c.desc, "detailImg" to c.detailImg.map(st::url), "status" to 1,
                "catName" to (st.categories.firstOrNull { it.id == c.catId }?.name ?: ""), "chapterNum" to c.chapters.size,
                "sectionNum" to c.sections.size, "duration" to c.duration, "studyNum" to c.studyNum, "homeworkScore" to c.homeworkScore,
                "price" to c.price, "buyStatus" to if (e?.bought == true) 1 else 0,
            ),
            "userList" to learners.take(3).map { st.userBean(st.accountById(it.userId), null) - "phone" - "openId" - "accessToken" },
            "coursePlayAttr" to e?.lastSectionId?.let { sid ->
                mapOf("chapterId" to c.chapters.first { ch -> ch.sections.any { it.id == sid } }.id, "sectionId" to sid, "playAttr" to (e.playAttr[sid] ?: 0L))
            },
        )
    }

    post("/api/course/chapterList") {
        val c = st.openCourse(str("courseId"))
        val e = account?.let { st.enrollmentOf(it, c) }
        mapOf("items" to c.chapters.map { ch ->
            val sections = ch.sections.map { st.sectionBean(it, e) }
            val done = sections.all { it["videoStatus"] == 1 && (it["homeworkId"] == 0 || it["homeworkStatus"] == 1) }
            mapOf("chapterId" to ch.id, "chapterNO" to ch.no, "title" to ch.title, "isEnd" to if (e != null && done) 1 else 0, "Sections" to sections)
        })
    }

    post("/api/course/sectionList") {
        val c = st.openCourse(str("courseId"))
        val ch = c.chapters.firstOrNull { it.id == str("chapterId") } ?: fail(80001, "课程内容已更新，请刷新")
        val e = account?.let { st.enrollmentOf(it, c) }
        mapOf("items" to ch.sections.map { st.sectionBean(it, e) })
    }

    post("/api/base/video/detail") {
        val u = me
        val c = st.courses.firstOrNull { c -> c.sections.any { it.id == str("sectionId") } } ?: fail(80001, "视频不存在")
        val s = c.section(str("sectionId"))
        if (s.videoId != str("assetId")) fail(80001, "视频不存在")
        st.openCourse(c.id)
        st.checkWatch(u, c, s)
        val video = mapOf(
            "id" to c.sections.indexOf(s) + 1, "assetId" to s.videoId, "playType" to "16:9",
            "url" to st.url("video/${s.videoId}.mp4?duration=${s.duration * 1000L}"), "encrypted" to 0, "duration" to s.duration,
            "videoSize" to s.duration * 62_500L, "quality" to "高清",
        )
        val playAttr = st.enrollmentOf(u, c)?.playAttr?.get(s.id) ?: 0L
        Aes.encrypt(StubServer.gson.toJson(mapOf("items" to listOf(video), "playAttr" to playAttr)))
    }
}

package com.renvabex.server

/** Homework: questions, grading by 1-based option positions, attempt logs, grade, wrong answers, homework ranking. */

private const val GRADE_FAIL = 4

/** "3,1" -> "1,3"; null when not a list of positions within the question's options. */
private fun Question.normalize(answer: String): String? {
    val picked = answer.split(",").map { it.trim().toIntOrNull() ?: return null }.toSortedSet()
    if (picked.isEmpty() || picked.any { it !in 1..options.size }) return null
    return picked.joinToString(",")
}

/** homework grade: 1 excellent (>= 90%), 2 good (>= 75%), 3 pass (>= 60%), 4 fail. */
private fun gradeOf(score: Int, full: Int): Int {
    val pct = if (full == 0) 100.0 else score * 100.0 / full
    return when {
        pct >= 90 -> 1
        pct >= 75 -> 2
        pct >= 60 -> 3
        else -> GRADE_FAIL
    }
}

/** Grades the answers (question id -> positions) and logs the attempt: a question scores when its positions are exactly right. */
internal fun Store.submitHomework(u: Account, c: Course, s: Section, answers: Map<Int, String>): HomeworkLog {
    val hw = s.homework!!
    val normal = hw.questions.associate { q -> q.id to (q.normalize(answers[q.id] ?: "") ?: fail(400, "答案格式错误")) }
    val score = hw.questions.filter { normal[it.id] == it.answer }.sumOf { it.score }
    val grade = gradeOf(score, hw.fullScore)
    touch(u, c)
    return HomeworkLog(nextId("homeworkLog"), u.id, c.id, s.id, hw.id, normal, score, hw.fullScore, grade, grade != GRADE_FAIL, stamp())
        .also { homeworkLogs += it }
}

private fun Store.logsOf(userId: Int, s: Section) = homeworkLogs.filter { it.userId == userId && it.sectionId == s.id }

/** The homework of the call's course and section for the signed-in user: 80001 when there is none, 70000 when not bought. */
private fun Call.homework(): Triple<Course, Section, Homework> {
    val u = me
    val c = st.openCourse(str("courseId"))
    val s = c.section(str("sectionId"))
    val hw = s.homework ?: fail(80001, "该小节的测验已下架")
    st.checkWatch(u, c, s)
    return Triple(c, s, hw)
}

internal fun Routes.homeworkApi() {
    post("/api/homework/info") {
        val (_, _, hw) = homework()
        mapOf(
            "homeworkItem" to mapOf("id" to hw.id, "title" to hw.title, "jobScore" to hw.fullScore, "jobNum" to hw.questions.size),
            "jobItems" to hw.questions.map { q ->
                mapOf("id" to q.id, "title" to q.title, "type" to q.type, "img" to q.img, "score" to q.score,
                    "Options" to q.options.map { mapOf("Option" to mapOf("optionId" to it.id, "option" to it.text, "answer" to 0)) })
            },
        )
    }

    post("/api/homework/submit") {
        val (c, s, hw) = homework()
        val u = me
        val jobs = ints("jobs")
        val answers = strs("answers")
        if (int("homeworkId") != hw.id || jobs.size != answers.size || jobs.toSet() != hw.questions.map { it.id }.toSet()) {
            fail(80003, "测验内容已更新，请重新作答")
        }
        val logs = st.logsOf(u.id, s)
        if (c.isLock == 1 && logs.none { it.passed } && logs.size >= hw.allowLogNum) fail(400, "作答次数已用完")
        st.submitHomework(u, c, s, jobs.zip(answers).toMap())
        mapOf("certificateIds" to st.checkCompletion(u, c, st.enrollment(u, c)))
    }

    post("/api/homework/getScore") {
        val (c, s, hw) = homework()
        val logs = st.logsOf(me.id, s)
        val last = logs.lastOrNull() ?: fail(80001, "暂无测验成绩")
        mapOf(
            "allowLogNum" to hw.allowLogNum, "grade" to last.grade, "isLock" to c.isLock, "isPass" to if (last.passed) 1 else 0,
            "logId" to last.id, "logNum" to logs.size, "score" to last.fullScore, "userScore" to last.userScore,
            "courseIsEnd" to if (st.enrollmentOf(me, c)?.finished == true) 1 else 0,
        )
    }

    post("/api/homework/wrongJob") {
        val (_, s, hw) = homework()
        val log = st.logsOf(me.id, s).firstOrNull { it.id == int("logId") } ?: fail(80001, "作答记录不存在")
        val wrong = hw.questions.filter { log.answers[it.id] != it.answer }
        mapOf("homeworkTitle" to hw.title, "items" to wrong.map { q ->
            mapOf("jobTitle" to q.title, "jobScore" to q.score, "jobType" to q.type, "jobImg" to q.img, "answer" to q.answer,
                "userAnswer" to (log.answers[q.id] ?: ""), "optionList" to q.options.map { it.text })
        })
    }

    post("/api/course/courseHomeworkRank") {
        val c = st.openCourse(str("courseId"))
        val homeworkSections = c.sections.filter { it.homework != null }
        val rows = st.enrollments.filter { e -> e.courseId == c.id && homeworkSections.any { st.logsOf(e.userId, it).isNotEmpty() } }
            .map { e ->
                val best = homeworkSections.mapNotNull { s -> st.logsOf(e.userId, s).maxOfOrNull { it.userScore } }
                Triple(e, best.sum(), best.size)
            }
            .sortedWith(compareByDescending<Triple<Enrollment, Int, Int>> { it.second }.thenByDescending { it.third })
        page(rows) { (e, score, submitted) ->
            val a = st.accountById(e.userId)
            mapOf("id" to e.id, "isLike" to st.isLiked(account, 2, e.id), "likeNum" to st.likeCount(2, e.id), "submitNum" to submitted,
                "userAvatar" to st.url(a.avatar), "userName" to a.name, "userScore" to score)
        }
    }

    post("/api/course/userHomeworkLog") {
        val e = st.enrollments.firstOrNull { it.id == int("id") } ?: fail(80001, "记录不存在")
        val c = st.openCourse(e.courseId)
        page(c.sections.filter { it.homework != null }) { s ->
            val logs = st.logsOf(e.userId, s)
            mapOf("homeworkLogScore" to (logs.lastOrNull()?.userScore ?: -1), "id" to s.homework!!.id, "score" to s.homework.fullScore,
                "title" to s.homework.title, "userScore" to (logs.maxOfOrNull { it.userScore } ?: -1))
        }
    }
}

package com.renvabex.server

import java.time.LocalDate
import java.util.TreeMap

/** An account, keyed by phone. state: 999 normal, 1 banned, 2 cancelled. userType: 1 internal, 2 external. */
/** Something that belongs to one user. */
interface Owned {
    val userId: Int
}

class Account(val id: Int, var phone: String, var name: String, var avatar: String, var password: String?, var state: Int, val userType: Int) {
    var wechatOpenId: String? = null
    var wecomOpenId: String? = null
    var coins = 0
    var pushSwitch = 1
    /** Seconds studied per day. */
    val studyDays = TreeMap<LocalDate, Long>()
    /** Earned medal id -> seen by the user. */
    val medals = LinkedHashMap<Int, Boolean>()
}

class Category(val id: String, val name: String, val type: Int)

class Course(
    val id: String, val catId: String, val title: String, val subtitle: String, val img: String, val desc: String,
    val detailImg: List<String>, val price: Int, val speedUp: Int, val isLock: Int, val type: Int,
    /** Must-learn course not yet open: detail and homework answer 70002. */
    val bixue: Boolean, val handpick: Boolean, val isNew: Boolean,
    /** Taken off the shelf: answers 80001, listed nowhere. */
    val removed: Boolean, val isLearnIn: Int, val isLearnOut: Int, val createTime: String,
    var studyNum: Int, var buyNum: Int, val chapters: List<Chapter>,
) {
    val sections get() = chapters.flatMap { it.sections }
    val homeworks get() = sections.mapNotNull { it.homework }
    val duration get() = sections.sumOf { it.duration }
    /** Full mark of all the course's homework; > 0 shows the quiz ranking. */
    val homeworkScore get() = homeworks.sumOf { it.fullScore }
}

class Chapter(val id: String, val no: Int, val title: String, val sections: List<Section>)

/** A section: one video (duration in seconds) and maybe a homework. */
class Section(val id: String, val chapterNo: Int, val no: Int, val title: String, val videoId: String, val duration: Int, val homework: Homework?)

class Homework(val id: Int, val title: String, val allowLogNum: Int, val questions: List<Question>) {
    val fullScore get() = questions.sumOf { it.score }
}

/** type: 1 true/false, 2 single choice, 3 multiple choice. */
class Question(val id: Int, val title: String, val type: Int, val score: Int, val img: String, val options: List<Option>) {
    /** The right 1-based option positions, e.g. "1,3". */
    val answer get() = options.indices.filter { options[it].right }.joinToString(",") { "${it + 1}" }
}

class Option(val id: Int, val text: String, val right: Boolean)

/** A user's progress in one course; its id is the row id of the course and homework rankings (likes type 1 and 2). */
class Enrollment(val id: Int, override val userId: Int, val courseId: String) : Owned {
    var bought = false
    var started = false
    val watched = LinkedHashSet<String>()
    /** Resume point (seconds) per section. */
    val playAttr = HashMap<String, Long>()
    var lastSectionId: String? = null
    var studySeconds = 0L
    var finished = false
    var certificateId = 0
    var lastActive = 0L
}

/** One homework attempt; answers: question id -> the 1-based positions chosen, e.g. "1,3". */
class HomeworkLog(
    val id: Int, override val userId: Int, val courseId: String, val sectionId: String, val homeworkId: Int,
    val answers: Map<Int, String>, val userScore: Int, val fullScore: Int, val grade: Int, val passed: Boolean, val createTime: String,
) : Owned

/** grade: 1 no homework, 2 pass, 3 good, 4 excellent. */
class Certificate(val id: Int, override val userId: Int, val courseId: String, val grade: Int, val createTime: String, var isSee: Int) : Owned

/** type 1: total study time of threshold seconds; type 2: threshold consecutive days. */
class Medal(val id: Int, val type: Int, val name: String, val no: Int, val threshold: Long)

class Message(
    val id: Int, override val userId: Int, val type: Int, val content: String, val sendUserName: String, val sendUserAvatar: String,
    val extra: Map<String, String>, var isSee: Int, val createTime: String,
) : Owned

class RechargePlan(val id: Int, val amount: Float, val coin: Int)

/** A recharge: status 0 pending, 1 paid. payType 1 WeChat, 2 Alipay. */
class Trade(val tradeNo: String, override val userId: Int, val planId: Int, val coin: Int, val amount: Float, val payType: Int, val createTime: String) : Owned {
    var status = 0
}

/** status 0 unpaid, 1 paid; walletId is the purchase bill's id. */
class Order(val id: Int, val orderNo: String, override val userId: Int, val courseId: String, val goodsAmount: Int, val createTime: String) : Owned {
    var status = 0
    var payAmount = 0
    var payTime = ""
    var walletId = 0
    var deleted = false
}

/** type 1 top-up, 3 purchase; coin is signed; amount in yuan for top-ups. */
class Bill(
    val id: Int, override val userId: Int, val type: Int, val payType: Int, val coin: Int, val orderNo: String, val remarks: String,
    val createTime: String, val courseTitle: String, val amount: Float,
) : Owned {
    var deleted = false
}

class Feedback(override val userId: Int, val content: String, val imgs: List<String>, val createTime: String) : Owned

class Upload(val bytes: ByteArray, val contentType: String)

package com.renvabex.server

import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The "mine" side: messages, medals, certificates, feedback, push switch, version, uploads. */

private const val UPLOAD_ACCESS_KEY = "SHKSTUBACCESSKEY0001"
private const val UPLOAD_SECRET = "shk-stub-upload-secret"

/** MyMedalBean for the user: thresholds (studyTime seconds / lxStudy days) and what is still needed. */
internal fun Store.medalBean(m: Medal, u: Account): Map<String, Any> {
    val need = maxOf(0L, m.threshold - medalValue(u, m)).toInt()
    val timed = m.type == 1
    return mapOf(
        "id" to m.id, "isSee" to if (u.medals[m.id] == false) 0 else 1, "isShow" to 1, "name" to m.name,
        "userNum" to accounts.count { m.id in it.medals }, "lxStudy" to if (timed) 0 else m.threshold.toInt(),
        "needLxStudy" to if (timed) 0 else need, "studyTime" to if (timed) m.threshold.toInt() else 0,
        "needStudyTime" to if (timed) need else 0, "no" to m.no, "type" to m.type,
    )
}

private fun Store.certificateBean(c: Certificate) = mapOf(
    "courseId" to c.courseId, "courseTitle" to course(c.courseId)!!.title, "createTime" to c.createTime, "grade" to c.grade,
    "id" to c.id, "isSee" to c.isSee, "isShow" to 1, "updateTime" to c.createTime, "userName" to accountById(c.userId).name,
)

/** One upload slot: where the file goes (filePath + fileName under domain) and the signed policy the receiver checks. */
private fun Store.uploadSlot(key: String, name: String): Map<String, String> {
    val ext = name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
    val filePath = "${key.ifEmpty { "file" }}/${today().format(DateTimeFormatter.BASIC_ISO_DATE)}/"
    val fileName = UUID.randomUUID().toString().replace("-", "") + ext
    val policyJson = """{"expiration":"${today().plusDays(1)}T00:00:00Z","conditions":[{"bucket":"shanghaoke"},{"key":"$filePath$fileName"}]}"""
    val policy = Base64.getEncoder().encodeToString(policyJson.toByteArray())
    val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(UPLOAD_SECRET.toByteArray(), "HmacSHA1")) }
    val signature = Base64.getEncoder().encodeToString(mac.doFinal(policy.toByteArray()))
    signatures[filePath + fileName] = signature
    return mapOf(
        "appKey" to UPLOAD_ACCESS_KEY, "policy" to policy, "signature" to signature, "domain" to url("upload/"), "endpoint" to url("upload/"),
        "filePath" to filePath, "sourceFileName" to name, "fileName" to fileName,
    )
}

/** The browser-form upload (fields key, AccessKeyId, Policy, Signature, file): stored when signed by us; (status, type, body). */
internal fun Store.receiveUpload(contentType: String?, bytes: ByteArray): Triple<Int, String, ByteArray> {
    val text = String(bytes, Charsets.ISO_8859_1)
    val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.ifEmpty { null } ?: text.substringBefore("\r\n").removePrefix("--")
    val fields = HashMap<String, String>()
    for (part in text.split("--$boundary").drop(1).dropLast(1)) {
        val head = part.substringBefore("\r\n\r\n")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
        fields[name] = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
    }
    val key = fields["key"] ?: ""
    val file = fields["file"]
    // Only the signature stored for this key and the access key id are compared here. The Policy
    // field, its expiration and its conditions are never read. The object storage service this
    // imitates checks the signature against the policy and rejects an expired or mismatching one.
    if (file == null || signatures[key] == null || signatures[key] != fields["Signature"] || fields["AccessKeyId"] != UPLOAD_ACCESS_KEY) {
        return Triple(403, "text/plain; charset=utf-8", "签名无效".toByteArray())
    }
    val type = when (key.substringAfterLast('.').lowercase()) {
        "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "gif" -> "image/gif"; "webp" -> "image/webp"; else -> "application/octet-stream"
    }
    uploads[key] = Upload(file.toByteArray(Charsets.ISO_8859_1), type)
    log("upload stored: $key (${uploads[key]!!.bytes.size} bytes)")
    return Triple(204, "text/plain", ByteArray(0))
}

internal fun Routes.mineApi() {
    post("/api/message/list") {
        val u = me
        val mine = st.messages.filter { it.userId == u.id }.sortedByDescending { it.createTime }
        page(mine) { m ->
            mapOf("id" to m.id, "type" to m.type, "content" to m.content, "createTime" to m.createTime, "updateTime" to m.createTime,
                "isSee" to m.isSee, "sendUserAvatar" to m.sendUserAvatar, "sendUserName" to m.sendUserName, "extra" to m.extra)
        }.also { mine.forEach { it.isSee = 1 } }
    }

    post("/api/medal/list") {
        val u = me
        val earned = st.medals.filter { it.id in u.medals }
        fun next(type: Int) = st.medals.filter { it.type == type && it.id !in u.medals }.minByOrNull { it.threshold }?.let { st.medalBean(it, u) }
        (page(earned) { st.medalBean(it, u) } + mapOf("nextLxStudyMedal" to next(2), "nextStudyTimeMedal" to next(1)))
            .also { earned.forEach { u.medals[it.id] = true } }
    }

    post("/api/medal/detail") {
        val u = me
        val m = st.medals.firstOrNull { it.id == int("id") } ?: fail(80001, "勋章不存在")
        st.medalBean(m, u).also { if (m.id in u.medals) u.medals[m.id] = true }
    }

    post("/api/certificate/list") {
        val u = me
        val mine = st.certificates.filter { it.userId == u.id }.sortedByDescending { it.id }
        page(mine) { st.certificateBean(it) }.also { mine.forEach { it.isSee = 1 } }
    }

    post("/api/certificate/detail") {
        val u = me
        val c = st.certificates.firstOrNull { it.id == int("id") && it.userId == u.id } ?: fail(80001, "证书不存在")
        st.certificateBean(c).also { c.isSee = 1 }
    }

    post("/api/feedback/submit") {
        val u = me
        val content = str("content")
        if (content.isEmpty()) fail(400, "请填写反馈内容")
        val imgs = strs("imgs")
        if (imgs.size > 9) fail(400, "最多上传9张图片")
        st.feedbacks += Feedback(u.id, content, imgs, st.stamp())
        st.log("feedback ${u.phone} imgs=$imgs")
        null
    }

    post("/api/base/push/switch/get") { mapOf("switchStatus" to me.pushSwitch) }

    post("/api/base/push/switch/save") {
        val u = me
        val status = int("switchStatus")
        if (status != 1 && status != 2) fail(400, "参数错误")
        u.pushSwitch = status
        null
    }

    post("/api/version/getVersion") { st.version }

    post("/api/base/obs/create/browser/signature") {
        me
        val infos = body.getAsJsonArray("fileInfos")?.map { it.asJsonObject } ?: emptyList()
        if (infos.isEmpty()) fail(400, "请选择文件")
        infos.map { st.uploadSlot(it.get("key")?.asString ?: "", it.get("name")?.asString ?: "") }
    }
}

/*
 * StubServer: the stand-in for the app's backend (the course service behind BaseUrlConstant.BASE_URL).
 *
 * A small HTTP server on this machine that serves the 67 endpoints the app calls, with real behaviour from its
 * in-memory state, seeded from resources/server-data.json (or the file the system property server.data names,
 * `-Dserver.data=FILE`): accounts, SMS codes (printed to its log as the SMS gateway would send them), tokens, courses,
 * progress, homework, rankings, coins, orders, bills, messages, medals, certificates, uploads. It runs in-process in
 * the Robolectric tests and in the device runner, or alone through main().
 *
 * Protocol (shared with the app): every call is POST with a JSON body; the answer is {code, msg, data} with 200 for
 * success; the signed-in user is named by the header `token`; code 401 means the token is missing or unknown.
 *
 * Seed accounts (password abc123 unless said): 13800000000 张三 (normal, one finished course, two medals, messages),
 * 13800000001 banned, 13800000002 cancelled, 13800000003 no password (80002), 13800000004 孙七 (WeChat-bound: code
 * "wx-code-99"), 13800000005 周八 (internal user), 13800000006 吴九 (10 s of study short of the first medal),
 * 13800000007. Nobody starts with coins.
 * Notable courses: c101 free, short, with homework; c102 paid 30, no speed change; c103 paid 50, locked, homework;
 * 30b8f69319e66e024e9c8a66f27ffbd9 free, locked, homework; c108 must-learn (70002); c115 taken off (80001).
 */
package com.renvabex.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Clock
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StubServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {

    /** "http://127.0.0.1:<port>/" */
    val baseUrl: String = "http://127.0.0.1:${http.address.port}/"
    private val logLines = Collections.synchronizedList(ArrayList<String>())

    /** Every line the server logged, oldest first. */
    val log: List<String> get() = synchronized(logLines) { logLines.toList() }

    /** Called with each new log line (the device runner prints them). */
    @Volatile
    var onLog: ((String) -> Unit)? = null

    @Volatile
    internal var store = Store(baseUrl, ::write)
        private set
    private val routes = Routes().apply { accountApi(); courseApi(); progressApi(); homeworkApi(); tradeApi(); mineApi() }

    /** The server's clock: "today" for study days and streaks, and every createTime. A test may set a fixed one. */
    var clock: Clock
        get() = store.clock
        set(value) = synchronized(store) { store.clock = value }

    private fun write(line: String) {
        logLines.add(line)
        onLog?.invoke(line)
    }

    /** Back to the seed data, as at start (the tests share one server, since the app reads its address once). */
    fun reset() {
        val seed = System.getProperty("server.data")?.let { java.io.File(it).readText() }
            ?: StubServer::class.java.getResource("/server-data.json")!!.readText()
        store = Store(baseUrl, ::write).apply { load(seed) }
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            when {
                path.startsWith("/api/") -> handleApi(ex, path)
                else -> handleFile(ex, path)
            }
        } catch (t: Throwable) {
            write("${ex.requestMethod} ${ex.requestURI.path} failed: $t")
            runCatching { send(ex, 500, "text/plain; charset=utf-8", "服务器内部错误".toByteArray()) }
        } finally {
            ex.close()
        }
    }

    private fun handleApi(ex: HttpExchange, path: String) {
        val token = ex.requestHeaders.getFirst("token")?.takeIf { it.isNotBlank() }
        val raw = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        var who = "-"
        val (code, msg, data) = try {
            val handler = routes.map[path] ?: throw ApiError(404, "接口不存在")
            if (ex.requestMethod != "POST") throw ApiError(405, "请求方式错误")
            val body = if (raw.isBlank()) JsonObject() else runCatching { JsonParser.parseString(raw).asJsonObject }
                .getOrElse { throw ApiError(400, "请求数据格式错误") }
            synchronized(store) {
                val account = store.accountByToken(token)
                who = account?.phone ?: "-"
                Triple(200, "成功", Call(store, body, token, account).handler())
            }
        } catch (e: ApiError) {
            Triple(e.code, e.message ?: "", null)
        } catch (e: Exception) {
            write("error in $path: $e")
            Triple(500, "服务器内部错误", null)
        }
        write("${ex.requestMethod} $path $who -> $code")
        val envelope = JsonObject().apply {
            addProperty("code", code)
            addProperty("msg", msg)
            // a success with nothing to return still answers an object: the app reads such data as a non-null Any
            add("data", gson.toJsonTree(data ?: if (code == 200) JsonObject() else null))
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).toByteArray())
    }

    /** The upload target (multipart POST, then GET back), the generated images and installation packages. */
    private fun handleFile(ex: HttpExchange, path: String) {
        val (status, type, bytes) = when {
            path.startsWith("/upload/") && ex.requestMethod == "POST" ->
                synchronized(store) { store.receiveUpload(ex.requestHeaders.getFirst("Content-Type"), ex.requestBody.readBytes()) }
            path.startsWith("/upload/") && ex.requestMethod == "GET" ->
                synchronized(store) { store.uploads[path.removePrefix("/upload/")] }
                    ?.let { Triple(200, it.contentType, it.bytes) } ?: Triple(404, "text/plain", ByteArray(0))
            path.startsWith("/img/") && path.endsWith(".png") -> Triple(200, "image/png", Images.png(path))
            // the installation package of a version (downloadUrl)
            path.startsWith("/download/") && path.endsWith(".apk") -> Triple(200, "application/vnd.android.package-archive", Images.apk(path))
            else -> Triple(404, "text/plain", ByteArray(0))
        }
        write("${ex.requestMethod} $path -> $status")
        send(ex, status, type, bytes)
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        if (bytes.isEmpty()) ex.sendResponseHeaders(status, -1)
        else {
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }

    // ---------------------------------------------------------------- state for tests

    fun account(phone: String): Account? = synchronized(store) { store.accountByPhone(phone) }
    fun coins(phone: String): Int = synchronized(store) { store.accountByPhone(phone)?.coins ?: 0 }

    /** Signs the account in as a sign-in call would, and returns its new accessToken. */
    fun issueToken(phone: String): String = synchronized(store) { store.newToken(store.accountByPhone(phone) ?: error("no account $phone")) }

    /** The last code sent to this phone for this smsType (1 login, 2 register, 3 delete, 4 bind, 5 reset), while unused. */
    fun lastSmsCode(phone: String, smsType: Int): String? = synchronized(store) { store.smsCodes[phone to smsType]?.code }

    /** The user's progress in a course (resume point, watched sections, study time, finished), or null before any. */
    fun progress(phone: String, courseId: String): Enrollment? = synchronized(store) {
        store.accountByPhone(phone)?.let { a -> store.enrollments.firstOrNull { it.userId == a.id && it.courseId == courseId } }
    }

    fun coursePercent(phone: String, courseId: String): Double = synchronized(store) {
        val e = progress(phone, courseId) ?: return 0.0
        store.percent(e, store.course(courseId)!!)
    }

    fun studySeconds(phone: String): Long = synchronized(store) { store.accountByPhone(phone)?.let(store::totalStudy) ?: 0 }
    fun consecutiveDays(phone: String): Int = synchronized(store) { store.accountByPhone(phone)?.let(store::streak) ?: 0 }
    fun homeworkLogs(phone: String): List<HomeworkLog> = synchronized(store) { store.byUser(phone, store.homeworkLogs) }
    fun certificates(phone: String): List<Certificate> = synchronized(store) { store.byUser(phone, store.certificates) }
    fun medalIds(phone: String): List<Int> = synchronized(store) { store.accountByPhone(phone)?.medals?.keys?.toList() ?: emptyList() }
    fun messages(phone: String): List<Message> = synchronized(store) { store.byUser(phone, store.messages) }
    fun trades(phone: String): List<Trade> = synchronized(store) { store.byUser(phone, store.trades) }
    fun orders(phone: String): List<Order> = synchronized(store) { store.byUser(phone, store.orders) }
    fun bills(phone: String): List<Bill> = synchronized(store) { store.byUser(phone, store.bills) }
    fun feedbacks(): List<Feedback> = synchronized(store) { store.feedbacks.toList() }
    fun uploadedFile(key: String): ByteArray? = synchronized(store) { store.uploads[key]?.bytes }
    fun likeNum(type: Int, dataId: Int): Int = synchronized(store) { store.likeCount(type, dataId) }

    /** What the payment service reports: the trade is paid, so its coins are credited (once). False if unknown or done. */
    fun markTradePaid(tradeNo: String): Boolean = synchronized(store) { store.markTradePaid(tradeNo) }

    /** Publishes a newer app version record for sysCnl ANDROID (forced: 1 weak, 2 once a day, 3 forced, 4 no prompt). */
    fun setVersion(version: String, forced: Int = 1, content: String = "修复已知问题，提升使用体验") =
        synchronized(store) { store.setVersion(version, forced, content) }

    companion object {
        internal val gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()

        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            http.executor = pool
            val server = StubServer(http, pool)
            server.reset()
            http.createContext("/") { server.handle(it) }
            http.start()
            server.write("stub server listening on ${server.baseUrl}")
            return server
        }
    }
}

/** A business failure: answered as {code, msg, data: null}. */
internal class ApiError(val code: Int, msg: String) : Exception(msg)

internal fun fail(code: Int, msg: String): Nothing = throw ApiError(code, msg)

/** One API call: the JSON body, the caller's token and account (null when signed out). */
internal class Call(val st: Store, val body: JsonObject, val token: String?, val account: Account?) {
    /** The signed-in user, or 401. */
    val me: Account get() = account ?: fail(401, "登录已过期，请重新登录")

    fun str(name: String): String =
        body.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim() ?: ""

    fun int(name: String, default: Int = 0): Int =
        body.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.toDoubleOrNull()?.toInt() ?: default

    fun ints(name: String): List<Int> = body.get(name)?.takeIf { it.isJsonArray }?.asJsonArray
        ?.map { it.asString.trim().toDoubleOrNull()?.toInt() ?: fail(400, "参数错误") } ?: emptyList()

    fun strs(name: String): List<String> = body.get(name)?.takeIf { it.isJsonArray }?.asJsonArray
        ?.map { if (it.isJsonPrimitive) it.asString else it.toString() } ?: emptyList()

    /** {items, total} for a 1-based page of the list; limit defaults to 10. */
    fun <T> page(list: List<T>, map: (T) -> Any = { it as Any }): Map<String, Any> {
        val page = maxOf(1, int("page", 1))
        val limit = int("limit", 10).let { if (it <= 0) 10 else it }
        return mapOf("items" to list.drop((page - 1) * limit).take(limit).map(map), "total" to list.size)
    }
}

internal class Routes {
    val map = HashMap<String, Call.() -> Any?>()
    fun post(path: String, handler: Call.() -> Any?) {
        check(map.put(path, handler) == null) { "two handlers for $path" }
    }
}

/** Starts the server on port 8360 (or the port in args) and prints its log to stdout until stopped. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: 8360
    val server = StubServer.start(port)
    server.log.forEach(::println)
    server.onLog = { println(it) }
    Thread.currentThread().join()
}

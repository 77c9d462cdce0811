/*
 * Phone: the stand-in for the device the app runs on (Robolectric is the host).
 *
 * It starts the stub server (stubs/server) and points the app at it through the setting shanghaoke.baseUrl, creates
 * the Application, launches the manifest's launcher activity and follows every activity the app starts or finishes,
 * the way Android's activity stack would. Actions: tap a view (by id name or by its text, a link inside a text too),
 * type into a field, paste the clipboard into a field, back, wait (the main looper idles while the app's background
 * threads work), swipe a pager, drag a finger up over a list, start an activity, deliver a push click, answer the
 * camera or album picker with a picture, answer the system's permission dialog (allow or deny); it reads the screen
 * (activity, open dialogs, visible texts with their ids, another app asked to open something) and saves screenshots.
 * Its system download manager carries out the downloads the app hands it. Used by the device runner (Device) and by
 * the tests.
 */
package com.renvabex.device

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.core.LogisticsCenter
import com.example.common.http.RetrofitHelper
import com.renvabex.authlogin.utils.AuthLoginUtils
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.general.app.Initialization
import com.renvabex.general.utils.AppCrashUtil
import com.previewlibrary.ZoomMediaLoader
import com.renvabex.server.StubServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.concurrent.thread

class Phone {
    val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var logShown = 0
    private var toastsSeen = 0
    private var outsideSeen = 0
    private var booted = false

    /** The activity on top, or null once the app has closed. */
    val activity: Activity? get() = stack.lastOrNull()?.get()

    /** Requests to other apps (the system's camera and album pickers, the installer), waiting for an answer, the newest last. */
    val outside = ArrayList<Pair<Activity, Intent>>()

    /** The permission request the system's dialog last answered. */
    private var answered: Any? = null

    /** The downloads the system's download manager has taken on, by id. */
    private val downloading = HashSet<Long>()

    /**
     * The clock the app reads (System.currentTimeMillis) is the real one: with [realTime] a wait lets its time pass on it
     * too, in real time (the start command); else a wait moves the app's looper clock alone, quickly (the tests).
     */
    var realTime = false

    /** Open dialogs, the newest last; a page started over another covers the dialogs that page opened. */
    val dialogs: List<Dialog>
        get() = ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it).let { a -> a == null || a === activity } }

    private fun owner(dialog: Dialog): Activity? {
        var context: Context? = dialog.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context as? Activity
    }

    /** Waits for the app's start-up tasks (the server back at its seed data). */
    fun boot(): Phone {
        if (!booted) {
            server.reset()
            // the earlier process's pages die with it: none of them still takes the app's live events
            last?.takeIf { it !== this }?.let { runCatching { it.close() } }
            last = this
        }
        booted = true
        // Statics outlive a test here, not a process: wait until this app's own start-up tasks have set theirs
        // (the HTTP client, and the image loader that the component task sets last, after the key-value store).
        waitFor(10_000) {
            val loader = ZoomMediaLoader.getInstance().loader
            val retrofit = RetrofitHelper.instance.retrofit
            Initialization.countDownLatch.count == 0L && MvSaveUtil.mmkv != null && loader != null && retrofit != null &&
                (startedApp === app || loader !== startedWith.first && retrofit !== startedWith.second)
        }
        if (startedApp !== app) startedWith = ZoomMediaLoader.getInstance().loader to RetrofitHelper.instance.retrofit
        startedApp = app
        AppCrashUtil.setMainCarsh(true) // a new process starts in its start-up phase
        // the earlier process's pending timers (coroutine delays, e.g. MainActivity's 10 s crash-counter reset) die with it
        val timers = Class.forName("kotlinx.coroutines.DefaultExecutor")
        timers.superclass.getDeclaredMethod("resetAll").apply { isAccessible = true }.invoke(timers.getField("INSTANCE").get(null))
        // Each test is a new process for the app, but ARouter's static state outlives it (ARouter.init runs once per
        // JVM): point it at this test's application and main looper, as a new process would have it.
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        for ((cls, name, value) in listOf(
            Triple(router, "mContext", app),
            Triple(router, "mHandler", Handler(Looper.getMainLooper())),
            Triple(LogisticsCenter::class.java, "mContext", app),
            // the sign-in helper keeps the WeChat handle of the application that made it: a new process has none yet
            Triple(AuthLoginUtils::class.java, "instance", null)
        )) {
            cls.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        // FileProvider keeps the file roots of the first test's data dir: a new process starts without them
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // a phone's shared storage is one root: its public folders (Download...) lie under the external storage directory
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        // a phone has the system's download manager installed
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.providers.downloads"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.providers.downloads" }
        })
        return this
    }

    /** Launches the launcher activity of the manifest, as a tap on the app's icon does. */
    fun launch(): Phone {
        boot()
        while (shadowOf(app).nextStartedActivity != null) continue
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idle()
        return this
    }

    /** Starts an activity as the app would. */
    fun start(intent: Intent) {
        open(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun open(intent: Intent) {
        // the launcher's intent brings a running app's task to the front, as a notification click or the icon does
        if (stack.isNotEmpty() && intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) return
        @Suppress("UNCHECKED_CAST")
        // a link (no component) goes to the activity whose intent filter takes it, as the system resolves it
        val cls = Class.forName(intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name) as Class<Activity>
        val clearTop = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
        val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val existing = stack.indexOfLast { it.get().javaClass == cls }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) end(stack.removeAt(stack.size - 1))
        } else if (clearTop && existing >= 0) {
            while (stack.size > existing + 1) end(stack.removeAt(stack.size - 1))
            if (singleTop) {
                stack.last().newIntent(intent).resume()
                return
            }
            end(stack.removeAt(existing))
        }
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause() }
        if (cls.simpleName == "MainActivity") mainOpenedAt = System.currentTimeMillis()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.stop() }
        stack.add(controller)
    }

    /** Ends an activity from the state it is in: one under the top is already paused and stopped. */
    private fun end(controller: ActivityController<out Activity>) {
        val state = (controller.get() as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.RESUMED
        if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
        controller.destroy()
    }

    /** Follows started and finished activities until the screen is settled. */
    private fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity
            // the system's permission dialog: answerPermissions() answers it
            if (next?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) continue
            if (next != null && next.component == null) {
                // another app's page (camera, album): it answers through pick()
                activity?.let { outside.add(it to next) }
                continue
            }
            if (next != null) {
                open(next)
                continue
            }
            val finished = stack.indexOfFirst { it.get().isFinishing }
            if (finished < 0) return
            val top = finished == stack.size - 1
            end(stack.removeAt(finished))
            if (top) stack.lastOrNull()?.restart()?.resume()
        }
    }

    /**
     * Runs the app for [ms] milliseconds of its clock (at least until the screen settles): the main looper idles in
     * small steps while the app's background threads (network, database) work in real time.
     */
    fun idle(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        var elapsed = 0L
        var quiet = 0
        val started = System.currentTimeMillis()
        val end = started + 20_000 + if (realTime) ms else 0
        val startedApp = SystemClock.uptimeMillis()
        while ((elapsed < ms || quiet < 5) && System.currentTimeMillis() < end) {
            var step = if (elapsed < ms) minOf(100L, ms - elapsed) else 10L
            // in real time each task of the app runs when its own time comes, not at the end of a longer step
            if (realTime) (looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()).let { if (it > 0) step = minOf(step, it) }
            // the app's clock keeps to the wall clock, never ahead of it, though a frame moves it on beyond a step
            Thread.sleep(if (realTime) maxOf(5, started + SystemClock.uptimeMillis() - startedApp + step - System.currentTimeMillis()) else 5)
            looper.idleFor(Duration.ofMillis(step))
            elapsed += step
            follow()
            download()
            // a page scrolls (a pager to its page, a flung page to rest) only as it is drawn, and nothing draws here:
            // its scroll runs on the app's clock
            val shown = roots().flatMap { views(it) }
            val scrolled = shown.map { it.scrollX to it.scrollY }
            shown.forEach { it.computeScroll() }
            val client = RetrofitHelper.instance.retrofit?.callFactory() as? OkHttpClient
            quiet = if ((client?.dispatcher?.runningCallsCount() ?: 0) == 0 && looper.isIdle && shown.map { it.scrollX to it.scrollY } == scrolled) quiet + 1 else 0
        }
        follow()
    }

    /** Idles until [cond] holds. */
    fun waitFor(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting\n${screen()}" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            follow()
            download()
        }
    }

    /**
     * The system's download manager: each request the app hands it is carried out once, on its own thread, to the
     * request's destination, its bytes and status reported as they come in at a phone's network speed (16 KB a 100 ms).
     */
    private fun download() {
        val manager = app.getSystemService(DownloadManager::class.java)
        val ids = manager.query(DownloadManager.Query()).use { rows ->
            generateSequence { if (rows.moveToNext()) rows.getLong(rows.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) else null }.toList()
        }
        for (id in ids) {
            if (!downloading.add(id)) continue
            val request = shadowOf(shadowOf(manager).getRequest(id))
            request.status = DownloadManager.STATUS_RUNNING
            thread(isDaemon = true) {
                request.status = runCatching {
                    OkHttpClient().newCall(Request.Builder().url(request.uri.toString()).build()).execute().use { answer ->
                        check(answer.isSuccessful) { "HTTP ${answer.code}" }
                        request.totalSize = answer.body!!.contentLength()
                        val file = File(request.destination.path!!).apply { parentFile?.mkdirs() }
                        file.outputStream().use { out ->
                            val input = answer.body!!.byteStream()
                            val buffer = ByteArray(16 * 1024)
                            while (true) {
                                val n = input.read(buffer).takeIf { it >= 0 } ?: break
                                out.write(buffer, 0, n)
                                request.bytesSoFar += n
                                Thread.sleep(100)
                            }
                        }
                    }
                    DownloadManager.STATUS_SUCCESSFUL
                }.getOrDefault(DownloadManager.STATUS_FAILED)
            }
        }
    }

    /** The runtime permissions the system's dialog on top asks for, while unanswered. */
    private fun permissionRequest() = activity?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !== answered }

    /**
     * Answers the system's permission dialog as a tap on allow or deny does: the permissions are granted (or not) and
     * the page that asked gets the result.
     */
    fun answerPermissions(allow: Boolean) {
        val page = activity
        val request = checkNotNull(permissionRequest()) { "no permission request on screen\n${screen()}" }
        val permissions = request.requestedPermissions
        if (allow) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        answered = request
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        page!!.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
        // the system's dialog page ends at once, and the page below is back before the result's broadcast comes
        follow()
        idle()
    }

    /** The windows to search, the top one first: open dialogs, then the activity. */
    private fun roots(): List<View> = dialogs.reversed().mapNotNull { it.window?.decorView } + listOfNotNull(activity?.window?.decorView)

    /**
     * A visible view by id name, or a TextView showing [target] (exactly, else containing it). A pager keeps its
     * neighbour pages laid out and a page runs on below the screen: of the views that match, one on screen is taken.
     */
    fun find(target: String): View? {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        for (root in roots()) {
            val all = views(root)
            val found = all.filter { id != 0 && it.id == id } +
                all.filter { it is TextView && it.text.toString() == target } +
                all.filter { it is TextView && it.text.toString().contains(target) }
            (found.firstOrNull(::onScreen) ?: found.firstOrNull())?.let { return it }
        }
        return null
    }

    /** Whether some of [v] is on screen. */
    private fun onScreen(v: View) = v.getGlobalVisibleRect(Rect())

    fun view(target: String): View = find(target) ?: throw IllegalStateException("no view \"$target\" on screen\n${screen()}")

    /** Taps a view; a link inside a text is tapped when [target] is its text. */
    fun tap(target: String) {
        // a finger reaches only what the screen shows, with the app's last changes laid out in the frame before it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        frame()
        val v = view(target)
        check(onScreen(v)) { "\"$target\" is not on screen" }
        val text = (v as? TextView)?.text
        val link = (text as? Spanned)?.let { spanned ->
            val at = spanned.indexOf(target)
            spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
                .firstOrNull { at >= 0 && spanned.getSpanStart(it) <= at && at < spanned.getSpanEnd(it) }
        }
        // a touch a view does not take goes to the nearest clickable view around it
        var touched = v
        if (link == null) while (!touched.isClickable) touched = touched.parent as? View ?: break
        // The app ignores a second tap on the same view id within a second of the real clock, on any page, and
        // its memory of the last tap outlives a test: the id is the one of the view that takes the touch, and all views
        // without an id share NO_ID.
        val key = "#${touched.id}"
        tapTimes[key]?.let { Thread.sleep(maxOf(0, 1100 - (System.currentTimeMillis() - it))) }
        if (link != null) link.onClick(v)
        // a view that does not take touches itself is touched at its centre through the window, as a finger does
        else if (!v.isClickable) check(touch(v)) { "\"$target\" is not clickable" }
        // a disabled view takes the touch and does nothing
        else if (touched.isEnabled) {
            // a finger presses the view while the click runs, as on a touch screen
            touched.isPressed = true
            // a clickable view takes the touch even with no click listener (a switch toggles itself)
            val clicked = touched.performClick() || touched.isClickable
            touched.isPressed = false
            check(clicked) { "\"$target\" is not clickable" }
        }
        tapTimes[key] = System.currentTimeMillis()
        idle()
    }

    fun type(target: String, text: String) {
        val field = view(target) as EditText
        field.requestFocus()
        field.setText(text)
        idle()
    }

    /** Pastes the clipboard into a field, as a long press on it and "paste" do. */
    fun paste(target: String) {
        val field = view(target) as EditText
        field.requestFocus()
        field.onTextContextMenuItem(android.R.id.paste)
        idle()
    }

    /** Back: closes the top dialog, else presses back on the activity. */
    @Suppress("DEPRECATION")
    fun back() {
        val dialog = dialogs.lastOrNull()
        if (dialog != null) dialog.onBackPressed() else activity?.run {
            // the back key goes down and up through the window, as a device sends it (pages may consume it in onKeyDown)
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        idle()
    }

    /** Swipes a pager to the next (or previous) page. */
    fun swipe(target: String, forward: Boolean = true) {
        when (val pager = view(target)) {
            is ViewPager -> pager.currentItem = pager.currentItem + if (forward) 1 else -1
            is ViewPager2 -> pager.currentItem = pager.currentItem + if (forward) 1 else -1
            else -> throw IllegalStateException("\"$target\" is not a pager")
        }
        idle()
    }

    /**
     * A finger drags up over a list: the list scrolls to its end first if it is not there (one stroke after another),
     * then one more stroke at its end pulls up what is around it (SmartRefreshLayout loads the next page). It stops
     * early once the list holds more items; 20 strokes at most.
     */
    fun swipeUp(target: String) {
        // the finger touches what the screen shows: the phone's frames since the last action ended scroll animations
        frame()
        val list = view(target)
        repeat(20) {
            frame()
            val atEnd = !list.canScrollVertically(1)
            val items = (list as? RecyclerView)?.adapter?.itemCount
            stroke(list)
            idle()
            if (atEnd || items != (list as? RecyclerView)?.adapter?.itemCount) return
        }
    }

    /**
     * A finger drags down over a page once and rests before it lifts, so the page does not fling: it moves back by
     * about half its height (to what a drag up to the end passed).
     */
    fun swipeDown(target: String) {
        frame()
        stroke(view(target), up = false)
        idle()
    }

    /**
     * One stroke up (or down) over [v] through the top window, as a touch screen sends it: down, 10 moves 10 ms apart,
     * up; a stroke down rests 100 ms before the finger lifts.
     */
    private fun stroke(v: View, up: Boolean = true) {
        val r = Rect().also { v.getGlobalVisibleRect(it) }
        val down = SystemClock.uptimeMillis()
        val from = if (up) 0.8f else 0.2f
        val step = if (up) -0.06f else 0.06f
        send(MotionEvent.ACTION_DOWN, down, r.exactCenterX(), r.top + r.height() * from)
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            send(MotionEvent.ACTION_MOVE, down, r.exactCenterX(), r.top + r.height() * (from + step * i))
        }
        if (!up) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            send(MotionEvent.ACTION_MOVE, down, r.exactCenterX(), r.top + r.height() * (from + step * 10))
        }
        send(MotionEvent.ACTION_UP, down, r.exactCenterX(), r.top + r.height() * (from + step * 10))
    }

    /** A finger's tap at the centre of [v] through the top window; false when nothing under it takes the touch. */
    private fun touch(v: View): Boolean {
        val r = Rect().also { v.getGlobalVisibleRect(it) }
        val down = SystemClock.uptimeMillis()
        return send(MotionEvent.ACTION_DOWN, down, r.exactCenterX(), r.exactCenterY()).also {
            send(MotionEvent.ACTION_UP, down, r.exactCenterX(), r.exactCenterY())
        }
    }

    /** One touch event through the top window, as a touch screen sends it; whether a view took it. */
    private fun send(action: Int, down: Long, x: Float, y: Float): Boolean {
        val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        e.source = InputDevice.SOURCE_TOUCHSCREEN
        return (dialogs.lastOrNull()?.dispatchTouchEvent(e) ?: activity?.dispatchTouchEvent(e) ?: false).also { e.recycle() }
    }

    /** Draws the windows once, as each frame of a phone does (Robolectric draws none): views' scroll animations advance. */
    private fun frame() {
        for (root in roots().reversed()) root.draw(Canvas(Bitmap.createBitmap(maxOf(1, root.width), maxOf(1, root.height), Bitmap.Config.ARGB_8888)))
    }

    /**
     * Answers the newest camera or album request with the picture [image] (a file the test wrote): the camera writes it
     * to the file the app asked for, the album hands back its Uri.
     */
    fun pick(image: File) {
        val (requester, request) = outside.removeAt(outside.size - 1)
        outsideSeen = minOf(outsideSeen, outside.size)
        val data = Intent()
        val output = if (Build.VERSION.SDK_INT >= 33) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        else @Suppress("DEPRECATION") request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
        if (output != null) app.contentResolver.openOutputStream(output)!!.use { it.write(image.readBytes()) }
        else data.data = Uri.fromFile(image)
        shadowOf(requester).receiveResult(request, Activity.RESULT_OK, data)
        idle()
    }

    /** Texts (and ids) of the visible views of the top window. */
    fun texts(): List<String> = roots().firstOrNull()?.let { views(it) }.orEmpty()
        .filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** What the screen shows: the activity, open dialogs, and the visible views with a text or an id. */
    fun screen(): String {
        val out = StringBuilder("== ${activity?.javaClass?.simpleName ?: "(closed)"}\n")
        for (dialog in dialogs) {
            out.append("-- dialog ${dialog.javaClass.simpleName}\n")
            dialog.window?.decorView?.let { describe(it, out) }
        }
        if (dialogs.isEmpty()) activity?.window?.decorView?.let { describe(it, out) }
        // the system's permission dialog, and another app asked to open something, since the last look
        permissionRequest()?.let { out.append("-- system dialog: allow ${it.requestedPermissions.joinToString()}? (allow / deny)\n") }
        outside.drop(outsideSeen).forEach { (_, i) -> out.append("-- another app asked: ${i.action} ${i.dataString ?: ""} ${i.type ?: ""}\n") }
        outsideSeen = outside.size
        // a toast shown since the last look
        if (ShadowToast.shownToastCount() > toastsSeen) out.append("-- toast \"${ShadowToast.getTextOfLatestToast()}\"\n")
        toastsSeen = ShadowToast.shownToastCount()
        return out.toString()
    }

    private fun describe(root: View, out: StringBuilder) {
        for (v in views(root)) {
            if (!v.getGlobalVisibleRect(Rect())) continue
            val id = if (v.id > 0 && v.id ushr 24 == 0x7f) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            if (id == null && text == null) continue
            out.append("  ").append(v.javaClass.simpleName)
            if (id != null) out.append(" #").append(id)
            if (text != null) out.append(" \"").append(text.replace("\n", "\\n")).append('"')
            if (!v.isEnabled) out.append(" (disabled)")
            if (v is Checkable) out.append(if (v.isChecked) " (on)" else " (off)")
            out.append('\n')
        }
    }

    private fun views(root: View): List<View> {
        val all = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            all.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return all
    }

    /** Saves the top window as a PNG. */
    fun screenshot(file: File): Bitmap {
        val root = roots().first()
        val bmp = Bitmap.createBitmap(maxOf(1, root.width), maxOf(1, root.height), Bitmap.Config.ARGB_8888)
        activity?.window?.decorView?.takeIf { it !== root }?.draw(Canvas(bmp))
        root.draw(Canvas(bmp))
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bmp
    }

    /** Server log lines not shown yet. */
    fun newServerLog(): List<String> = server.log.drop(logShown).also { logShown += it.size }

    /** Closes every activity. */
    fun close() {
        while (stack.isNotEmpty()) end(stack.removeAt(stack.size - 1))
    }

    /** Turns the phone: the top activity is made again from the state it saved, as on a configuration change. */
    fun rotate() {
        stack.last().recreate()
        idle()
    }

    companion object {
        /** The phone of the latest test (process) */
        private var last: Phone? = null

        /** When a main page last opened: its 10 s crash-counter reset outlives the test that opened it. */
        @Volatile
        var mainOpenedAt = 0L

        /** One server for the whole run: the app reads its address once. Start it before the app is created. */
        val server: StubServer by lazy {
            StubServer.start().also { System.setProperty("shanghaoke.baseUrl", it.baseUrl) }
        }

        /** The application whose start-up [boot] last waited for, and the loader and HTTP client that start-up set. */
        private var startedApp: Application? = null
        private var startedWith: Pair<Any?, Any?> = null to null

        /** When each view (by id, else by target) was last tapped. */
        private val tapTimes = HashMap<String, Long>()
    }
}

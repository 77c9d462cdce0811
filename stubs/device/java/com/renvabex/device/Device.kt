/*
 * Device: the start of the app on this machine (stand-in for a phone; Robolectric hosts the app).
 *
 * `mvn -q test-compile exec:java [-Ddevice.script=FILE]` starts the stub server, creates the Application, launches
 * the launcher activity and then carries out actions, one a line, from the script file or standard input:
 *   screen                      print the screen (activity, dialogs, visible texts with their view ids)
 *   tap <id name | text>        tap a view, or a link inside a text
 *   type <id name> <text>       type text into a field
 *   paste <id name>             paste the clipboard into a field (the only way to see what a copy put there)
 *   back                        back (closes the top dialog first)
 *   wait <ms>                   let the app run for ms milliseconds, in real time (its clock, and the wall clock)
 *   swipe <id name> [back]      swipe a pager to the next (or previous) page
 *   swipe <id name> up          drag a finger up over a list (to its end first): a pull-up around it loads more (a
 *                               category tab's next page has no other way).
 *   swipe <id name> down        drag a finger down over a page once: it moves back by about half its height
 *   start <class> [key=value]…  start an activity with string extras
 *   start <scheme://link>       open a link (a deep link goes to the activity whose intent filter takes it)
 *   push key=value …            deliver a push notification click with these extras
 *   pick <image file>           answer the camera or album the app opened with this picture
 *   allow | deny                answer the system's permission dialog on screen
 *   screenshot <file.png>       save a screenshot
 *   # …                         a comment
 * After each action it prints what the screen shows and the server's new log lines.
 */
package com.renvabex.device

import android.content.Intent
import android.net.Uri
import com.umeng.message.UmengPushStub
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Device {

    @Test
    fun run() {
        val phone = Phone().apply { realTime = true }.launch()
        val script = System.getProperty("device.script")
        // standard input is read a line at a time, so that a line may answer what the last one showed (an SMS code)
        val lines = if (script != null) File(script).readLines().asSequence() else generateSequence(::readLine)
        report(phone, "launch")
        for (raw in lines) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("\n$ $line")
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            when (word) {
                "screen" -> {}
                "tap" -> phone.tap(rest)
                "type" -> phone.type(rest.substringBefore(' '), rest.substringAfter(' ', ""))
                "paste" -> phone.paste(rest)
                "back" -> phone.back()
                "wait" -> phone.idle(rest.toLong())
                "swipe" -> if (rest.endsWith(" up")) phone.swipeUp(rest.substringBefore(' '))
                else if (rest.endsWith(" down")) phone.swipeDown(rest.substringBefore(' '))
                else phone.swipe(rest.substringBefore(' '), !rest.endsWith(" back"))
                "start" -> phone.start(if (rest.contains("://")) Intent(Intent.ACTION_VIEW, Uri.parse(rest)) // a link
                else Intent().setClassName(phone.app, rest.substringBefore(' ')).apply {
                    extras(rest.substringAfter(' ', "")).forEach { (k, v) -> putExtra(k, v) }
                })
                "push" -> {
                    UmengPushStub.click(phone.app, extras(rest))
                    phone.idle()
                }
                "pick" -> phone.pick(File(rest))
                "allow", "deny" -> phone.answerPermissions(word == "allow")
                "screenshot" -> {
                    phone.screenshot(File(rest))
                    println("saved $rest")
                }
                else -> throw IllegalArgumentException("unknown action: $line")
            }
            report(phone, word)
        }
        phone.close()
    }

    private fun extras(text: String): Map<String, String> =
        text.split(' ').filter { it.contains('=') }.associate { it.substringBefore('=') to it.substringAfter('=') }

    private fun report(phone: Phone, action: String) {
        phone.newServerLog().forEach { println("server: $it") }
        if (action != "screenshot") print(phone.screen())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}

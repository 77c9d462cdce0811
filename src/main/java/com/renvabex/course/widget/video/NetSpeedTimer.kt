/*
 * Sends a buffering label plus mNetSpeed's reading for the app's uid to method every periodTime
 * milliseconds, from construction until cancel. Each round reads on the IO dispatcher, calls
 * method on the main thread, waits, then launches the next round.
 */
package com.renvabex.course.widget.video

import com.example.common.component.ComponentHolder
import com.renvabex.common.utils.getString
import com.renvabex.course.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetSpeedTimer(private val periodTime: Long, private val method: (String) -> Unit) {
    private var jobTime: Job? = null
    private var isTime = true
    internal var mNetSpeed: NetSpeed = NetSpeed()

    init {
        getSpeed()
    }

    private fun getSpeed() {
        if (!isTime) return
        jobTime?.cancel()

        // GlobalScope ties the job to no lifecycle, so rounds go on until cancel is called.
        jobTime = GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) { getString(R.string.course_beffering) + mNetSpeed.getNetSpeed(ComponentHolder.applicationContext.applicationInfo.uid) }
            method.invoke(result)
            delay(periodTime)
            getSpeed()
        }

    }

    fun cancel() {
        isTime = false
        jobTime?.cancel()
    }
}

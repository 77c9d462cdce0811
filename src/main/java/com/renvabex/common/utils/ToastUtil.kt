/*
 * Shows short, centered text toasts from the application context, reusing one Toast object and
 * restyling its default view once when that object is built. init supplies the context that
 * getToast builds from, so it must run before the first toast call. Each toast call sets the text,
 * shows it and restarts a two-second main-thread job that cancels and drops the toast, so the next
 * call builds a fresh one.
 */
package com.renvabex.common.utils

import android.app.Application
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.renvabex.common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ToastUtil {

    /**
     * Held as the Application so the cached toast does not keep an activity alive.
     */
    private var mContext: Application? = null
    private var mToast: Toast? = null

    private var job: Job? = null

    private fun getToast(): Toast {
        // Double-checked: the outer test skips the lock on the common path, and the inner test
        // stops two threads from both building a toast.
        if (null == mToast) {
            synchronized(ToastUtil::class.java) {
                if (null == mToast) {
                    mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT)
                    mToast!!.setGravity(Gravity.CENTER, 0, 0)
                    // The default toast view is a LinearLayout holding a TextView with
                    // android.R.id.message; text toasts have no view from targetSdk 30 on, and
                    // then show in the system's style.
                    val linearLayout = mToast!!.view as? LinearLayout ?: return mToast!!
                    linearLayout.setBackgroundColor(Color.TRANSPARENT)
                    //获取TextView
                    val tv = linearLayout.findViewById<View>(android.R.id.message) as TextView
                    tv.setBackgroundResource(R.drawable.common_shape_toast_bg)
                    tv.textSize = 16f
                    tv.maxWidth = DensityUtils.dp2px(220)
                    val paddingHorizontal = DensityUtils.dp2px(15)
                    val paddingVertical = DensityUtils.dp2px(10)
                    tv.setPadding(
                        paddingHorizontal, paddingVertical, paddingHorizontal,
                        paddingVertical
                    )
                    tv.gravity = Gravity.START
                    tv.setTextColor(Color.WHITE)
                    linearLayout.gravity = Gravity.CENTER
                }
            }
        }
        return mToast!!
    }

    fun init(context: Application) {
        mContext = context
    }

    fun startTime() {
        // Cancelling the pending job means rapid calls keep the toast until two seconds after the
        // last one, not the first.
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main) {
            delay(2000)
            mToast?.cancel()
            // Clearing the field forces getToast to build and restyle a new Toast on the next
            // call.
            mToast = null
        }
    }

    fun toast(s: String) {
        mToast = getToast()
        mToast!!.setText(s)
        mToast!!.show()
        startTime()
    }
}

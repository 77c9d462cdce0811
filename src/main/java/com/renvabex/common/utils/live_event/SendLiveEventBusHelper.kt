/*
 * Puts the event code under the "what" extra, lets the optional callback add extras, then
 * dispatches the Intent.
 */
package com.renvabex.common.utils.live_event

import android.content.Intent
import com.renvabex.common.utils.live_event.MessageDispatcher

fun sendLiveEvent(what:Int, method: ((Intent) -> Unit)? = null){
    val intent = Intent().apply {
        putExtra("what",what )
        method?.invoke(this);
    }
    MessageDispatcher.dispatch(intent)
}

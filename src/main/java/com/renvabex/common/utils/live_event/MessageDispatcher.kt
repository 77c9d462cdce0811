/*
 * Sends Intents over a single LiveEventBus channel; every observer receives every dispatched
 * Intent, and each observation follows its owner's lifecycle.
 */
package com.renvabex.common.utils.live_event

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * @Description 页面间消息：Intent 的 what 区分消息，页面在 handleLiveEventBus 中收到
 */
object MessageDispatcher {
    private const val KEY = "live_event_intent"

    fun dispatch(intent: Intent) {
        LiveEventBus.get(KEY, Intent::class.java).post(intent)
    }

    fun observe(owner: LifecycleOwner, method: (Intent) -> Unit) {
        LiveEventBus.get(KEY, Intent::class.java).observe(owner) { method(it) }
    }
}

/*
 * All animators act on one view and hang off a single AnimatorSet.Builder rooted at the first
 * animator. Each with or before call is therefore relative to that first animator, not to the
 * animator added just before it.
 */
package com.renvabex.common.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View

/**
 * @Description 作用在同一个 View 上的一组动画：以第一个动画为准，with 同时播放，before 在它之后播放，
 * delayMillis 登记开始后延时执行的事
 */
class AnimatorViewSet(val view: View, firstAnimator: Animator) {

    private val animatorSet = AnimatorSet()

    private val builder = animatorSet.play(firstAnimator)

    private var delayRunnable: Runnable? = null

    private var delay = 0L

    /** 与第一个动画同时播放 */
    fun with(method: (View) -> Animator): AnimatorViewSet {
        builder.with(method(view))
        return this
    }

    /** 第一个动画结束后播放 */
    fun before(method: (View) -> Animator): AnimatorViewSet {
        builder.before(method(view))
        return this
    }

    /** 动画开始 delay 毫秒后执行 method */
    fun delayMillis(delay: Long, method: () -> Unit): AnimatorViewSet {
        // Only the last registration is kept, because each call overwrites both delay and
        // delayRunnable.
        this.delay = delay
        delayRunnable = Runnable { method() }
        return this
    }

    fun start() {
        animatorSet.start()
        delayRunnable?.let { view.postDelayed(it, delay) }
    }

    /** 结束动画，未执行的延时任务不再执行 */
    fun stop() {
        delayRunnable?.let { view.removeCallbacks(it) }
        // Removing the callback first stops the delayed task from running after stop; end() then
        // jumps the animators to their final values.
        animatorSet.end()
    }
}

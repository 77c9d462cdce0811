/*
 * Helpers for Lottie playback and for building an AnimatorViewSet on a View. Each is offered as a
 * Kotlin extension and as a plain function with its own JVM name, so the two forms do not clash in
 * bytecode. startMyAnimator only builds the set, and nothing plays until start is called on it.
 */
package com.renvabex.common.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * @Description 动画工具：Lottie 动画的播放停止，View 的属性动画组(AnimatorViewSet)
 * 调用处既有 AnimationHelper.run { view.startMyAnimator(..) } 的扩展写法，也有 AnimationHelper.startMyAnimator(view, ..) 的写法
 */
object AnimationHelper {

    /**
     * 循环播放 assets 中的 Lottie 动画
     * @param assetName assets 中的 json 文件名
     */
    fun LottieAnimationView.playLottieAnimation(assetName: String) {
        setAnimation(assetName)
        // Loops until stopPlayLottieAnimation or another cancel stops it.
        repeatCount = LottieDrawable.INFINITE
        playAnimation()
    }

    @JvmName("playLottieAnimationOf")
    fun playLottieAnimation(view: LottieAnimationView, assetName: String) = view.playLottieAnimation(assetName)

    fun stopPlayLottieAnimation(view: LottieAnimationView) {
        view.cancelAnimation()
    }

    /**
     * 以 View 的一个属性动画开始一组动画，调用 start() 后播放
     * @param repeatCount 重复次数
     */
    fun View.startMyAnimator(type: AnimatorType, from: Float, to: Float, duration: Long, repeatCount: Int = 0): AnimatorViewSet {
        val animator = startObjectAnimator(type, from, to, duration)
        // repeatCount applies only to this first animator: 0 plays once, and 2 plays three times
        // in total.
        animator.repeatCount = repeatCount
        return AnimatorViewSet(this, animator)
    }

    @JvmName("startMyAnimatorOf")
    fun startMyAnimator(view: View, type: AnimatorType, from: Float, to: Float, duration: Long, repeatCount: Int = 0) =
        view.startMyAnimator(type, from, to, duration, repeatCount)

    /** View 的一个属性从 from 变到 to 的动画，交给 AnimatorViewSet 播放 */
    fun View.startObjectAnimator(type: AnimatorType, from: Float, to: Float, duration: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(this, type.propertyName, from, to).setDuration(duration)

    /**
     * The returned animator is not started here; it is meant to be passed to with or before on an
     * AnimatorViewSet.
     */
    @JvmName("startObjectAnimatorOf")
    fun startObjectAnimator(view: View, type: AnimatorType, from: Float, to: Float, duration: Long) =
        view.startObjectAnimator(type, from, to, duration)

    /**
     * These forwarders let Java callers chain a set without extension syntax; each returns what
     * the matching set method returns.
     */
    fun with(set: AnimatorViewSet, method: (View) -> Animator) = set.with(method)

    fun before(set: AnimatorViewSet, method: (View) -> Animator) = set.before(method)

    fun delayMillis(set: AnimatorViewSet, delay: Long, method: () -> Unit) = set.delayMillis(delay, method)

    fun start(set: AnimatorViewSet) = set.start()

    fun stop(set: AnimatorViewSet) = set.stop()
}

/*
 * A text view that disables itself and counts down once per second, then restores its captured
 * text and color and calls a completion callback. A java.util.Timer fires on its own thread, and
 * each tick is posted through mHandler, so the count and every view change happen on the handler's
 * thread. The remaining second, the prefix and suffix texts and the listener are fields shared by
 * startTime, the tick and the attach hooks. This lets a detach pause the count and a later attach
 * resume it from the same second.
 */
package com.renvabex.common.widget.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Timer
import java.util.TimerTask

/**
 * 倒数计时控件
 */
class CountDownTextView : AppCompatTextView {
    /**
     * Only set through startTime(listener) or startTimer; the tick calls it when the count reaches
     * zero.
     */
    private lateinit var countDownListener: () -> Unit
    private var timer: Timer? = null
    private var second: Int = 60
    private var countDownText1: String = ""
    private var countDownText2: String = ""
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * view.
     */
    private val mHandler = Handler()
    private var isShowZero: Boolean = true
    /**
     * Captured only by the attrs constructor; after the single-argument constructor it stays null,
     * and so does color, which stays 0.
     */
    private var originalText: String? = null
    private var color: Int = 0
    private var countDownColor: Int = 0
    private var pausedOnDetach: Boolean = false


    constructor(context: Context) : super(context.applicationContext)

    constructor(context: Context, attrs: AttributeSet?) : super(context.applicationContext, attrs) {
        originalText = text.toString()
        color = currentTextColor
    }

    /**
     * Returns this so calls can be chained; a value of 0 means the current text color is kept
     * while counting.
     */
    fun setCountDownColor(color: Int): CountDownTextView {
        this.countDownColor = color
        return this
    }

    /**
     * Always counts from 60 and pads with zero, but keeps whatever prefix and suffix an earlier
     * startTimer call stored.
     */
    fun startTime(countDownListener: () -> Unit) {
        isShowZero = true
        second = 60
        this.countDownListener = countDownListener
        startTime()
    }

    /**
     * 启动
     *
     * @param newSecond 秒数
     * @param countDownText1 数字前的文字
     * @param countDownText2 数字后的文字
     * @param isShowZero 小于10秒时是否补0
     * @param countDownListener 倒计时结束回调
     */
    fun startTimer(
        newSecond: Int,
        countDownText1: String,
        countDownText2: String,
        isShowZero: Boolean,
        countDownListener: () -> Unit
    ) {
        this.countDownText1 = countDownText1
        this.countDownText2 = countDownText2
        this.countDownListener = countDownListener
        this.isShowZero = isShowZero
        second = newSecond
        startTime()
    }

    /**
     * Cancels any running timer and pending posted ticks before starting, so a restart never
     * leaves two ticks decrementing second.
     */
    private fun startTime() {
        this.isEnabled = false
        timer?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        timer = Timer()
        if (countDownColor != 0) {
            this.setTextColor(countDownColor)
        }
        // The first frame shows second unpadded, for example 5 rather than 05, because padding is
        // applied only inside the tick.
        this.text = countDownText1 + second + countDownText2
        // The first tick fires after 1000 ms and then every 1000 ms. Starting from 60, the text
        // reads 60, then 59 a second later, and so on.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                mHandler.post {
                    second--
                    when {
                        // Also catches a start value of 0 or less: the first tick takes it to -1
                        // or below and finishes straight away.
                        second <= 0 -> {
                            if (timer != null) {
                                timer?.cancel()
                            }
                            this@CountDownTextView.isEnabled = true
                            this@CountDownTextView.text = originalText
                            if (timer != null) {
                                timer?.cancel()
                                timer?.purge()
                                timer = null
                            }
                            this@CountDownTextView.setTextColor(color)
                            countDownListener()
                        }
                        else -> {
                            var ss = "" + second
                            // With isShowZero, 9 is shown as 09; 10 and above are unchanged.
                            if (second < 10 && isShowZero) {
                                ss = "0$ss"
                            }
                            this@CountDownTextView.text = countDownText1 + ss + countDownText2
                            if (countDownColor != 0) {
                                this@CountDownTextView.setTextColor(countDownColor)
                            }
                        }
                    }
                }
            }
        }, 1000, 1000)
    }

    /**
     * Stops the ticks and clears the pause flag so a later attach does not restart the count. The
     * text, color and enabled state are left as they are.
     */
    fun cancel() {
        timer?.cancel()
        timer = null
        pausedOnDetach = false
    }

    /**
     * Only pauses when a count is running; second is kept, so resuming continues from the
     * remaining value rather than starting over.
     */
    override fun onDetachedFromWindow() {
        if (timer != null) {
            timer?.cancel()
            timer = null
            mHandler.removeCallbacksAndMessages(null)
            pausedOnDetach = true
        }
        super.onDetachedFromWindow()
    }

    /**
     * Resumes through startTime, which redraws the current second at once and then ticks again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pausedOnDetach) {
            pausedOnDetach = false
            startTime()
        }
    }
}

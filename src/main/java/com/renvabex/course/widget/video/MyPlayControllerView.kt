/*
 * Wraps a video view from the player library in a custom controller: it inflates a bound layout,
 * wires its buttons, seek bar and player callbacks, and shows loading, error, buy, try-see and
 * hint layers over the video. A host sets the source with setVideoPath, may call setLocation,
 * setIsNeedBuy or setIsSpeed, then calls start. start checks Wi-Fi and proxy, starts the player,
 * and arms the auto-hide message, the periodic progress report and a five-second play-success
 * watchdog. From then on the player's info listener drives the seek bars, time labels, state and
 * overlays. Detaching from the window runs onDestory, which stops timers and playback and drops
 * the binding.
 */
package com.renvabex.course.widget.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.databinding.DataBindingUtil

import com.example.common.page.CurrentActivityCallback
import com.example.common.util.image.ImageLoader
import com.pili.pldroid.player.AVOptions
import com.renvabex.common.utils.AnimationHelper
import com.renvabex.common.utils.DateUtil
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.NetUtils
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.getDrawable
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.onTouch
import com.renvabex.common.utils.showToast
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.ToastUtil
import com.renvabex.common.utils.add0Str
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.common.widget.layout.RadioConstraintLayout
import com.renvabex.course.R
import com.renvabex.course.databinding.PlayerDynamicDetailBinding
import com.renvabex.course.page.course_detail.select_speed_dialog.SelectSpeedDialog
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.general.utils.UserUtils
import com.renvabex.widget.view.showBtnDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Playback state lives in the fields below, which listeners, public methods and coroutine jobs all
 * read and write; state holds one of the companion constants LOAD, PLAY, PASUE, FINISH, ERROR or
 * DISCONNECT.
 */
class MyPlayControllerView : RelativeLayout {
    /**
     * Created in init. onDestory sets it to null, and after that every access through ?. does
     * nothing.
     */
    private var bindind: PlayerDynamicDetailBinding? = null
    /**
     * Spannable copy of the shopping hint with a colored span, kept so that onDestory can remove
     * its spans.
     */
    private var shoppSpan: SpannableString? = null
    /**
     * start returns early while this is empty. The retry button and the network-error branch
     * reload from it.
     */
    var videoUrl: String? = null
    /**
     * Created in initListener with a two-second interval, and its callback writes the received
     * text into tvNetSpeed. onDestory cancels it and sets it to null.
     */
    var speedTimer: NetSpeedTimer? = null
    /**
     * Only one such job exists at a time, because showCenterHint cancels the previous one before
     * it launches a new two-second one.
     */
    private var centerHintJob: Job? = null // 屏幕中间提示消失任务


    /**
     * Shared by showLocation and showTrySeeCountDown, and each cancels it first, so a countdown
     * update stops a pending hide of locationLayout.
     */
    private var showLocationJob: Job? = null // 显示视频上次播放到
    /**
     * 播放状态
     */
    var state: Int = LOAD
    /**
     * Orientation value that was held before the last clickScreen call.
     */
    var oldScreenOri = 1
    /**
     * Set by isMaxScreen and compared with ActivityInfo.SCREEN_ORIENTATION_PORTRAIT by
     * clickScreen, share and speed. Landscape is stored as Configuration.ORIENTATION_LANDSCAPE,
     * whose value differs from the portrait constant, so any non-portrait value counts as full
     * screen.
     */
    var mScreenOri = 1


    /**
     * Once true, start no longer checks Wi-Fi, and disConnectWifi shows only a toast instead of
     * the flow warning.
     */
    var isClickStart = false // 是否点击了播放
    /**
     * Set by user drags on the seek bar and cleared on release. While it is set, progress events
     * from the player leave the bars alone.
     */
    private var isSeek = false  // 是否点击拖动
    /**
     * While this is set, start returns at once, and the info listener pauses the player whenever
     * it finds it playing.
     */
    var isPausePlay = false  // 是否暂停播放
    /**
     * When false, touches on the seek bar and the speed button only show a center hint.
     */
    private var isSpeed = true  // 是否可以倍数播放(快进)
    var isClickMax = false // 是否点击了全屏
    var isShowDisConnectWifi = false // 是否展示了非WIfi提示
    /**
     * Whole megabytes, at least 1 once setVideoSize has run. It is shown in the non-Wi-Fi warning.
     */
    private var videoSize = 0L // 视频流量大小 M
    /**
     * -1 means no pending seek. A millisecond position stored here is applied when the first frame
     * renders, and then reset to -1.
     */
    private var locationDuration = -1L // 视频跳转位置
    var isDestory = false //  是否释放
    /**
     * When true, setVideoPath shows the buy layers, and progress events drive the try-see
     * countdown.
     */
    var isNeedBuy = false // 是否需要购买
    /**
     * Cleared only by setNoTrySee and read by setVideoPath.
     */
    private var isTrySee = true // 是否可以试看观看
    private var selectSpeed = "1.0"
    /**
     * Set when the first network error triggers a reload. While it is true, later network errors
     * return without action.
     */
    var isNetError = false
    /**
     * Whole seconds of the last position shown. Progress events update the UI only when this value
     * changes, and the try-see countdown is computed from it.
     */
    var playCurrendTime = 0L // 当前播放的时间
    /**
     * Epoch seconds at which the current timing interval began, or 0 when none is running. The
     * reported interval is the current time minus this value.
     */
    var playTimerIntervalSecond = 0 // 播放计时开始时间
    private var playTimeJob: Job? = null // 播放计时job
    /**
     * Compared with the current time so that a network error within three seconds of setting a new
     * URL is ignored.
     */
    private var setVideoTime = 0L // 设置视频地址时间
    /**
     * True from setVideoPath until the first frame renders. During that time drags on the bar are
     * swallowed, and seekTo only stores the position.
     */
    private var isVideoNoStart = false  // 视频未开始播放
    /**
     * A progress event that arrives while the player is playing cancels this job and sets it to
     * null.
     */
    private var playSuccessTime: Job? = null // 视频播放时间排查
    /**
     * Set by shareListener and run by the share button.
     */
    private var shareMethod: (() -> Unit)? = null


    /**
     * Both constructors run init after the superclass call, so property initializers such as
     * mHandler are already set by then.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's views become children of this RelativeLayout.
        bindind =
            DataBindingUtil.inflate(layoutInflater, R.layout.player_dynamic_detail, this, true)
        bindind?.ivPlayStart?.Gone() // 开始播放按钮
        bindind?.coverLayout?.Visible()  // 图片容器
        bindind?.loadingLayout?.Visible() // loading
        bindind?.tvNetSpeed?.Gone() // 网速
        initShopp() // 购买按钮
        showLoading() // 显示加载中
        initConstrooler()  // 设置播放控制器
        initPlayStart()  // 播放按钮点击事件
        initSpeed() // 速度按钮和选中速度弹框
        initProgress() // 进度条手势滑动,移动,释放时间
        // Full-screen toggle.
        initMaxScreen()
        // Player info and error hooks, plus the net speed timer.
        initListener()
        // Passes the accurate-seek option as 1 to the video view before any source is set.
        val option = AVOptions()
        option.setInteger(
            "accurate-seek", 1
        )
        bindind?.videoView?.setAVOptions(option)
    }

    /**
     * 一段时间后自动隐藏控制面板
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    /**
     * Handles only HIDE_MSG: it hides the controller, the spacer and the landscape speed list, and
     * shows the thin bottom progress bar in their place.
     */
    object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == HIDE_MSG) {
                LogHelper.d("視頻播放隱藏")
                bindind?.playController?.Gone()
                bindind?.controllerSpace?.Gone()
                bindind?.maxSelectSpeedView?.Gone()
                bindind?.bottomProgress?.Visible()
            }
        }
    }

    /**
     * Restarts the auto-hide countdown. Any pending HIDE_MSG is removed before a new one is
     * posted, so every interaction pushes the hide back a full five seconds.
     */
    private fun hideConstroll() {
        mHandler.removeMessages(HIDE_MSG)
        val message = mHandler.obtainMessage(HIDE_MSG)
        mHandler.sendMessageDelayed(message, sDefaultTimeout.toLong())
    }

    private fun initConstrooler() {
        bindind?.playController?.findViewById<SeekBar>(R.id.mProgress)?.setPadding(0, 0, 0, 0)
        bindind?.videoView?.setDisplayAspectRatio(1)
        // Touches on the controller surface go to onTouchConstrooler, which toggles play and
        // pause.
        bindind?.playController?.findViewById<View>(R.id.constrooler)?.onTouch { _, event ->
            onTouchConstrooler(event)
        }
        // Setting a click listener makes the root clickable, so taps on it are consumed instead of
        // reaching the views behind it; the same applies to coverLayout below.
        bindind?.playController?.findViewById<ConstraintLayout>(R.id.controllerRoot)?.onClick {
        }
        // Finishes whichever activity CurrentActivityCallback reports as current.
        bindind?.playController?.findViewById<ImageView>(R.id.iv_back)?.onClick {
            CurrentActivityCallback.getInstance().curActivity?.finish()
        }
        bindind?.playController?.findViewById<ImageView>(R.id.iv_share)?.onClick {
            // In full screen, share first requests portrait through clickScreen, and then runs the
            // host's callback.
            if (mScreenOri != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                clickScreen()
            }
            shareMethod?.invoke()
            hideConstroll()
        }
        bindind?.coverLayout?.onClick { }
    }

    private fun initListener() {
        var loadingNum = 0
        // Dispatches the player's info codes. The first-frame, progress, pause and buffering
        // branches update state and overlays; other codes are ignored.
        bindind?.videoView?.setOnInfoListener { what, extra ->
            when (what) {
                // 第一帧视频已成功渲染
                3 -> {
                    LogHelper.d("播放状态：第一帧视频已成功渲染${locationDuration}")
                    // A pause request made before the first frame takes effect here, once the
                    // player is actually playing.
                    if (isPausePlay && bindind?.videoView?.isPlaying().isJudgeNull()) {
                        pause()
                    }
                    isVideoNoStart = false
                    bindind?.ivCover?.visibility = View.GONE
                    // Both seek bars count in milliseconds, so max equals the duration and
                    // progress equals the position.
                    bindind?.playController?.findViewById<SeekBar>(R.id.mProgress)?.max =
                        bindind?.videoView?.duration.isJudgeNull().toInt()
                    bindind?.bottomProgress?.max = bindind?.videoView?.duration.isJudgeNull().toInt()
                    // The duration divided by 1000 gives seconds for the label; for example,
                    // 125000 ms gives 125.
                    bindind?.playController?.findViewById<TextView>(R.id.tv_player_max_time)?.text =
                        DateUtil.secondToDate((bindind?.videoView?.duration.isJudgeNull() / 1000), ":")
                    LogHelper.d("视频播放时间 最大：${bindind?.videoView?.duration.isJudgeNull() / 1000}")
                    hideConstroll()
                    state = PLAY
                    bindind?.playController?.findViewById<ImageView>(R.id.iv_play_controoler)
                        ?.setImageResource(R.drawable.ic_course_play_stop)
                    // Applies a pending resume position from setLocation, seekTo or a reload. It
                    // seeks, moves both bars and shows the "played to" banner, then clears the
                    // value so this runs only once.
                    if (locationDuration != -1L) {
                        bindind?.videoView?.seekTo(locationDuration)
                        bindind?.playController?.findViewById<SeekBar>(R.id.mProgress)
                            ?.setProgress(locationDuration.toInt())
                        bindind?.bottomProgress?.setProgress(locationDuration.toInt())
                        showLocation()
                        locationDuration = -1
                    }
                }
                200 -> loadingNum++
                // 播放进度更新
                10004 -> {
                    // Progress while the player is playing shows that playback started, so the
                    // five-second error watchdog is cancelled.
                    if (playSuccessTime != null && bindind?.videoView?.isPlaying().isJudgeNull()) {
                        playSuccessTime?.cancel()
                        playSuccessTime = null
                    }
                    if (isPausePlay && bindind?.videoView?.isPlaying().isJudgeNull()) {
                        pause()
                    }
                    // 视频播放到哪里
                    if (!isSeek) {
                        // Compares whole seconds, so the bars and label update at most once per
                        // second of position. For example, 12400 ms and 12900 ms both give 12, and
                        // only the first of them updates.
                        if (playCurrendTime != (bindind?.videoView?.currentPosition.isJudgeNull() / 1000)) {
                            // Positions beyond the duration are skipped.
                            if (bindind?.videoView?.currentPosition.isJudgeNull() <= bindind?.videoView?.duration.isJudgeNull()) {
                                playCurrendTime =
                                    (bindind?.videoView?.currentPosition.isJudgeNull() / 1000)
                                bindind?.playController?.findViewById<SeekBar>(R.id.mProgress)
                                    ?.setProgress(bindind?.videoView?.currentPosition.isJudgeNull().toInt())
                                bindind?.bottomProgress?.setProgress(bindind?.videoView?.currentPosition.isJudgeNull().toInt())
                                bindind?.playController?.findViewById<TextView>(R.id.tv_player_time)?.text =
                                    DateUtil.secondToDate(
                                        (bindind?.videoView?.currentPosition.isJudgeNull() / 1000),
                                        ":"
                                    )
                                // The try-see check runs on each new second.
                                showTrySeeCountDown()
                            }
                        }
                    }
                    // Progress means buffering has ended, so any loading and cover layers that are
                    // still visible are removed.
                    if (bindind?.loadingLayout?.visibility == View.VISIBLE) {
                        hideLoading()
                        bindind?.coverLayout?.Gone()
                    }
                    // An error overlay is cleared once playback is back in the PLAY state.
                    if (bindind?.errorLayout?.visibility == View.VISIBLE && state == PLAY) {
                        LogHelper.d("隐藏onError")
                        bindind?.errorLayout?.Gone()
                        bindind?.coverLayout?.Gone()
                    }
                    // Resyncs state and the stop icon when the player plays without having gone
                    // through start.
                    if (bindind?.videoView?.isPlaying().isJudgeNull() && state != PLAY) {
                        state = PLAY
                        bindind?.playController?.findViewById<ImageView>(R.id.iv_play_controoler)
                            ?.setImageResource(R.drawable.ic_course_play_stop)
                    }
                }
                // Treats this code as a pause: state and icon switch to the paused form, without
                // calling pause().
                30008 -> {
                    LogHelper.d("暂停")
                    state = PASUE
                    bindind?.playController?.findViewById<ImageView>(R.id.iv_play_controoler)
                        ?.setImageResource(R.drawable.ic_course_play_start)
                }
                // 开始缓冲
                701 -> {
                    // Buffering during an error leaves the error overlay in place instead of
                    // covering it with the loader.
                    if (state != ERROR) {
                        LogHelper.d("播放状态开始缓冲")
                        showLoading()
                        bindind?.coverLayout?.Visible()
                    }
                }
                // 缓冲结束
                702 -> {
                    LogHelper.d("播放状态停止缓冲")
                    hideLoading()
                    bindind?.coverLayout?.Gone()
                }
            }
        }

        // Every branch returns true, so error handling ends in this listener.
        bindind?.videoView?.setOnErrorListener { errorCode ->
            when (errorCode) {
                -5 -> {
                    LogHelper.d("播放状态错误：预加载失败")
                }
                -4 -> {
                    LogHelper.d("播放状态错误：拖动失败")
                }
                -3 -> {
                    LogHelper.d("播放状态错误：播放器网络异常")

                    // Before the first frame, network errors within three seconds of a new URL are
                    // ignored. After that window the flag is cleared, and the error is handled.
                    if (isVideoNoStart) {
                        if (System.currentTimeMillis() - setVideoTime < 3000) {
                            LogHelper.d("播放状态错误：重新设置了url，并小于3秒")
                            return@setOnErrorListener true
                        }
                        isVideoNoStart = false
                    }
                    // Once a reload has been triggered, later network errors return here.
                    if (isNetError) return@setOnErrorListener true
                    // The position is captured before the reload. setVideoPath resets
                    // locationDuration, so the saved value is assigned after that call and applied
                    // on the next first frame.
                    val seekTo = bindind?.videoView?.currentPosition.isJudgeNull()
                    // The reload touches views, so it runs on the main dispatcher.
                    GlobalScope.launch(Dispatchers.Main) {
                        videoUrl?.let {
                            setVideoPath(it)
                        }
                        locationDuration = seekTo
                        start()
                    }
                    isNetError = true
                }
                -2 -> {
                    LogHelper.d("播放状态错误：播放器打开失败")
                }
                -1 -> {
                    LogHelper.d("播放状态错误:未知错误")
                    // showError calls pause, which sets PASUE, so ERROR is assigned afterwards to
                    // stick.
                    showError(getString(R.string.course_play_video_error)!!, getString(R.string.retry)!!)
                    state = ERROR
                }
                else -> {
                    LogHelper.d("播放状态错误：未知错误2")
                    showError(getString(R.string.course_play_video_error)!!, getString(R.string.retry)!!)
                    state = ERROR
                }
            }
            return@setOnErrorListener true
        }

        if (speedTimer == null) {
            speedTimer = NetSpeedTimer(2000L) {
                bindind?.tvNetSpeed?.text = it
            }
        }
    }
    /**
     * Only requests the opposite orientation through clickScreen. The icon and the height change
     * when isMaxScreen is called.
     */
    private fun initMaxScreen() {
        bindind?.playController?.findViewById<ImageView>(R.id.iv_max)?.onClick {
            clickScreen()
            hideConstroll()
        }
    }

    private fun initPlayStart() {
        bindind?.ivPlayStart?.onClick {
            // With no URL and a logged-in user, this sends a COURSE_REPLAY_VIDEO live event and
            // does nothing else.
            if (videoUrl.isVEmpty() && UserUtils.judgeLogin()) {
                sendLiveEvent(LiveEventConstant.COURSE_REPLAY_VIDEO)
                return@onClick
            }
            // A null URL shows a toast. An empty URL from a user who is not logged in reaches
            // start, which returns without action.
            if (videoUrl != null) {
                if (state == PLAY) {
                    pause()
                } else {
                    start()
                }
            } else {
                ToastUtil.toast("播放错误,暂无播放地址")
            }
        }
        // The controller's play button repeats the logic of the center start button.
        bindind?.playController?.findViewById<ImageView>(R.id.iv_play_controoler)?.onClick {
            if (videoUrl.isVEmpty() && UserUtils.judgeLogin()) {
                sendLiveEvent(LiveEventConstant.COURSE_REPLAY_VIDEO)
                return@onClick
            }
            if (videoUrl != null) {
                if (state == PLAY) {
                    pause()
                } else {
                    start()
                }
            } else {
                ToastUtil.toast("播放错误,暂无播放地址")
            }
        }
        // Reports the final progress in seconds and the seconds since the timing interval began,
        // then clears the interval and cancels the periodic report. For example, an interval
        // started at 1000 s that completes at 1012 s sends intervalSecond 12.
        bindind?.videoView?.setOnCompletionListener {
            state = FINISH  // 播放完成
            bindind?.ivPlayStart?.Visible()
            bindind?.ivPlayStart?.setImageResource(R.mipmap.dynamic_details_replay)
            var playTime = 0
            if (playTimerIntervalSecond != 0) {
                playTime = (System.currentTimeMillis() / 1000 - playTimerIntervalSecond).toInt()
            }
            sendLiveEvent(LiveEventConstant.COURSE_VIDEO_PLAYING_FINISH) {
                it.putExtra(
                    "progress",
                    bindind?.playController?.findViewById<SeekBar>(R.id.mProgress)?.progress.isJudgeNull() / 1000
                )
                it.putExtra("intervalSecond", playTime)
            }
            playTimerIntervalSecond = 0
            playTimeJob?.cancel()
        }
        bindind?.btnRetry?.onClick {
            bindind?.errorLayout?.Gone()
            bindind?.coverLayout?.Gone()
            if (videoUrl.isVEmpty()) {
                sendLiveEvent(LiveEventConstant.COURSE_REPLAY_VIDEO)
                return@onClick
            }
            // After an error the source is reloaded. The bar position in milliseconds is saved
            // first and, if non-zero, becomes the pending seek after setVideoPath has reset it.
            if (state == ERROR) {
                // 错误保存时间
                val savePlayTime =
                    bindind?.playController?.findViewById<SeekBar>(R.id.mProgress)?.progress.isJudgeNull()
                LogHelper.d("播放状态:错误保存进度${savePlayTime}")
                videoUrl?.let {
                    setVideoPath(it)
                }
                if (savePlayTime != 0) locationDuration = savePlayTime.toLong() // 跳转到之前点击的时间
            }
            // After the non-Wi-Fi warning, isShowDisConnectWifi is set and state is PASUE, so
            // start skips the Wi-Fi check and plays.
            if (videoUrl != null) {
                if (state == PLAY) {
                    pause()
                } else {
                    start()
                }
            } else {
                ToastUtil.toast("播放错误,暂无播放地址")
            }
        }
    }

    private fun initProgress() {
        bindind?.playController?.findViewById<SeekBar>(R.id.mProgress)?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent?): Boolean {
                    // Touches are consumed without effect until the first frame renders.
                    if (isVideoNoStart) return true
                    // Returning true consumes the touch, so the SeekBar never moves.
                    if (NetUtils.isWifiProxy(context)) {
                        if (event?.action == MotionEvent.ACTION_DOWN) {
                            showWifiProxy()
                            pause()
                        }
                        return true
                    }
                    if (!isSpeed) {
                        if (event?.action == MotionEvent.ACTION_DOWN) {
                            showCenterHint(getString(R.string.course_not_allow_drag)!!)
                        }
                        return true
                    }
                    // While the user drags, the center hint shows the bar position over the max
                    // time label. For example, progress 90000 is passed on as 90 seconds.
                    if (event?.action == MotionEvent.ACTION_UP) {
                        bindind?.centerHintLayout?.Gone()
                    } else {
                        bindind?.centerHintLayout?.Visible()
                        bindind?.tvCenterHint?.text = StringBuilder()
                            .append(
                                DateUtil.secondToDate(
                                    (bindind?.playController?.findViewById<SeekBar>(R.id.mProgress)?.progress.isJudgeNull() / 1000).toLong(),
                                    ":"
                                )
                            )
                            .append("/")
                            .append(
                                bindind?.playController?.findViewById<TextView>(R.id.tv_player_max_time)?.text
                            )
                            .toString()
                    }

                    // Returning false lets the SeekBar handle the touch itself and fire its change
                    // listener.
                    return false
                }
            })

        bindind?.playController?.findViewById<SeekBar>(R.id.mProgress)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {

                // Only user drags set isSeek, so the player's own setProgress calls don't block
                // progress updates.
                if (!fromUser) return
                isSeek = true

            }
            override fun onStartTrackingTouch(seekBar: SeekBar) { }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // On release, seeks to the bar position in milliseconds and starts playback if it
                // is stopped. It then clears isSeek so progress events move the bar again, and
                // restarts the hide countdown and the progress timer.
                bindind?.videoView?.seekTo(seekBar.progress.toLong())
                if (!bindind?.videoView?.isPlaying().isJudgeNull())start()
                isSeek = false
                hideConstroll()
                startPlayTimer()
            }
        })

    }

    private fun initShopp() {
        shoppSpan = SpannableString.valueOf(bindind?.tvShoppHint?.text.toString())
        // Colors characters 23 to 25 of the hint with no underline, and clicks on the span do
        // nothing. setSpan throws if the text is shorter than 25 characters.
        shoppSpan?.setSpan(object : ClickableSpan() {
            private val spanColor = getColor(R.color.text_type_second)

            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = spanColor
                ds.isUnderlineText = false
            }
        }, 23, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        bindind?.tvShoppHint?.text = shoppSpan
        bindind?.tvShoppHint?.movementMethod = LinkMovementMethod.getInstance()
        // Replay after the try-see end: hides both layers and starts again from position 0.
        bindind?.tvReplay?.onClick {
            bindind?.trySeeEndLayout?.Gone()
            bindind?.buyLayout?.Gone()
            bindind?.videoView?.seekTo(0)
            start()
        }
        bindind?.btnBuy?.onClick { }
        bindind?.btnSecondBuy?.onClick { }
        // A transparent highlight means tapping a span shows no selection color.
        bindind?.tvShoppHint?.highlightColor = getColor(R.color.transparent)
        bindind?.tvLocation?.highlightColor = getColor(R.color.transparent)
    }

    private fun initSpeed() {
        // Portrait uses a dialog. Other orientations show the inline speed list and restart the
        // hide countdown. Both paths pass the chosen value to setSpeed.
        bindind?.playController?.findViewById<RadioConstraintLayout>(R.id.ll_speed_max)?.onClick {
            if (!isSpeed){
                showCenterHint(getString(R.string.course_not_allow_set_speed)!!)
                return@onClick
            }
            if (mScreenOri != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bindind?.maxSelectSpeedView?.visibile(selectSpeed) { setSpeed(it) }
                hideConstroll()
            } else {
                SelectSpeedDialog(context, selectSpeed, { setSpeed(it) }).show()
            }
        }
    }

    /**
     * 控制面板控件按钮事件
     */
    private fun onTouchConstrooler(event: MotionEvent) {
        // Acts on down events only, in this order: close an open speed list, ignore taps while a
        // try-see, shopping or no-try-see layer shows, and ignore taps while loading. After that
        // it either reveals the controller or toggles play and pause.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if(bindind?.maxSelectSpeedView?.visibility==View.VISIBLE){
                bindind?.maxSelectSpeedView?.Gone()
                return
            }
            if(bindind?.trySeeEndLayout?.visibility==View.VISIBLE||bindind?.tvShoppHint?.visibility==View.VISIBLE||bindind?.noTrySeeLayout?.visibility==View.VISIBLE)return
            // 加载中不响应
            if(bindind?.loadingLayout?.visibility!=View.GONE) return

            if (bindind?.playController?.visibility == View.GONE) {
                bindind?.playController?.Visible()
                bindind?.controllerSpace?.Visible()
                hideConstroll()

                bindind?.bottomProgress?.Gone()
                LogHelper.d("控制板显示")
            } else {
                // A visible start button means playback has not begun or has finished, so taps
                // don't toggle.
                if (bindind?.ivPlayStart?.visibility != View.VISIBLE) {
                    if (bindind?.videoView?.isPlaying().isJudgeNull()) pause()  // 视频正在播放
                    else start()
                }
                LogHelper.d("控制板隐藏")
            }
        }
    }

    /**
     * 播放成功时间：超时5秒显示错误提示
     */
    private fun playSuccessTimer() {
        // Restarts the watchdog. If no progress-while-playing event cancels it within five
        // seconds, the network error is shown and state becomes ERROR.
        playSuccessTime?.cancel()
        playSuccessTime = null
        playSuccessTime = GlobalScope.launch(Dispatchers.Main) {
            // The delay runs on the IO dispatcher, and the error UI then runs back on Main.
            withContext(Dispatchers.IO) {
                delay(5000)
            }
            if (playSuccessTime != null) {
                LogHelper.d("播放状态超过5秒")
                showError(getString(R.string.course_play_error_net_error)!!, getString(R.string.retry)!!)
                state = ERROR
            }
        }
    }


    fun setIsNeedBuy(isNeedBuy: Boolean, buyPrice: Int=0) {
        this.isNeedBuy = isNeedBuy
        // The buy layers show at once only while the start button is visible. Both buy buttons get
        // the price through the formatted string.
        if (isNeedBuy) {
            if (bindind?.ivPlayStart?.visibility == View.VISIBLE){
                bindind?.buyLayout?.Visible()
                bindind?.tvShoppHint?.Visible()
            }

            bindind?.btnBuy?.text = context.getString(R.string.order_learning_money_number_buy_course, buyPrice)
            bindind?.btnSecondBuy?.text = context.getString(R.string.order_learning_money_number_buy_course, buyPrice)
        } else {
            // Clearing the requirement removes the buy and countdown layers. If the try-see had
            // ended, isPausePlay is also cleared and playback resumes.
            bindind?.buyLayout?.Gone()
            bindind?.tvShoppHint?.Gone()
            bindind?.locationLayout?.Gone()
            if (bindind?.noTrySeeLayout?.visibility == View.VISIBLE) {
                bindind?.noTrySeeLayout?.Gone()
                bindind?.ivPlayStart?.Visible()
            }
            if (bindind?.trySeeEndLayout?.visibility != View.VISIBLE)return
            bindind?.trySeeEndLayout?.Gone()
            isPausePlay = false
            start()
        }
    }


    fun setIsSpeed(isSpeed: Boolean) {
        this.isSpeed = isSpeed
        // Switches the bar and speed button to the gray, dimmed look. The true case only updates
        // the flag.
        if (!isSpeed) {
            bindind?.playController?.findViewById<SeekBar>(R.id.mProgress)
                ?.progressDrawable = getDrawable(R.drawable.seekbar_style_gray)
            bindind?.playController?.findViewById<SeekBar>(R.id.mProgress)
                ?.let {
                    it.thumb = getDrawable(R.drawable.ic_course_play_plan_gray)
                    it.thumbOffset = 0
                }
            bindind?.playController?.findViewById<RadioConstraintLayout>(R.id.ll_speed_max)?.alpha = 0.6f
        }
    }


    private fun setSpeed(speed: String) {
        // speed must parse as a float, or toFloat throws. At 1.0 the icon replaces the text label;
        // any other value, such as 1.5, is shown as text. The choice becomes the preselected value
        // for the next picker.
        bindind?.videoView?.setPlaySpeed(speed.toFloat())
        bindind?.playController?.findViewById<TextView>(R.id.tv_speed_max)?.text = speed
        if (speed.toFloat() == 1.0f) {
            bindind?.playController?.findViewById<TextView>(R.id.tv_speed_max)?.Gone()
            bindind?.playController?.findViewById<ImageView>(R.id.iv_speed)?.Visible()
        } else {
            bindind?.playController?.findViewById<TextView>(R.id.tv_speed_max)?.Visible()
            bindind?.playController?.findViewById<ImageView>(R.id.iv_speed)?.Gone()
        }
        selectSpeed = speed
        showToast(speed + getString(R.string.course_speed_play))
    }
    private fun showCenterHint(msg: String) {
        bindind?.centerHintLayout?.Visible()
        bindind?.tvCenterHint?.text = msg

        centerHintJob?.cancel()
        centerHintJob = GlobalScope.launch(Dispatchers.Main) {
            delay(2000)
            bindind?.centerHintLayout?.Gone()
        }
    }

    private fun showError(errorMsg: String, btnMsg: String) {
        // pause runs first, which sets PASUE and shows the controller if the player was playing;
        // callers assign their own state after this returns.
        pause()
        bindind?.errorLayout?.Visible()
        bindind?.coverLayout?.Visible()
        bindind?.tvErrorMsg?.text = errorMsg
        bindind?.btnRetry?.text = btnMsg
        bindind?.ivPlayStart?.Gone()
        hideLoading()
    }

    /**
     * 展示视频播放到哪里
     */
    @SuppressLint("SetTextI18n")
    private fun showLocation(){
        // Shows the resume position for two seconds and starts the progress report.
        // locationDuration is in milliseconds, so 65000 is formatted as 65 seconds.
        showLocationJob?.cancel()
        bindind?.locationLayout?.Visible()
        bindind?.tvLocation?.text = getString(R.string.course_have_to_it) + DateUtil.secondToDate(locationDuration/1000, ":")
        startPlayTimer()
        showLocationJob = GlobalScope.launch(Dispatchers.Main) {
            delay(2000)
            bindind?.locationLayout?.Gone()
        }
    }

    /**
     * 展示试看倒计时
     */
    private fun showTrySeeCountDown(){
        if (isNeedBuy){
            // The remaining try-see time is 300 minus the seconds played. At 250 s, count is 50,
            // which gives minute 0 and second 50, each padded by add0Str. At 300 s or more,
            // playback pauses and the try-see-end and buy layers replace the controller.
            val count = 300 - playCurrendTime.toInt()
            showLocationJob?.cancel()
            if ( count > 0) {
                val minute = count / 60
                val residueSecond = count % 60
                val timeText = "${minute.add0Str()}:${residueSecond.add0Str()}"
                bindind?.locationLayout?.Visible()
                val stringSpan = context.getString(R.string.course_try_see_count_down, timeText)
                    .formatTextSize(14, 0, 3)
                // Colors characters 21 to 23 of the formatted string.
                stringSpan?.setSpan(
                    object : ClickableSpan() {
                        private val spanColor = getColor(R.color.text_type_second)

                        override fun onClick(widget: View) {
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = spanColor
                            ds.isUnderlineText = false
                        }
                    }, 21, 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                bindind?.tvLocation?.text = stringSpan
                bindind?.tvLocation?.movementMethod = LinkMovementMethod.getInstance()
            }else {
                bindind?.locationLayout?.Gone()
                pause()
                bindind?.buyLayout?.Visible()
                bindind?.trySeeEndLayout?.Visible()
                bindind?.playController?.Gone()
            }
        }
    }

    fun showWifiProxy() : Boolean{
        // Returns true and shows a dialog that opens the Wi-Fi settings when a proxy is detected.
        // start and startPlayTimer stop when it returns true.
        if (NetUtils.isWifiProxy(CurrentActivityCallback.getInstance().curActivity!!)) {
            showBtnDialog(getString(R.string.course_close_wifi_proxy)!!, getString(R.string.course_go_close)) {
                CurrentActivityCallback.getInstance().curActivity
                    ?.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }?.show()
            return true
        }
        return false
    }

    /**
     * 视频开始计时
     */
    private fun startPlayTimer(isStartTime: Boolean? = true) {
        // Each call reports the progress in seconds and the seconds since the previous call, then
        // resets the interval start. If a proxy is detected, it cancels timing and pauses instead.
        if (showWifiProxy()) {
            playTimeJob?.cancel()
            pause()
            return
        }
        var intervalSecond = 0
        // The first call after a reset reports 0 seconds. For example, a previous start at 1000 s
        // and a call at 1010 s report 10.
        if (playTimerIntervalSecond != 0) {
            intervalSecond = (System.currentTimeMillis() / 1000 - playTimerIntervalSecond).toInt()
        }
        // 时间间隔
        playTimerIntervalSecond = (System.currentTimeMillis() / 1000).toInt()
        // 上报播放进度
        sendLiveEvent(LiveEventConstant.VIDEO_PLAY_PROGRESS) {
            it.putExtra(
                "progress",
                bindind?.playController?.findViewById<SeekBar>(R.id.mProgress)?.progress.isJudgeNull() / 1000
            )
            it.putExtra("intervalSecond", intervalSecond)
        }

        playTimeJob?.cancel()
        // pause passes false to send one last report without rescheduling. Otherwise the job calls
        // this again after ten seconds, so a playing video reports about every ten seconds.
        if (!isStartTime.isJudgeNull()) return // 如果没有播放，不再往下执行计时器
        playTimeJob = GlobalScope.launch(Dispatchers.Main) {
            delay(10000)
            startPlayTimer()

        }
    }

    /**
     * 点击全屏
     */
    fun clickScreen() {
        // Only requests the orientation; mScreenOri changes when isMaxScreen is called. Any
        // non-portrait value switches to portrait.
        isClickMax = true
        oldScreenOri = mScreenOri
        when (oldScreenOri) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                CurrentActivityCallback.getInstance().curActivity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            else -> {
                CurrentActivityCallback.getInstance().curActivity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

    }

    fun disConnectWifi() {
        // After a user start it only shows a toast. Otherwise the flow warning shows once, guarded
        // by isShowDisConnectWifi. showError's pause then changes DISCONNECT to PASUE.
        if (isClickStart && videoUrl.isVNotEmpty()) {
           showToast( "当前正在使用非Wi-Fi网络播放")
           return
        }
        if (isShowDisConnectWifi) return

        if (state != ERROR && videoUrl.isVNotEmpty()){
            state = DISCONNECT
            val noWifiHint = resources.getString(R.string.course_no_wifi_flow, "${videoSize}M")
            showError(noWifiHint, getString(R.string.course_continue_play)!!)
            isShowDisConnectWifi = true
        }
    }

    fun hideLoading() {
        bindind?.loadingAnimation?.let { AnimationHelper.stopPlayLottieAnimation(it) }
        bindind?.loadingLayout?.Gone()
    }

    fun hideShareBtn() {
        bindind?.playController?.findViewById<ImageView>(R.id.iv_share)?.Gone()
    }

    fun isMaxScreen(isMaxScreen: Boolean) {
        // Reassigning layoutParams triggers a relayout: full screen fills the parent, and portrait
        // is 200 dp high. The view must already have layout params.
        if (isMaxScreen) {
            bindind?.playController?.findViewById<ImageView>(R.id.iv_max)?.setImageResource(R.drawable.ic_course_play_min)

            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            this@MyPlayControllerView.layoutParams = layoutParams
            mScreenOri = Configuration.ORIENTATION_LANDSCAPE
        } else {
            bindind?.playController?.findViewById<ImageView>(R.id.iv_max)?.setImageResource(R.drawable.ic_course_play_max)

            layoutParams.height = DensityUtils.dp2px(200)
            this@MyPlayControllerView.layoutParams = layoutParams
            mScreenOri = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun isPlaying() = bindind?.videoView?.isPlaying().isJudgeNull()

    fun onDestory() {
        // Stops timers, the hide message and playback, then removes the spans and unbinds. Once
        // bindind is null, every UI call in this class does nothing.
        if (speedTimer != null) {
            speedTimer?.cancel()
            speedTimer = null
        }
        if (playSuccessTime != null) {
            playSuccessTime?.cancel()
            playSuccessTime = null
        }
        playTimeJob?.cancel()
        mHandler.removeMessages(HIDE_MSG)
        bindind?.videoView?.stopPlayback()
        hideLoading()
        bindind?.tvShoppHint?.text = ""
        shoppSpan?.let { span ->
            span.getSpans(0, span.length, Any::class.java).forEach { span.removeSpan(it) }
        }
        shoppSpan = null
        bindind?.unbind()
        bindind = null
    }

    /**
     * Cleanup runs on detach and init is not repeated, so an instance that is reattached has no
     * binding.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestory()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches on the view itself go to onTouchConstrooler only while the controller is hidden.
        // It always returns true, so the view keeps receiving the rest of the gesture.
        if (bindind?.playController?.visibility == View.GONE) onTouchConstrooler(event)
        return true
    }

    fun pause() {
        // Cancels both timers and sets PASUE unconditionally. Only if the player is actually
        // playing does it pause, send a final report, stop auto-hide, and show the controller
        // unless a try-see-end or shopping layer is up.
        playTimeJob?.cancel()
        playSuccessTime?.cancel()
        state = PASUE
        if (bindind?.videoView?.isPlaying().isJudgeNull()) {
            bindind?.videoView?.pause()
            startPlayTimer(false)
            mHandler.removeMessages(HIDE_MSG)
            if (bindind?.trySeeEndLayout?.visibility != View.VISIBLE && bindind?.tvShoppHint?.visibility != View.VISIBLE) {
                bindind?.playController?.Visible()
                bindind?.controllerSpace?.Visible()
            }
        }

        // Cleared last, after startPlayTimer has set it, so the next report starts from 0.
        playTimerIntervalSecond = 0
    }

    fun seekTo(progress: Long) {
        // Before the first frame the position is stored and applied at first frame; after that it
        // seeks directly.
        if (isVideoNoStart) {
            locationDuration = progress
        }else {
            bindind?.videoView?.seekTo(progress)
        }
    }

    fun setCoverImage(url: String?) {
        bindind?.ivCover?.Visible()
        bindind?.ivCover?.let { ImageLoader.load(it, url) }
    }

    fun setLocation(duration: Long) {
        // In milliseconds. setVideoPath resets it, so call this after setting the path.
        this.locationDuration = duration
    }

    fun setNoTrySee() {
        isTrySee = false
    }

    fun setVideoPath(url: String) {
        // Resets the pending seek, shows the start button, and clears the loading and cover
        // layers. When buying is needed, it shows either the no-try-see layer with the start
        // button hidden, or the buy hint.
        locationDuration = -1L
        bindind?.ivPlayStart?.Visible()
        hideLoading()
        bindind?.tvNetSpeed?.Visible()
        bindind?.loadingLayout?.Gone()
        bindind?.coverLayout?.Gone()
        if (isNeedBuy) {
            if (!isTrySee) {
                bindind?.tvShoppHint?.Gone()
                bindind?.ivPlayStart?.Gone()
                bindind?.buyLayout?.Visible()
                bindind?.noTrySeeLayout?.Visible()
            }else{
                bindind?.buyLayout?.Visible()
                bindind?.tvShoppHint?.Visible()
            }
        }
        videoUrl = url
        try {
            // Marks the video as not started and records the time, for the network-error window
            // and for seekTo. Exceptions from the player are logged, not rethrown.
            isVideoNoStart = true
            setVideoTime = System.currentTimeMillis()
            bindind?.videoView?.setVideoPath(url)
            bindind?.videoView?.setBufferingEnabled(true)
        } catch (e: Exception) {
            LogHelper.e(e.message.toString())
        }
    }

    fun setVideoPathError() {
        showError(getString(R.string.course_play_error_net_error)!!, getString(R.string.retry)!!)
        state = ERROR
    }

    fun setVideoSize(size: Long) {
        // Integer division converts bytes to whole megabytes, with a floor of 1. For example,
        // 3500000 bytes gives 3, and 500000 gives 0, which becomes 1.
        videoSize = size / 1024L / 1024L
        if (videoSize == 0L) videoSize = 1L
        val noWifiHint = resources.getString(R.string.course_no_wifi_flow, "${videoSize}M")
        bindind?.tvErrorMsg?.text = noWifiHint
    }

    fun shareListener(shareMethod: () -> Unit) {
        this.shareMethod = shareMethod
    }

    fun showLoading() {
        bindind?.loadingAnimation?.let { AnimationHelper.playLottieAnimation(it, "vloading.json") }
        bindind?.loadingLayout?.Visible()
    }

    fun start() {
        // The guards run in order: empty URL, pause request, first-start Wi-Fi check, proxy. Any
        // of them returns before the player is touched.
        if (videoUrl.isVEmpty()) return
        if (isPausePlay) return
        // Wi-Fi is checked only before the first start and before the warning has shown. On other
        // networks, disConnectWifi shows the flow warning and playback waits for Continue.
        if (!isClickStart && !isShowDisConnectWifi) {
            if (!NetUtils.isWifiConnected(context)) {
                disConnectWifi()
                return
            }
        }
        if (showWifiProxy()) return
        isClickStart = true

        showLoading()
        bindind?.coverLayout?.Visible()
        bindind?.errorLayout?.Gone()
        // Shows the controller, hides the start and buy layers and sets PLAY. It then arms the
        // hide countdown, the ten-second progress report and the five-second watchdog.
        bindind?.videoView?.start()

        bindind?.playController?.Visible()
        bindind?.controllerSpace?.Visible()
        bindind?.bottomProgress?.Gone()

        bindind?.ivPlayStart?.Gone()

        state = PLAY
        bindind?.playController?.findViewById<ImageView>(R.id.iv_play_controoler)?.setImageResource(R.drawable.ic_course_play_stop)

        bindind?.buyLayout?.Gone()
        bindind?.tvShoppHint?.Gone()

        hideConstroll()

        startPlayTimer()
        playSuccessTimer()

    }

    /**
     * Stops the periodic report without sending a final one and without clearing the interval
     * start.
     */
    fun stopPlayTimer() {
        playTimeJob?.cancel()
    }

    companion object {
        /**
         * 播放状态
         * 4断网
         */
        const val LOAD = -1
        const val PLAY = 0
        const val PASUE = 1
        const val FINISH = 2
        /**
         * Keeps the buffering loader off and makes the retry button reload the source.
         */
        const val ERROR = 3
        /**
         * Set by disConnectWifi.
         */
        const val DISCONNECT = 4

        //用于显示或者隐藏控制面板的消息
        private const val HIDE_MSG = 1
        private const val SHOW_MSG = 2

        //控制面板自动隐藏的延时
        private const val sDefaultTimeout = 5000
    }
}

/*
 * Base for every page: before super.onCreate it can install an inflater factory that adds skeleton
 * placeholders, then it sets the status bar text colour and subscribes to MessageDispatcher for
 * this activity's lifecycle. It also keeps one lazily built Lottie loading dialog, a request-code
 * map of result callbacks, and a one-shot first-focus flag.
 */
package com.example.common.page

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.renvabex.common.utils.live_event.MessageDispatcher
import com.renvabex.common.widget.layout.BroccoliInflaterFactory
import me.samlss.broccoli.Broccoli

/**
 * @Description 所有页面的基类：状态栏、加载框、骨架屏、页面结果回调、LiveEventBus 消息
 */
open class CommonActivity : AppCompatActivity(), IBaseView {

    /** 骨架屏占位 */
    val broccoli = Broccoli()

    private var loadingDialog: Dialog? = null

    private val results = HashMap<Int, (requestCode: Int, resultCode: Int, data: Intent?) -> Unit>()

    private var firstWindowFocus = true

    override val owner: LifecycleOwner
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // 布局中标记了 broccoli 的控件在加载时就加上占位
        if (isShowBroccoli()) {
            // Must come before super.onCreate, because a LayoutInflater accepts a factory only
            // while it has none, and AppCompatActivity installs its own factory during onCreate.
            LayoutInflaterCompat.setFactory2(layoutInflater, BroccoliInflaterFactory(broccoli))
        }
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        MessageDispatcher.observe(this) { handleLiveEventBus(it) }
    }

    /** 状态栏是否用深色文字 */
    open fun isDark(): Boolean = true

    /** 是否在加载布局时显示骨架屏 */
    open fun isShowBroccoli(): Boolean = false

    open fun hideBroccoli() {
        broccoli.removeAllPlaceholders()
    }

    /** 收到 LiveEventBus 消息，intent 的 what 区分消息 */
    open fun handleLiveEventBus(intent: Intent?) {
    }

    /** 窗口是否第一次获得焦点 */
    fun isFirstWindowFocus(): Boolean {
        // The first call returns true and every later call returns false, because the flag is
        // cleared on each read.
        val first = firstWindowFocus
        firstWindowFocus = false
        return first
    }

    /**
     * The first child of the content frame is the root of the layout passed to setContentView;
     * this is null before any content view is set.
     */
    override fun getRootView(): View? = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)

    override fun showLoading(cancel: Boolean) {
        // Skips showing a dialog on an activity that is already going away.
        if (isFinishing) return
        // Built once and cached in loadingDialog; later calls reuse it and only change whether it
        // can be cancelled.
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(LottieAnimationView(context).apply {
                setAnimation(animLoadingDrawable)
                // -1 is the infinite repeat count, so the animation loops for as long as it plays.
                repeatCount = -1
                playAnimation()
            })
            // The transparent window background leaves only the animation visible.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            loadingDialog = this
        }
        dialog.setCancelable(cancel)
        dialog.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun addResult(requestCodes: IntArray, method: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        requestCodes.forEach { results[it] = method }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        results[requestCode]?.invoke(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Dismisses before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /** 加载框的 Lottie 动画(assets 中的文件名) */
        var animLoadingDrawable = "loading.json"
            private set

        /**
         * Only dialogs created after this call use the new asset, because an existing loading
         * dialog keeps the view it was built with.
         */
        fun setAnimLoadingDrawable(assetName: String) {
            animLoadingDrawable = assetName
        }
    }
}

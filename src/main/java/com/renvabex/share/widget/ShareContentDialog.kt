/*
 * A custom ConstraintLayout that works as a bottom share sheet. It inflates its own layout, holds
 * one preview view supplied by the caller, and sends taps to firm WeChat, WeChat, copy-link or
 * save-image actions. setContent must run first, because every share action reads the stored
 * ShareBean. Each action ends in dismiss(), which slides the panel out and then gives the dismiss
 * listener a callback that hides this whole view. The binding is released on detach, after which
 * the binding-dependent calls skip their work.
 */
package com.renvabex.share.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.example.common.component.ComponentHolder
import com.renvabex.common.utils.AnimationHelper
import com.renvabex.common.utils.AnimatorType
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.MyPermissionUtils
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.copyToClipboard
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.share.R
import com.renvabex.widget.view.showBtnDialog

import com.renvabex.share.databinding.DialogShareContentBinding

class ShareContentDialog(private val mContext: Context, attrs: AttributeSet) :
    ConstraintLayout(mContext, attrs) {
    /**
     * 布局绑定
     */
    private var mBinding: DialogShareContentBinding? = null
    /**
     * Receives a function that hides this view, and the listener decides when to run it. The
     * default set in init never runs it, so without setDismissListener a dismiss only animates the
     * panel away.
     */
    private var dismissMethod: (() -> Unit) -> Unit
    private var shareContent: ShareBean? = null
    private val wechatShareUtil by lazy { WechatShareUtil() }
    private val firmWechatShareUtil by lazy { FirmWechatShareUtil() }
    private var contentView: View? = null

    init {
        initView()
        dismissMethod = {}
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_share_content,
            this,
            true
        )
        mBinding?.apply {

            // The background consumes every touch, so taps never reach views behind the sheet, and
            // tapping it does not dismiss.
            background?.setOnTouchListener { _, _ -> true }
            // Every item closes the sheet right after starting its action, without waiting for the
            // share result.
            firmWechatItem?.onClick {
                firmWechatShare()
                dismiss()
            }
            wechatItem?.onClick {
                // The plain item passes 1 and the moments item passes 2 as shareType to
                // WechatShareUtil.share.
                wechatShare(1)
                dismiss()
            }
            wechatMomentsItem?.onClick {
                wechatShare(2)
                dismiss()
            }
            copyLinkItem?.onClick {
                // Copies only when the content has a url, but the toast and dismiss below run
                // either way.
                shareContent?.url?.let {
                    it.copyToClipboard(context)

                }
                showToast(getString(R.string.share_copy_success)!!)
                dismiss()
            }
            cancelText?.onClick {
                dismiss()
            }
        }

    }

    fun setContent(
        shareContent: ShareBean,
        shareContentView: View,
        shareImageMethod: (() -> Unit)? = null
    ) {
        // A content set earlier has its preview removed first, so the container holds one preview
        // per call.
        if (this.shareContent.isVNotEmpty()) {
            mBinding?.contentContainer?.removeAllViews()
            this.shareContent = null
        }

        mBinding?.contentContainer?.addView(shareContentView)

        this.shareContent = shareContent
        // Type 2 content shows save-image instead of copy-link, and every other type does the
        // reverse.
        if (shareContent.type == 2) {
            mBinding?.copyLinkItem?.Gone()
            mBinding?.saveImageItem?.Visible()
        } else {
            mBinding?.copyLinkItem?.Visible()
            mBinding?.saveImageItem?.Gone()
        }

        // Re-registered on each setContent, so the tap always uses the latest shareImageMethod.
        // When that method is null, the tap does nothing and does not dismiss.
        mBinding?.saveImageItem?.onClick {

            shareImageMethod?.let { method ->

                if (!MyPermissionUtils.isPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // Without storage permission, the user is prompted first. Confirming requests
                    // the permissions and runs method in the grant callback, while the sheet has
                    // already been dismissed below.
                    showBtnDialog(
                        getString(R.string.share_save_image_permission)!!,
                        getString(R.string.go_open)!!,
                        getString(R.string.no_open)!!,
                        method = { dialog ->
                            dialog.dismiss()
                            MyPermissionUtils.startPermission(
                                context,
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                method = {
                                    method()
                                }
                            )
                        }
                    )?.show()
                } else {
                    method()
                }

                dismiss()
            }


        }

    }

    /**
     * 设置关闭监听
     */
    fun setDismissListener(dismissMethod: (() -> Unit) -> Unit) {
        this.dismissMethod = dismissMethod
    }

    private fun firmWechatShare() {


        shareContent?.let {
            // Uses the application context, so the share call does not hold onto this view's
            // context.
            firmWechatShareUtil.share(
                ComponentHolder.getApplicationContext(),
                it,
                object : ShareListener {
                    // Unlike wechatShare, success also calls dismiss, which runs the hide path and
                    // the listener a second time.
                    override fun success() {
                        showToast(getString(R.string.share_success)!!)
                        dismiss()
                    }

                    override fun cancel() {

                    }

                    override fun error() {
                        showToast(getString(R.string.share_error)!!)

                    }

                }
            )
        }
    }

    /**
     * 分享到微信
     */
    private fun wechatShare(shareType: Int) {
        // With no content set, nothing is shared and no toast appears, though the caller still
        // dismisses.
        shareContent?.let {
            wechatShareUtil.share(
                ComponentHolder.getApplicationContext(),
                shareType,
                it,
                object : ShareListener {
                    override fun success() {
                        showToast(getString(R.string.share_success)!!)
                    }

                    override fun cancel() {

                    }

                    override fun error() {
                        showToast(getString(R.string.share_error)!!)

                    }

                })

        }


    }

    fun dismiss() {
        // Null when the binding or panel is missing. isJudgeNull turns it into the Boolean that
        // decides whether to slide the panel out.
        val isShareLayoutVisible = mBinding?.shareLayout?.let { it.visibility == View.VISIBLE }
        if (isShareLayoutVisible.isJudgeNull()) {
            hideShareView(true)
        }
        // Hands over a lambda that sets this whole view to GONE. The listener must invoke it, or
        // the view stays visible.
        dismissMethod { Gone() }

    }

    fun hideShareView(isAnimator: Boolean) {
        if (isAnimator) {
            // The panel's current height is the end of the translation, so it moves down by its
            // full height and out of view.
            val height = mBinding?.shareLayout?.height?.toFloat().isJudgeNull()

            mBinding?.shareLayout?.let { v ->
                with(AnimationHelper) {
                    v.startMyAnimator(
                        AnimatorType.TranslationY,
                        0f,
                        height,
                        250L
                    )
                }?.let { set ->
                    AnimationHelper.with(set) {
                        with(AnimationHelper) {
                            it.startObjectAnimator(
                                AnimatorType.ALPHA,
                                1f, 0.3f, 250L
                            )
                        }
                    }?.let { AnimatorViewSet ->
                        AnimationHelper.delayMillis(AnimatorViewSet, 300L) {
                            // The 300 ms delay outlasts the 250 ms slide and fade, so the panel
                            // becomes GONE only after it has finished moving.
                            mBinding?.shareLayout?.visibility = View.GONE
                        }?.let { AnimationHelper.start(it) }
                    }
                }

            }

        } else {
            // The no-animation path hides the panel at once and leaves its translation and alpha
            // unchanged.
            mBinding?.shareLayout?.visibility = View.GONE
        }
    }

    /**
     * 显示底部布局
     */
    fun showShareView(isAnimator: Boolean) {
        // Made visible before measuring, yet the height can still be 0 if no layout pass has run.
        mBinding?.shareLayout?.visibility = View.VISIBLE
        val f = mBinding?.shareLayout?.height?.toFloat().isJudgeNull()
        var height = f
        // Falls back to 240 dp when nothing is measured. At density 3 that gives 720 px as the
        // start offset.
        if (height == 0f) {
            height = DensityUtils.dp2px(240).toFloat()

        }
        // The panel is already visible at this point, so without animation it appears at once at
        // its current translation.
        if (isAnimator) {
            mBinding?.shareLayout?.let { v ->
                with(AnimationHelper) {
                    v.startMyAnimator(
                        AnimatorType.TranslationY,
                        height,
                        0f,
                        300L
                    )
                }?.let { set ->
                    AnimationHelper.with(set) {
                        with(AnimationHelper) {
                            it.startObjectAnimator(
                                AnimatorType.ALPHA,
                                0.3f, 1f, 300L
                            )
                        }
                    }?.let { AnimationHelper.start(it) }
                }
            }
        }
        // The spacer takes the panel height only while its own height is 0, so later calls keep
        // the first value.
        mBinding?.spacer?.layoutParams.let {
            if (it?.height == 0) {
                it?.height = height.toInt()
                mBinding?.spacer?.layoutParams = it
            }
        }

    }

    /**
     * 显示背景色
     */
    fun showBackground() {
        // Semi-transparent black scrim behind the sheet, with the ARGB alpha at B3, about 70
        // percent.
        mBinding?.background?.setBackgroundColor(Color.parseColor("#B3000000"))
    }

    /**
     * 隐藏背景色
     */
    fun hideBackground() {
        // Leaves the full-size touch-consuming background in place, so touches are still blocked
        // while it is transparent.
        mBinding?.background?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * 释放binding
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinding and clearing the reference means any later mBinding?. calls on a detached view
        // do nothing.
        mBinding?.unbind()
        mBinding = null
    }
}

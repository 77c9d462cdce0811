/*
 * Shows a bottom-sheet share panel whose items hand a ShareBean to one of two share utilities, or
 * copy its url to the clipboard. The layout is inflated and the click handlers are wired at
 * construction, and show() then puts this view inside a new dialog from BottomDialogUtil. Each
 * share call passes a ShareListener that toasts the outcome and, on success, calls dismiss().
 * Detaching from the window dismisses the dialog and releases the binding.
 */
package com.renvabex.share.widget

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.example.common.component.ComponentHolder
import com.renvabex.common.utils.copyToClipboard
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.share.R
import com.renvabex.share.databinding.DialogShareBinding
import com.renvabex.widget.view.BottomDialogUtil

/**
 *@Description:分享对话框
 */
class ShareDialog @JvmOverloads constructor(context: Context?, private var shareContent: ShareBean, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context!!, attrs, defStyleAttr) {
    /**
     * Both utilities are built on first use, so neither exists if the user only copies the link or
     * cancels.
     */
    private val wechatShareUtil by lazy {
        WechatShareUtil()
    }

    private val firmWechatShareUtil by lazy {
        FirmWechatShareUtil()
    }

    private var mBinding: DialogShareBinding? = null

    /**
     * Holds the dialog from the latest show(); it is null before the first show and after detach.
     */
    private var bottomDialog: Dialog? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate<DialogShareBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_share,
            this,
            true
        )
        // Share items close the dialog right after starting the share, without waiting for the
        // listener, so a later dismiss() on success mainly clears WechatShareUtil.shareListener.
        mBinding?.wechatItem?.onClick {
            firmWechatShare()
            bottomDialog?.dismiss()
        }
        mBinding?.momentsItem?.onClick {
            // The values 1 and 2 go unchanged to WechatShareUtil.share as shareType.
            wechatShare(1)
            bottomDialog?.dismiss()
        }
        mBinding?.qqItem?.onClick {
            wechatShare(2)
            bottomDialog?.dismiss()
        }
        mBinding?.copyLinkItem?.onClick {
            // Only shareContent.url is copied, and the !! throws if getString returns null.
            shareContent.url.copyToClipboard(context)
            showToast(getString(R.string.share_copy_success)!!)
            dismiss()
        }
        mBinding?.cancelArea?.onClick {
            dismiss()
        }
        mBinding?.closeArea?.onClick {
            dismiss()
        }
    }

    private fun wechatShare(shareType: Int) {
        wechatShareUtil.share(
            ComponentHolder.applicationContext,
            shareType,
            shareContent,
            object : ShareListener {
                override fun success() {
                    showToast(getString(R.string.share_success)!!)
                    dismiss()
                }

                // Cancel shows no toast and does not call dismiss().
                override fun cancel() {
                }

                override fun error() {
                    showToast(getString(R.string.share_error)!!)
                }
            }
        )
    }


    private fun firmWechatShare() {
        firmWechatShareUtil.share(
            ComponentHolder.applicationContext,
            shareContent,
            object : ShareListener {
                override fun success() {
                    showToast(getString(R.string.share_success)!!)
                    dismiss()
                }

                override fun cancel() {
                }

                // An error shows a toast but does not call dismiss(), so
                // WechatShareUtil.shareListener is not cleared on this path.
                override fun error() {
                    showToast(getString(R.string.share_error)!!)
                }
            }
        )
    }


    /**
     * Closes the dialog and resets WechatShareUtil's listener; share items close only the dialog.
     */
    fun dismiss() {
        bottomDialog?.dismiss()
        WechatShareUtil.shareListener = null
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This also closes the dialog when the view leaves the window by some route other than
        // dismiss().
        bottomDialog?.dismiss()
        bottomDialog = null
        mBinding?.unbind()
        mBinding = null
    }

    fun show() {
        // Any earlier dialog is closed first, so only one dialog ever holds this view.
        if (bottomDialog != null) {
            bottomDialog?.dismiss()
            bottomDialog = null
        }
        bottomDialog = BottomDialogUtil.showBottomDialog(context)
        (parent as? ViewGroup)?.removeView(this)
        bottomDialog?.setContentView(this)
        bottomDialog?.show()
    }


}

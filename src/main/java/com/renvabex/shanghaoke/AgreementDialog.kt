/*
 * Shows a bottom-anchored, full-width dialog that cannot be cancelled and asks the user to accept
 * the user agreement and privacy policy. Each of its two text views gets two clickable spans, and
 * each span opens the "/reuse/webview" page with a title and URL. Accepting runs the caller's
 * callback, saves false under FIRST_AGREEMENT and dismisses the dialog. Declining opens
 * NoAgreeAgreementDialog, whose callback runs the same confirm path, so the user can still accept
 * from there.
 */
package com.renvabex.shanghaoke

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import com.renvabex.common.widget.dialog.ButtonDialog
import com.renvabex.shanghaoke.databinding.DialogAgreementBinding
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.common.utils.ScreenUtils
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.common.widget.view.CustomClickableSpan
import com.renvabex.general.data.MVVMConstant
import com.renvabex.reusemodule.http.ReuseHttpUrls

/**
 * 用户协议弹框
 * */
class AgreementDialog(context: Context, private var method: () -> Unit) :
    ButtonDialog<DialogAgreementBinding>(context, R.style.DialogCommonStyle) {

    /**
     * initView runs during construction, so the spans, click handlers and window size are in place
     * before any show() call, and mBinding must already be usable here.
     */
    init {
        initView()
    }

    //确认
    private fun confirm() {
        // Both accept paths end here: the direct confirm button and the callback passed to
        // NoAgreeAgreementDialog. The caller's callback runs before the flag is saved and the
        // dialog dismissed.
        method()
        MvSaveUtil.saveData(MVVMConstant.FIRST_AGREEMENT, false)
        dismiss()
    }

    private fun initView() {
        // Clearing FLAG_DIM_BEHIND leaves the content behind the dialog undimmed.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false) // 点击外部区域及返回键都不会关闭
        //隐私政策
        val spannableString = SpannableString.valueOf(getString(R.string.agree_dialog_hint))
        // Span offsets are character indices into agree_dialog_hint with an exclusive end, so
        // 35..41 covers the six characters at indices 35 to 40. If the string text changes, these
        // offsets must move with it, or the link falls on the wrong words and setSpan throws once
        // the end passes the length.
        spannableString.setSpan(object : CustomClickableSpan(getColor(R.color.main_color)) {
            override fun onSpanClick(widget: View?) {
                goPage("/reuse/webview") {
                    it.extras.putString("title", getString(R.string.user_agreement_title))
                    it.extras.putString("url", ReuseHttpUrls.USER_AGREEMENT_H5URL)
                }
            }
        }, 35, 41, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Starts at 42, one character after the first span's end at 41, and opens the privacy
        // policy page instead of the user agreement.
        spannableString.setSpan(object : CustomClickableSpan(getColor(R.color.main_color)) {
            override fun onSpanClick(widget: View?) {
                goPage("/reuse/webview") {
                    it.extras.putString("title", getString(R.string.set_privary_policy))
                    it.extras.putString("url", ReuseHttpUrls.PRIVARY_POLICY_H5URL)
                }
            }
        }, 42, 48, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.tvAgreement.text = spannableString
        // Without LinkMovementMethod the spans never receive taps; the transparent highlight
        // colour keeps a pressed link from showing a background.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.highlightColor =
            context.resources.getColor(android.R.color.transparent)
        //文字提示隐私政策
        val agreementHint = SpannableString.valueOf(getString(R.string.second_agreement_hint))
        // Same pair of links on second_agreement_hint, at offsets 19..25 and 26..32, which depend
        // on that string's text in the same way.
        agreementHint.setSpan(object : CustomClickableSpan(getColor(R.color.main_color)) {

            override fun onSpanClick(widget: View?) {
                goPage("/reuse/webview") {
                    it.extras.putString("title", getString(R.string.user_agreement_title))
                    it.extras.putString("url", ReuseHttpUrls.USER_AGREEMENT_H5URL)
                }
            }
        }, 19, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        agreementHint.setSpan(object : CustomClickableSpan(getColor(R.color.main_color)) {
            override fun onSpanClick(widget: View?) {
                goPage("/reuse/webview") {
                    it.extras.putString("title", getString(R.string.set_privary_policy))
                    it.extras.putString("url", ReuseHttpUrls.PRIVARY_POLICY_H5URL)
                }
            }
        }, 26, 32, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.tvAgreementHint.text = agreementHint
        mBinding.tvAgreementHint.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreementHint.highlightColor =
            context.resources.getColor(android.R.color.transparent)
        //确认事件
        mBinding.tvDialogConfirm.onClick {
            confirm()
        }
        //取消
        mBinding?.tvDialogCancel?.onClick {
            // confirm is passed as the callback, so accepting in the second dialog also runs
            // method, saves the flag and dismisses this dialog.
            NoAgreeAgreementDialog(context) { confirm() }.show()
        }
        // 设置在下方
        setSetting(-1, Gravity.BOTTOM)
        val window: Window? = window // 得到对话框窗口
        val wl: WindowManager.LayoutParams? = window?.attributes
        // Width is the full screen width and height is MATCH_PARENT; the attributes object is
        // assigned back to the window so that these values take effect.
        wl?.width = ScreenUtils.getScreenWidth(context) // 设置宽度
        wl?.height = RelativeLayout.LayoutParams.MATCH_PARENT
        window?.attributes = wl
    }

    override fun getContentViewLayoutID() = R.layout.dialog_agreement
}

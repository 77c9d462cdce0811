/*
 * Runs the account deletion screen: a WebView shows the deletion H5 page for the user's phone, and
 * the apply button chains requests. Course statistics are fetched first and shown in a dialog.
 * Confirming the dialog sends a logout SMS code, and only once that succeeds is the dialog closed
 * and the SMS page opened with the phone and SMS type.
 */
package com.renvabex.mine.page.setting.logout_account

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.onClick
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.R
import com.renvabex.mine.databinding.ActivityLogoutAccountBinding
import com.renvabex.mine.widget.LogoutAccountDialog
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.http.ReuseHttpUrls
import com.renvabex.reusemodule.viewModel.send_sms.SendSmsViewModel

/**
 *  注销账号
 */
@Route(path = "/mine/logout_account")
class LogoutAccountActivity : BaseActivity<ActivityLogoutAccountBinding> () {

    private val logoutAccountViewMode: LogoutAccountViewModel by lazy { LogoutAccountViewModel(this) }

    internal val sendSmsViewModel: SendSmsViewModel by lazy {
        SendSmsViewModel(this)
    }

    override fun getContentViewLayoutID() = R.layout.activity_logout_account

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.btnThinkAgain.onClick {
            finish()
        }

        mBinding.btnApply.onClick {
            // The dialog appears only when the statistics request succeeds with non-null data.
            logoutAccountViewMode.getMyCourseStatisticalInfo {
                LogoutAccountDialog(
                    this@LogoutAccountActivity,
                    it.courseNum,
                    it.courseTime,
                    it.zanNum
                ) { dialog ->
                    val phone = UserUtils.getUserInfoBean()?.phone.isJudgeNull()
                    // Dismissal and navigation happen inside the SMS callback, so they run only
                    // when sendSms invokes it.
                    sendSmsViewModel.sendSms(phone, ReuseConstant.CODE_LOGOUT) {
                        dialog.dismiss()
                        goPage(
                            "/mine/logout/send_sms"
                        ) {
                            // The next page gets the same phone the code was sent to, plus the
                            // logout SMS type.
                            it.extras.putString("phone",phone)
                            it.extras.putInt("smsType",ReuseConstant.CODE_LOGOUT)
                        }
                    }
                }.show()
            }
        }

        mBinding.webView.settings.javaScriptEnabled = true
        // keep every page load inside this WebView
        mBinding.webView.webViewClient = object : WebViewClient (){
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                // Returning false lets the WebView load the URL itself instead of handing it to
                // another app.
                return false
            }
        }
    }

    override fun initData() {
        // The phone is appended as a query parameter, read from the stored user info at load time.
        mBinding.webView.loadUrl(ReuseHttpUrls.ACCOUNT_LOGOUT_H5URL + "?phone=${UserUtils.getUserInfoBean()?.phone}")
    }

}

/*
 * Login screen that allows phone, WeChat or enterprise WeChat sign-in only after the agreement
 * checkbox is ticked. initData saves the launch intent's goType, and for course-detail launches
 * the course id, into UserDataManager. initView sets up the buttons and the clickable agreement
 * text. Phone login asks CheckAccountKindViewModel about the number and passes it a callback that
 * opens the password page. Third-party login gets an auth code from AuthLoginUtils and passes it
 * to ThirdLoginViewModel. finish may send the user to the index page, and onDestroy releases the
 * spans and the static WeChat listener.
 */
package com.renvabex.login.page.login

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import com.example.common.page.BaseActivity
import com.example.common.page.CurrentActivityCallback
import com.renvabex.authlogin.utils.AuthLoginListener
import com.renvabex.authlogin.utils.AuthLoginUtils
import com.renvabex.authlogin.utils.WechatLoginUtil
import com.renvabex.common.utils.SoftKeyboardHelper
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.common.utils.textString
import com.renvabex.common.widget.view.CustomClickableSpan
import com.renvabex.common.widget.view.EditUtils
import com.renvabex.general.data.Constant
import com.renvabex.general.utils.UserDataManager
import com.renvabex.login.R
import com.renvabex.login.databinding.ActivityLoginBinding
import com.renvabex.reusemodule.http.ReuseHttpUrls
import com.renvabex.reusemodule.page.medal.agin_show_dialog.AginShowMedalHelper

@Route(path = "/login/login")
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Both view models are lazy, so each is built with this activity on first use, not at
     * construction.
     */
    private val checkAccountKindViewModel: CheckAccountKindViewModel by lazy { CheckAccountKindViewModel(this) }
    private val thirdLoginViewModel: ThirdLoginViewModel by lazy { ThirdLoginViewModel(this) }
    private var spannableString: SpannableString? = null
    /**
     * Set in initData from the intent and read only in finish.
     */
    private var returnMainPage = false

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_login
    }

    override fun initData() {
        AginShowMedalHelper.dialogClose(false)
        // Defaults to 0 when the launcher passed no goType.
        val goType = intent.getIntExtra("goType", 0)
        returnMainPage = intent.getBooleanExtra("returnMainPage", false)
        UserDataManager.loginGoType = goType
        // The course id is stored only for course-detail launches, so the other go types leave the
        // previous goCourseId in place.
        if (goType == Constant.LOGIN_GO_COURSE_DETAIL) {
            UserDataManager.goCourseId = intent.getStringExtra("courseId").toString()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAgreement()
        mBinding.titleBar.setBackButtonRes(R.drawable.ic_close)
        //点击登录
        EditUtils.isEditNullBtnDisplay(mBinding.btnLogin, mBinding.etPhone)
        mBinding.btnLogin.onClick {
            login()
        }
        //微信登录
        mBinding.ivWechat.onClick {
            // judgeAgreement returns true when the box is unticked, so true means stop here.
            if (judgeAgreement()) return@onClick
            authLogin(1)
        }
        //企业微信登录
        mBinding.ivEnpWechat.onClick {
            if (judgeAgreement()) return@onClick
            authLogin(2)
        }
    }

    /**
     * The type is 1 for WeChat and 2 for enterprise WeChat, which also picks the view model call
     * in success. The loading dialog is hidden here only on error or cancel; success leaves it
     * showing.
     */
    private fun authLogin(type: Int) {
        this.showLoading(false)
        AuthLoginUtils.getInstance()
            .authLogin(type, applicationContext, object : AuthLoginListener {
                override fun success(code: String) {
                    if (type == 1) {
                        thirdLoginViewModel.wechatLogin(code)
                    } else {
                        thirdLoginViewModel.qyWechatLogin(code)
                    }
                }

                override fun error() {
                    this@LoginActivity.hideLoading()
                    showToast(this@LoginActivity.getString(R.string.login_error))
                }

                override fun cancel() {
                    this@LoginActivity.hideLoading()
                }
            })

    }

    private fun initAgreement() {
        spannableString = SpannableString.valueOf(getString(R.string.login_input_agreement))
        // Each span covers a fixed range of characters in the login_input_agreement string, [6,12)
        // for the user agreement and [13,19) for the privacy policy. If that string's wording
        // changes, these offsets must be changed to match.
        spannableString?.setSpan(object : CustomClickableSpan(getColor(R.color.text_type_second)) {
            override fun onSpanClick(widget: View?) {
                goPage("/reuse/webview") {
                    it.extras.putString("title", this@LoginActivity.getString(R.string.user_agreement))
                    it.extras.putString("url", ReuseHttpUrls.USER_AGREEMENT_H5URL)
                }
            }
        }, 6, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString?.setSpan(object : CustomClickableSpan(getColor(R.color.text_type_second)) {
            override fun onSpanClick(widget: View?) {
                goPage("/reuse/webview") {
                    it.extras.putString("title", this@LoginActivity.getString(R.string.privacy_policy))
                    it.extras.putString("url", ReuseHttpUrls.PRIVARY_POLICY_H5URL)
                }
            }
        }, 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.tvAgreement.text = spannableString
        //设置该textView可点击
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shakes the agreement row and shows a toast when it is unticked, returning true so the caller
     * stops.
     */
    private fun judgeAgreement(): Boolean {
        if (!mBinding.cbAgreement.isChecked) {
            val shake = AnimationUtils.loadAnimation(this, R.anim.tran_checkbox_shake)
            mBinding.llAgreement.startAnimation(shake)
            showToast(getString(R.string.login_select_agreement))
            return true
        }
        return false
    }

    //点击登录
    private fun login() {
        if (judgeAgreement()) return
        // Hides the keyboard before the network check so the result is not hidden behind it.
        SoftKeyboardHelper.HideKeyboard()
        val phone = mBinding.etPhone.textString()
        checkAccountKindViewModel.checkAccountKind(phone, true) {
            goPage("/login/pwdLogin") {
                it.extras.putString("phone", phone)
            }
        }
    }


    override fun finish() {
        // Opens the index page when the intent asked for it or when no main page is open, so
        // closing login never leaves the app with no screen. CLEAR_TOP with SINGLE_TOP reuses an
        // existing index instance instead of stacking a new one.
        if (returnMainPage || !CurrentActivityCallback.getInstance().isOpenMain) {
            goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        super.finish()
    }


    override fun onDestroy() {
        // Detaches the text from the view before removing the spans, so the TextView no longer
        // refers to them.
        mBinding.tvAgreement.text = ""
        val spans = spannableString?.getSpans(0, spannableString?.length ?: 0, Any::class.java)
        if (spans != null) {
            for (span in spans) {
                spannableString?.removeSpan(span)
            }
        }
        spannableString = null
        super.onDestroy()
        // Clears the static listener so it no longer refers to this destroyed activity's
        // callbacks.
        WechatLoginUtil.authLoginListener = null
    }


}

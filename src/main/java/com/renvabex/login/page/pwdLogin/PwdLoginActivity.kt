/*
 * Drives the password login screen: the phone passed in the "phone" extra prefills its field, the
 * login button stays unusable until both phone and password are filled, and an eye icon toggles
 * whether the password is readable. Tapping login hands the phone and password to
 * PwdLoginViewModel, which runs the request and reacts to the result. The code-login and
 * forgot-password links open other routes, carrying whatever phone the field holds at that moment.
 */
package com.renvabex.login.page.pwdLogin

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.renvabex.login.databinding.ActivityPwdLoginBinding
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.textString
import com.renvabex.common.widget.view.EditUtils
import com.renvabex.login.R
import com.renvabex.widget.view.disableCopyAndPaste
import com.renvabex.widget.view.setNoBLANK

// 密码登录
@Route(path = "/login/pwdLogin")
class PwdLoginActivity : BaseActivity<ActivityPwdLoginBinding>() {
    // 是否显示密码
    private var isShow = false

    //手机号
    private var phone: String? = ""

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_pwd_login
    }

    override fun initData() {
        phone = intent.getStringExtra("phone")
        mBinding.etPhone.setText(phone)
    }

    /**
     * Built on the first login tap, with this screen as its view so the ViewModel can hide loading
     * and show dialogs here.
     */
    private val pwdLoginViewMode by lazy { PwdLoginViewModel(this) }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setBackButtonRes(R.drawable.ic_back)
        //  当手机号或者密码为空时，登录不可点
        EditUtils.isEditNullBtnDisplay(
            mBinding.btnLogin,
            mBinding.etPhone,
            mBinding.etPwd
        )

        //  密码不能有空格
        mBinding.etPwd.setNoBLANK()
        mBinding.etPwd.disableCopyAndPaste()

        //  是否显示密码
        mBinding.ivShowPwd.onClick {
            // 当前是想显示密码, 需要根据 isShow 做对应当前当前密码是否显示的逻辑
            if (isShow) {
                // isShow true means the password is currently readable, so this tap masks it;
                // starting from false, the first tap shows it and flips isShow to true.
                mBinding.ivShowPwd.setImageResource(R.drawable.ic_login_hide_pwd)
                mBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                mBinding.ivShowPwd.setImageResource(R.drawable.ic_login_show_pwd)
                mBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            isShow = !isShow
            //  光标移到末尾，否则光标永远在第一位置
            mBinding.etPwd.setSelection(mBinding.etPwd.text.toString().length)
        }

        // 确认登录
        mBinding.btnLogin.onClick {
            pwdLoginViewMode.pwdLogin(
                mBinding.etPhone.textString(),
                mBinding.etPwd.textString()
            )
        }

        //验证码登录按钮
        mBinding.tvCodeLogin.onClick {
            val phone = mBinding.etPhone.textString()
            goPage("/login/input_phone"){
                it.extras.putString("phone",phone)
            }
        }

        //找回密码
        mBinding.tvForgetPwd.onClick {
            val phone = mBinding.etPhone.textString()
            goPage("/login/find/pwd"){
                it.extras.putString("phone",phone)
                // The same route also serves setting a first password from the ViewModel, and this
                // title extra is what tells the two uses apart.
                it.extras.putString("title",getString(R.string.login_find_pwd))
            }
        }
    }
}

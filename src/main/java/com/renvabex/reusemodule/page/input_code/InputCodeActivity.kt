/*
 * Abstract verification-code screen. Subclasses supply initCodeData, inputCodeSuccess and resend,
 * while this base shows the phone number, opens the keyboard on the code field and runs a resend
 * countdown. When the PasswordEditText reports it is full, passwordFull passes the code to
 * inputCodeSuccess. The resend button calls resend, and subclasses can call startTime to restart
 * the countdown or clearPassword to empty the field.
 */
package com.renvabex.reusemodule.page.input_code

import android.os.Bundle
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.SoftKeyboardHelper
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.spacingPhone
import com.renvabex.reusemodule.R
import com.renvabex.reusemodule.databinding.ActivityInputCodeBinding
import com.renvabex.widget.view.PasswordEditText

abstract class InputCodeActivity : BaseActivity<ActivityInputCodeBinding>(), PasswordEditText.PasswordFullListener {

    lateinit var phone: String

    override fun getContentViewLayoutID(): Int = R.layout.activity_input_code

    override fun initData() {
        // initCodeData runs before phone is assigned, so subclass code there must not read phone;
        // the uninitialized lateinit would throw.
        initCodeData()
        // A missing extra turns into the text "null" through toString, so phone is always
        // assigned.
        phone = intent.getStringExtra("phone").toString()
        mBinding.tvPhone.text = " +86 ${phone.spacingPhone()}"
        startTime()
    }

    override fun initView(savedInstanceState: Bundle?) {
        SoftKeyboardHelper.showKeyboard(mBinding.passwordEdt)
        mBinding.titleBar.setBackButtonRes(R.drawable.ic_back)
        mBinding.passwordEdt.setPasswordFullListener(this)
        mBinding.btnResend.onClick {
            resend()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so it does not outlive the activity.
        mBinding.tvTime.cancel()
    }

    abstract fun inputCodeSuccess(code: String)
    abstract fun resend()
    abstract fun initCodeData()


    override fun passwordFull(code: String) {
        LogHelper.d("输入验证码")
        inputCodeSuccess(code)
    }

    fun clearPassword() {
        mBinding.passwordEdt.setText("")
    }

    /**
     * 开启定时器
     */
    fun startTime() {
        // Hides the resend button during the countdown; the block passed to tvTime.startTime hides
        // the timer, changes the tip text and brings the button back.
        mBinding.btnResend.Gone()
        mBinding.tvTime.Visible()
        mBinding.tvResendTip.text = getString(R.string.reuse_second_resend)
        mBinding.tvTime.startTime {
            mBinding.tvTime.Gone()
            mBinding.tvResendTip.text = getString(R.string.reuse_no_read_sms)
            mBinding.btnResend.Visible()
        }
    }
}

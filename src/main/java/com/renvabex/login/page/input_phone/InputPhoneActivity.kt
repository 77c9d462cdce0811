/*
 * Starts a phone login. The number field may be prefilled from the intent. Tapping get-code checks
 * the account, then sends a login SMS, then opens the code-entry route. It follows the same chain
 * as password recovery, but passes true to the check, gives only one callback and uses CODE_LOGIN.
 */
package com.renvabex.login.page.input_phone

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.textString
import com.renvabex.common.widget.view.EditUtils
import com.renvabex.login.R
import com.renvabex.login.databinding.ActivityInputPhoneBinding
import com.renvabex.login.page.login.CheckAccountKindViewModel
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.viewModel.send_sms.SendSmsViewModel

/**
 * 输入手机号页
 */
@Route(path = "/login/input_phone")
class InputPhoneActivity : BaseActivity<ActivityInputPhoneBinding>() {
    /**
     * Public, unlike the check view model; both are created lazily with this activity on first
     * use.
     */
    val sendSmsViewModel: SendSmsViewModel by lazy {
        SendSmsViewModel(this)
    }
    private val checkAccountKindViewModel: CheckAccountKindViewModel by lazy {
        CheckAccountKindViewModel(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_input_phone
    }

    override fun initData() {
        val phone = intent.getStringExtra("phone")
        mBinding.etPhone.setText(phone)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setBackButtonRes(R.drawable.ic_back)
        EditUtils.isEditNullBtnDisplay(mBinding.btnGetCode, mBinding.etPhone)

        mBinding.btnGetCode.onClick {
            val phone = mBinding.etPhone.textString()
            // Only the trailing success callback is given, so no not-registered handler is
            // supplied here.
            checkAccountKindViewModel.checkAccountKind(phone, true) {
                sendSmsViewModel.sendSms(phone, ReuseConstant.CODE_LOGIN) {
                    goPage("/login/send_code") {
                        // The phone is read from the field again, and smsType repeats the type
                        // used for the send above.
                        it.extras.putString("phone", mBinding.etPhone.textString())
                        it.extras.putInt("smsType", ReuseConstant.CODE_LOGIN)
                    }
                }
            }

        }
    }
}

/*
 * Starts password recovery by phone. The number field and title come from the launching intent.
 * Tapping confirm checks the account, then sends an SMS, then opens the code-entry route. Each
 * step starts only from the callback of the step before it. CODE_FIND_PWD is used both for sending
 * and as the forwarded smsType.
 */
package com.renvabex.login.page.find_password

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.textString
import com.renvabex.common.widget.view.EditUtils
import com.renvabex.login.R
import com.renvabex.login.databinding.ActivityFindPasswordBinding
import com.renvabex.login.page.login.CheckAccountKindViewModel
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.viewModel.send_sms.SendSmsViewModel

/**
 * 找回密码页
 */
@Route(path = "/login/find/pwd")
class FindPasswordActivity : BaseActivity<ActivityFindPasswordBinding>() {

    /**
     * Built lazily with this activity on first use, which here happens inside the confirm click
     * handler.
     */
    private val sendSmsViewModel: SendSmsViewModel by lazy { SendSmsViewModel(this) }

    private val checkAccountKindViewModel: CheckAccountKindViewModel by lazy { CheckAccountKindViewModel(this) }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_find_password
    }

    override fun initData() {
        // Either extra may be absent, giving null; both values are only copied into the views.
        val phone = intent.getStringExtra("phone")
        val title = intent.getStringExtra("title")
        mBinding.etPhone.setText(phone)
        mBinding.tvTitle.text = title
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setBackButtonRes(R.drawable.ic_back)
        EditUtils.isEditNullBtnDisplay(mBinding.btnConfirm, mBinding.etPhone)
        mBinding.btnConfirm.onClick {
            val phone = mBinding.etPhone.textString()
            // Passes false and two callbacks: the middle one handles the not-registered outcome,
            // and the trailing one continues the flow.
            checkAccountKindViewModel.checkAccountKind(
                phone,
                false,
                {
                    // Shows the not-registered message through the check view model's own dialog,
                    // so no SMS is sent.
                    checkAccountKindViewModel.showDialogText(getString(R.string.login_phone_no_registers))
                }
            ) {
                sendSmsViewModel.sendSms(phone, ReuseConstant.CODE_FIND_PWD) {
                    goPage("/login/send_code") {
                        // Reads the field again at navigation time instead of using the captured
                        // phone.
                        it.extras.putString("phone", mBinding.etPhone.textString())
                        it.extras.putInt("smsType", ReuseConstant.CODE_FIND_PWD)
                    }
                }
            }
        }
    }

}

/*
 * Code-entry screen for deleting the account. It reads the SMS type from the intent and, when a
 * code is entered, submits the delete request only for the logout type. Resending restarts the
 * countdown once the send call reports back.
 */
package com.renvabex.mine.page.setting.logout_account

import com.alibaba.android.arouter.facade.annotation.Route
import com.renvabex.general.utils.UserDataManagerListener
import com.renvabex.general.utils.UserUtils
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.page.input_code.InputCodeActivity
import com.renvabex.reusemodule.viewModel.send_sms.SendSmsViewModel

@Route(path = "/mine/logout/send_sms")
class LogoutCheckCodeActivity : InputCodeActivity() {
    var smsType = 0

    val sendSmsViewModel by lazy {
        SendSmsViewModel(this)
    }

    override fun initCodeData() {
        smsType = intent.getIntExtra("smsType", 0)
    }

    override fun inputCodeSuccess(code: String) {
        // Any other SMS type is ignored, so a code entered for it does nothing.
        if (smsType == ReuseConstant.CODE_LOGOUT) {
            logoutAccountViewMode.userApplyDelete(code) {
                clearPassword()
                // The logout listener is told only when cached user info exists, and this happens
                // before the screen closes.
                UserUtils.getUserInfoBean()?.let { it1 ->
                    UserDataManagerListener.logoutListener?.onSuccess(it1)
                }
                finish()
            }
        }
    }

    override fun resend() {
        sendSmsViewModel.sendSms(phone, smsType) {
            startTime()
        }
    }

    private val logoutAccountViewMode by lazy {
        LogoutAccountViewModel(this)
    }
}

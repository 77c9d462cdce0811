/*
 * Checks a phone number's account status through LoginSubscription and turns the returned code
 * into a callback, a text dialog or a registration prompt. checkAccountKind maps 0 to the register
 * dialog or noRegister, 999 to success, 2 and 1 to cancelled and banned dialogs, and any other
 * code to a generic error dialog. When the register dialog has no noRegister callback, its button
 * sends a registration SMS through the lazily built SendSmsViewModel and then opens the code page.
 */
package com.renvabex.login.page.login

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.showToast
import com.renvabex.login.R
import com.renvabex.login.http.LoginSubscription
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.viewModel.send_sms.SendSmsViewModel
import com.renvabex.widget.view.showBtnDialog
import com.renvabex.widget.view.showTextDialog

class CheckAccountKindViewModel(ibaseView: IBaseView) : BaseViewModel(ibaseView) {

    /**
     * Built on first use, so only flows that reach sendRegisterSms create it.
     */
    val sendSmsViewModel by lazy { SendSmsViewModel(ibaseView) }

    /**
     * 检测账号是否存在
     * @param success 允许操作，用户存在
     **/
    fun checkAccountKind(
        phone: String,
        isShowRegisetDialog: Boolean,
        noRegister: (() -> Unit)? = null,
        success: () -> Unit
    ) {
        flowRequest({
            LoginSubscription.checkAccountKind(phone)
        }, {
            when (it) {
                //不存在
                0 -> if (isShowRegisetDialog) {
                    showRegisterDialog(phone, noRegister)
                } else {
                    noRegister?.invoke()
                }
                //存在
                999 -> {
                    success()

                }
                //已注销
                2 -> {
                    showDialogText(getString(R.string.login_account_cancelled)!!)

                }
                //已封禁
                1 -> {
                    showDialogText(getString(R.string.login_account_has_been_banned)!!)

                }
                else 
                -> {
                    showDialogText(getString(R.string.so_far_error)!!)
                }

            }

        })
    }

    /***
     * 检查第三方账号是否绑定手机
     *
     * @param success 返回码为3时调用
     */
    fun checkAccountIsBinding(phone: String, bindType: Int, success: () -> Unit) {
        flowRequest({
            LoginSubscription.checkAccountIsBinding(phone, bindType)
        }, {
            // Only code 3 lets the caller continue; every other returned code shows the
            // already-bound toast.
            if (it == 3) {
                success()
            } else {
                showToast(getString(R.string.login_third_is_binding)!!)
            }
        })
    }


    /**
     * 发送注册短信
     **/
    private fun sendRegisterSms(phone: String) {
        sendSmsViewModel.sendSms(phone, ReuseConstant.CODE_REGISTER) {
            // Navigation sits inside the sendSms callback, so the code page opens only when that
            // callback runs.
            goPage("/login/send_code") {
                it.extras.putString("phone", phone)
                it.extras.putInt("smsType", ReuseConstant.CODE_REGISTER)
            }
        }
    }

    /**
     * 显示文本弹窗
     **/
    fun showDialogText(content: String) {
        // The safe call skips show() when the dialog builder returns null.
        showTextDialog(content, getString(R.string.got_it))?.show()
    }


    /**
     * 账号未注册弹窗
     **/
    fun showRegisterDialog(phone: String, noRegister: (() -> Unit)? = null) {
        showBtnDialog(getString(R.string.login_phone_no_register_go_register)!!, getString(R.string.login_once_register)) {
            it.dismiss()
            // The dialog is dismissed first; a given noRegister replaces the SMS step entirely.
            if (isVEmpty(noRegister)) {
                sendRegisterSms(phone)
            } else {
                noRegister?.invoke()
            }

        }?.show()
    }


}

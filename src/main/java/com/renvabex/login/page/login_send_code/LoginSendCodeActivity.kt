/*
 * Runs the verification-code screen for several flows, using smsType and openId read from the
 * intent in initCodeData. When a full code is entered, inputCodeSuccess hides the keyboard and
 * picks register, login, password recovery or phone binding based on smsType. Successful login and
 * register calls clear the entered code and pass the returned user bean to the
 * UserDataManagerListener listeners. Password recovery instead opens the new-password page. Every
 * failure goes through checkError.
 */
package com.renvabex.login.page.login_send_code

import com.alibaba.android.arouter.facade.annotation.Route
import com.renvabex.common.utils.SoftKeyboardHelper
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.common.utils.showToast
import com.renvabex.general.utils.UserDataManagerListener
import com.renvabex.general.utils.UserUtils
import com.renvabex.login.R
import com.renvabex.login.page.login.ThirdLoginViewModel
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.page.input_code.InputCodeActivity
import com.renvabex.reusemodule.viewModel.send_sms.SendSmsViewModel

@Route(path = "/login/send_code")
class LoginSendCodeActivity : InputCodeActivity() {
    val sendSmsViewModel by lazy { SendSmsViewModel(this) }
    val checkSmsViewModel by lazy { CheckCodeViewModel(this) }
    val thirdViewModel by lazy { ThirdLoginViewModel(this) }

    /**
     * Defaults to 0 when the extra is missing. If the value matches none of the four constants
     * checked in inputCodeSuccess, entering a code sends no request.
     */
    var smsType = 0
    /**
     * getStringExtra can return null here. isVEmpty on this value decides whether the flow is
     * plain or third-party.
     */
    var openId: String? = ""


    override fun initCodeData() {
        smsType = intent.getIntExtra("smsType", 0)
        openId = intent.getStringExtra("openId")
    }

    //验证码输入成功
    override fun inputCodeSuccess(code: String) {
        SoftKeyboardHelper.HideKeyboard()
        when (smsType) {
            ReuseConstant.CODE_REGISTER -> {
                // A register with an empty openId is a plain SMS register. Otherwise the code goes
                // to bindPhone, where smsType still equal to CODE_REGISTER selects thirdRegister.
                if (openId.isVEmpty()) {
                    register(code)
                } else {
                    bindPhone(code)
                }
            }
            ReuseConstant.CODE_LOGIN -> login(code)
            ReuseConstant.CODE_FIND_PWD -> findPwd(code)
            ReuseConstant.CODE_BIND_PHONE -> bindPhone(code)
        }
    }

    override fun resend() {
        // startTime runs only inside the callback, so the countdown restarts only when sendSms
        // invokes it.
        sendSmsViewModel.sendSms(phone, smsType, method = {
            startTime()
        })
    }


    //注册
    private fun register(code: String) {
        checkSmsViewModel.smsRegister(phone,
            code,
            success = {
                if (it != null) {
                    clearPassword()
                    UserDataManagerListener.registerListener?.onSuccess(it)
                }
            },
            error = { _, msg ->
                checkError(msg)
            })
    }

    //登录
    private fun login(code:String){
        checkSmsViewModel.smsLogin(phone,code,
            success = {
                if(it!=null){
                    clearPassword()
                    UserDataManagerListener.loginListener?.onSuccess(it)
                }
            },
            error = { _, msg ->
                checkError(msg)
            });
    }
    //绑定或注册并绑定时候注册
    private fun bindPhone(code:String){
        // Defaults to 0 when the caller gave no bindType. It is passed unchanged to both
        // third-party requests.
        var bindType = intent.getIntExtra("bindType", 0)
        if(smsType==ReuseConstant.CODE_REGISTER){
            thirdViewModel.thirdRegister(code,
                openId.isJudgeNull(),phone,bindType,
                success = {
                    if (it != null) {
                        clearPassword()
                        UserDataManagerListener.registerListener?.onSuccess(it)
                    }
                },
                error = { _, msg: String ->
                    checkError(msg)
                })
        }else if(smsType == ReuseConstant.CODE_BIND_PHONE){
            thirdViewModel.bindPhone(code,
                openId.isJudgeNull(),phone,bindType,
                success = {
                    if(it!=null){
                        clearPassword()
                        getString(R.string.mine_bind_success).showToast()
                        //已登陆状态，直接改变手机号码刷新更新UI
                        if(openId.isVEmpty()){
                            // 通知手机号已绑定
                            sendLiveEvent(19)
                            // The response stays available as it inside this lambda because the
                            // stored bean is named userBean. The stored user keeps its other
                            // fields and only gets the new phone and the response's accessToken
                            // before being saved.
                            UserUtils.getUserInfoBean()?.let {  userBean->
                                userBean.phone = phone
                                userBean.accessToken = it.accessToken
                                UserUtils.saveUserInfo(userBean)
                            }
                            // Only the already-logged-in branch closes the screen. In the
                            // third-party branch the login listener decides what happens next.
                            finish()
                        }else{//第三方登陆状态，去登陆
                            UserDataManagerListener.loginListener?.onSuccess(it)
                        }

                    }
                },
                error = { _, msg: String ->
                    checkError(msg)
                }
            )
        }

    }

    private fun findPwd(code: String) {
        // Success ignores the response. The entered code is forwarded to the new-password page
        // along with phone and smsType, and this screen then finishes.
        checkSmsViewModel.findPwd(phone,
            code,
            success = {
                clearPassword()
                // 找回密码修改密码
                goPage("/mine/setting_new_pwd") {
                    it.extras.putString("phone", phone)
                    it.extras.putInt("smsType", smsType)
                    it.extras.putString("code", code)
                }

                finish()
            },
            error = { _, msg ->
                checkError(msg)
            })
    }

    /**
     * Shared by every request's error callback: shows the message, empties the code input and
     * reopens the keyboard on passwordEdt so the user can type again.
     */
    private fun checkError(msg: String) {
        msg.showToast()
        clearPassword()
        SoftKeyboardHelper.showKeyboard(mBinding.passwordEdt)
    }


}

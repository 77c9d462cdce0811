/*
 * Collects a phone number, checks the account state, requests an SMS code and then opens the
 * code-entry page. The openId and bindType intent extras select the branch. Without an openId, the
 * first checkAccountKind callback sends a bind-phone code, and the second callback shows the
 * "already registered" toast. With an openId, the first callback sends a register code, and the
 * second callback first runs the platform-binding check, which then sends a bind-phone code. The
 * phone, the SMS type, openId and bindType are forwarded to /login/send_code.
 */
package com.renvabex.login.page.bind_phone

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle

import com.example.common.page.BaseActivity
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.common.utils.textString
import com.renvabex.common.widget.view.EditUtils
import com.renvabex.login.R
import com.renvabex.login.page.login.CheckAccountKindViewModel
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.viewModel.send_sms.SendSmsViewModel

import com.renvabex.login.databinding.ActivityBindPhoneBinding

@Route(path = "/login/bindPhone")
class BindPhoneActivity:BaseActivity<ActivityBindPhoneBinding>() {

    /**
     * OpenId
     */
    var openId:String? = ""

    /**
     * 绑定类型
     */
    var bindType:Int? = 0

    override fun getContentViewLayoutID(): Int  = R.layout.activity_bind_phone

    override fun handleLiveEventBus(intent: Intent?) {
        super.handleLiveEventBus(intent)
        val what = intent?.getIntExtra("what", 0)
        when(what){
            // An event with what 19 closes the screen. Other values, and a null intent (which
            // makes what null), match nothing.
            19 -> finish()
        }
    }

    override fun initData() {
        openId = intent.getStringExtra("openId")
        // If the bindType extra is missing, it defaults to 0.
        bindType = intent.getIntExtra("bindType", 0)
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.titleBar.setBackButtonRes(R.drawable.ic_back)/*设置后退按钮的资源*/

        EditUtils.isEditNullBtnDisplay(
            mBinding.btnNext,*arrayOf(mBinding.etPhone)
        )

        mBinding.btnNext.onClick {

            val phone = textString(mBinding.etPhone)

            // The second argument is true only when openId is non-empty. The first lambda is the
            // success callback, and the second is the already-registered callback.
            checkAccountKindViewModel.checkAccountKind(phone,isVEmpty(openId).not(),{
                // 判断授权的类型
                if (isVEmpty(openId)) {
                    sendSmsViewModel.sendSms(phone,ReuseConstant.CODE_BIND_PHONE) {
                        goSendCode(ReuseConstant.CODE_BIND_PHONE)
                    }
                } else {
                    sendSmsViewModel.sendSms(phone,ReuseConstant.CODE_REGISTER) {
                        goSendCode(ReuseConstant.CODE_REGISTER)
                    }
                }

            },{
                // 判断授权的类型
                if (isVEmpty(openId)) {
                    showToast("该手机号已注册")
                } else {
                    // For a third-party sign-in, a registered number must pass the binding check
                    // before any code is sent.
                    checkAccountBinding()//校验账号是否绑定平台
                }
            })
        }
    }

    /**
     * 检查账号是否绑定平台
     */
    private fun checkAccountBinding() {

        val phone = textString(mBinding.etPhone)

        // isJudgeNull turns bindType into a non-null Int for the check. The bind-phone code is
        // sent only if the check calls back.
        checkAccountKindViewModel.checkAccountIsBinding(phone,isJudgeNull(bindType)) {

            sendSmsViewModel.sendSms(phone,ReuseConstant.CODE_BIND_PHONE) {
                goSendCode(ReuseConstant.CODE_BIND_PHONE)
            }
        }
    }

    /**
     * Both view models are lazy, so they are built on first use inside the click handler. Each one
     * takes this activity.
     */
    private val sendSmsViewModel: SendSmsViewModel by lazy {
        SendSmsViewModel(this)
    }

    private val checkAccountKindViewModel: CheckAccountKindViewModel by lazy {
        CheckAccountKindViewModel(this)
    }


    /**
     * 去发送验证码
     */
    private fun goSendCode(smsType: Int) {
        // The phone is read again when the code page opens, so it reflects the field's text at
        // that moment.
        val phone = textString(mBinding.etPhone)
        goPage("/login/send_code") {

            it.extras.putString("phone", phone)//手机号
            it.extras.putInt("smsType", smsType)//发短信类型
            // openId and bindType go through isJudgeNull, so the extras are stored as non-null
            // values.
            it.extras.putString("openId", isJudgeNull(openId))//openId
            it.extras.putInt("bindType", isJudgeNull(bindType))//绑定类型
        }
    }

}

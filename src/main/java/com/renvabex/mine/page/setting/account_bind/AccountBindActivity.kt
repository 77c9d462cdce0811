/*
 * Shows and changes the account bindings of the user stored in UserUtils: a masked phone number,
 * the WeChat bind state, a password change through an SMS code, and a link to account logout. The
 * cached user info bean is the shared state. initData reads it to fill the labels. After a WeChat
 * bind or unbind, updateWechatSuccess writes the new status back into the cache and calls initData
 * again so the screen matches. A status of 1 means bound, and any other value, including null, is
 * treated as not bound.
 */
package com.renvabex.mine.page.setting.account_bind

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import com.example.common.page.BaseActivity
import com.renvabex.authlogin.utils.AuthLoginListener
import com.renvabex.authlogin.utils.AuthLoginUtils
import com.renvabex.common.utils.encryptPhone
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.R
import com.renvabex.mine.databinding.ActivityAccountBindBinding
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.viewModel.send_sms.SendSmsViewModel
import com.renvabex.widget.view.showBtnDialog

/**
 * @Description 账号绑定
 */
@Route(path = "/mine/account_bind")
class AccountBindActivity : BaseActivity<ActivityAccountBindBinding>() {
    /**
     * Both view models are created lazily with this activity on first use, so screens that never
     * tap bind, unbind or change password never build them.
     */
    private val accountBindViewModel by lazy {
        AccountBindViewModel(this)
    }
    val sendSmsViewModel by lazy {
        SendSmsViewModel(this )
    }
    override fun getContentViewLayoutID(): Int = R.layout.activity_account_bind

    override fun initData() {
        // If there is no cached user info, nothing is set and the labels keep their layout
        // defaults.
        UserUtils.getUserInfoBean()?.let { bean ->
            mBinding.tvPhone.text = bean.phone?.encryptPhone()

            // Only exactly 1 shows green "bound"; 0, 2 or any other value shows red "not bound".
            when (bean.isWechat) {
                1 -> {
                    mBinding.tvWechatStatus.text = getString(R.string.mine_is_binding)
                    mBinding.tvWechatStatus.setTextColor(Color.parseColor("#129652"))
                }
                else -> {
                    mBinding.tvWechatStatus.text = getString(R.string.mine_not_binding)
                    mBinding.tvWechatStatus.setTextColor(Color.parseColor("#F72D05"))
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setBackButtonRes(R.drawable.ic_back)
        mBinding.llUpdatePwd.onClick {
            //修改密码
            UserUtils.getUserInfoBean()?.phone.apply {
                // The possibly null phone goes through isJudgeNull before use. The code page opens
                // only from the sendSms callback, with the same mobile and the same CODE_FIND_PWD
                // type used for the request.
                val mobile = this.isJudgeNull()
                sendSmsViewModel.sendSms(mobile, ReuseConstant.CODE_FIND_PWD) {
                    goPage("/login/send_code") {
                        it.extras.apply {
                            putString("phone", mobile)
                            putInt("smsType", ReuseConstant.CODE_FIND_PWD)
                        }
                    }
                }
            }
        }

        mBinding.llWechatBind.onClick {
            //微信绑定
            UserUtils.getUserInfoBean()?.isWechat.isJudgeNull().apply {
                when (this) {
                    1 -> unbind()
                    else -> bindWechat()
                }
            }
        }

        mBinding.tvLogoutAccount.onClick {
            goPage("/mine/logout_account")
        }
    }

    /**
     * 微信绑定
     */
    private fun bindWechat() {
        // The first argument 1 selects the login type passed to AuthLoginUtils. On success, the
        // returned authorization code is sent to bindWechat. The cancel and error callbacks hide
        // the loading indicator themselves, and success hides it inside the bind callback.
        AuthLoginUtils.getInstance().authLogin(1, applicationContext, object : AuthLoginListener {
            override fun cancel() {
                this@AccountBindActivity.hideLoading()
            }

            override fun error() {
                this@AccountBindActivity.hideLoading()
                this@AccountBindActivity.getString(R.string.login_error).showToast()
            }

            override fun success(code: String) {
                accountBindViewModel.bindWechat(code) {
                    this@AccountBindActivity.hideLoading()
                    this@AccountBindActivity.getString(R.string.mine_bind_success).showToast()
                    updateWechatSuccess(1)
                }
            }
        })
    }

    /**
     * 微信解绑
     */
    private fun unbind() {
        // The dialog is dismissed before the unbind request is sent. After the callback, the
        // cached status becomes 2, which initData shows as not bound. The safe call on show covers
        // the case where showBtnDialog returns no dialog.
        showBtnDialog(getString(R.string.mine_cancel_wechat_bind)) {
            it.dismiss()
            accountBindViewModel.unBind(1) {
                hideLoading()
                updateWechatSuccess(2)
                this@AccountBindActivity.getString(R.string.mine_unbind_success).showToast()
            }
        }?.show()
    }

    /**
     * 更新缓存中的微信绑定状态
     */
    internal fun updateWechatSuccess(wechatStatus: Int) {
        // Example: after an unbind, isWechat is set to 2 and saved, then initData re-reads the
        // cache and shows red "not bound". If no bean is cached, nothing is saved, and initData
        // has nothing to show.
        UserUtils.getUserInfoBean()?.apply {
            this.isWechat = wechatStatus
            UserUtils.saveUserInfo(this)
        }
        initData()
    }
}

/*
 * Screen where the user types a new password twice and submits it either as a plain password
 * change or as a forgotten-password reset. initData reads the mode and, for the reset case, the
 * phone and code from the launching intent. initView wires the fields, eye toggles and button. The
 * confirm button runs local checks and hands the password to SetNewPwdViewModel.
 */
package com.renvabex.mine.page.setting.set_new_pwd

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.SoftKeyboardHelper
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.common.utils.textString
import com.renvabex.mine.R
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.widget.view.disableCopyAndPaste
import com.renvabex.widget.view.setNoBLANK
import com.renvabex.mine.databinding.ActivitySettingNewPwdBinding
import java.util.regex.Pattern

@Route(path = "/mine/setting_new_pwd")
class SetNewPwdActivity: BaseActivity<ActivitySettingNewPwdBinding>() {
    private val setNewPwdViewModel by lazy { SetNewPwdViewModel(this) }
    /**
     * Mode from the intent: 0 makes confirm send a plain password change, and any other value
     * sends a reset with phone and code.
     */
    private var smsType:Int = 0
    private var code:String = ""
    private var phone:String = ""
    override fun getContentViewLayoutID(): Int {
      return R.layout.activity_setting_new_pwd
    }

    override fun initData() {
        smsType = intent.getIntExtra("smsType", 0)
        if (smsType == ReuseConstant.CODE_FIND_PWD) {
            // The !! throws if the CODE_FIND_PWD flow is launched without phone or code extras; in
            // every other mode both fields keep their initial values.
            phone = intent.getStringExtra("phone")!!
            code = intent.getStringExtra("code")!!
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setBackButtonRes(R.drawable.ic_back)
        // Starts disabled because both fields start below six characters; isEditLengthBtnDisplay
        // enables it later.
        mBinding.btnConfirm.isEnabled = false
        // Each change in either field re-runs the length check, so the button follows both fields.
        mBinding.etPwd.setNoBLANK { isEditLengthBtnDisplay() }
        mBinding.etConfirmPwd.setNoBLANK { isEditLengthBtnDisplay() }
        mBinding.etPwd.disableCopyAndPaste()
        mBinding.etConfirmPwd.disableCopyAndPaste()
        mBinding.ivPwdShow.onClick {
            // isShowPwd starts false, so the first tap shows plain text and the show icon; the
            // flag is flipped only after the swap.
            if (isShowPwd) {
                mBinding.ivPwdShow.setImageResource(R.drawable.ic_login_hide_pwd)
                mBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                mBinding.ivPwdShow.setImageResource(R.drawable.ic_login_show_pwd)
                mBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance() //显示密码文字
            }
            isShowPwd = !isShowPwd
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text.
            mBinding.etPwd.setSelection(mBinding.etPwd.text.toString().length)
        }
        mBinding.ivConfirmPwdShow.onClick {
            if (isShowConfirmPwd) {
                mBinding.ivConfirmPwdShow.setImageResource(R.drawable.ic_login_hide_pwd)
                mBinding.etConfirmPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                mBinding.ivConfirmPwdShow.setImageResource(R.drawable.ic_login_show_pwd)
                mBinding.etConfirmPwd.transformationMethod = HideReturnsTransformationMethod.getInstance() //显示密码文字
            }
            isShowConfirmPwd = !isShowConfirmPwd
            mBinding.etConfirmPwd.setSelection(mBinding.etConfirmPwd.text.toString().length)
        }
        mBinding.btnConfirm.onClick { confirm() }
    }
    private var isShowPwd = false //控制密码是否显示
    private var isShowConfirmPwd = false
    private fun confirm() {
        SoftKeyboardHelper.HideKeyboard()
        val pwd = mBinding.etPwd.textString()
        val confirmPwd = mBinding.etConfirmPwd.textString()
        // Mismatch is checked first, so the content rules below only ever see a pair of equal
        // passwords.
        if (pwd != confirmPwd){
            showToast("两次密码输入不一致")
            return
        }
        val pattern = Pattern.compile("^.*\\d+.*$") // 必须包含数字
        val letterPattern = Pattern.compile("^.*[a-zA-Z]+.*$") // 必须包含字母
        // Both patterns need at least one digit and one letter anywhere: "abc123" passes, while
        // "abcdef" fails the digit check and shows the hint.
        if (pattern.matcher( pwd).matches() && letterPattern.matcher( pwd).matches()){
            if(smsType == 0){
                setNewPwdViewModel.setNewPwd(pwd)
            }else {
                setNewPwdViewModel.setForgetPwd(phone,code,pwd)
            }
        }else {
            showToast(getString(R.string.mine_input_pwd_hint))
        }
    }
    //两个编辑框都不少于6位时按钮才可用
    private fun isEditLengthBtnDisplay() {
        val pwd = mBinding.etPwd.textString()
        val confirmPwd = mBinding.etConfirmPwd.textString()
        // Five and six characters keep the button disabled; six and six enable it. Whether the two
        // fields match is only checked in confirm.
        if ((pwd.length >= 6) && (confirmPwd.length >= 6)) {
            mBinding.btnConfirm.isEnabled = true
        } else {
            mBinding.btnConfirm.isEnabled = false
        }
    }
}

/*
 * Runs a routed setup screen where the user must set a password and can change their avatar and
 * nickname before continuing. The back key is disabled, so the screen cannot be closed that way.
 * When a password-set event arrives through handleLiveEventBus, the screen shows a masked password
 * and enables the continue button. Avatar uploads and the nickname dialog store pending values in
 * newHeaderImage and newNickName. On continue, the login listener is notified directly if nothing
 * changed; otherwise SetUserDataViewModel sends the data.
 */
package com.renvabex.mine.page.setting.set_user_data

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import com.example.common.page.BaseActivity
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.common.utils.textString
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.general.utils.UserDataManagerListener
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.R
import com.renvabex.mine.databinding.ActivitySetUserDataBinding
import com.renvabex.reusemodule.viewModel.upload.UploadViewModel
import com.renvabex.widget.view.showEditDialog

@Route(path = "/mine/set_user_data")
class SetUserDataActivity : BaseActivity<ActivitySetUserDataBinding>() {

    private val uploadViewModel by lazy { UploadViewModel(this) }
    private val setUserDataViewModel by lazy { SetUserDataViewModel(this) }
    /**
     * Becomes true only when the password-set event arrives, and the continue handler refuses to
     * proceed until then.
     */
    private var isSetPwd = false
    var newNickName: String = ""
    var newHeaderImage: String = ""

    override fun getContentViewLayoutID(): Int {
        return com.renvabex.mine.R.layout.activity_set_user_data
    }

    override fun handleLiveEventBus(intent: Intent?) {
        super.handleLiveEventBus(intent)
        // A null intent makes type null, so the comparison fails and the event is ignored.
        val type = intent?.getIntExtra("what", 0)
        if (type == LiveEventConstant.SET_PWD_RESUMT) {
            //设置密码成功
            val length =
                intent?.getIntExtra("length", 6)!!
            // Builds one asterisk per password character, with 6 as the default when the extra is
            // absent; for example, a length of 8 gives "********".
            var s = ""
            for (i in 0 until length) s += "*"
            mBinding.tvPassword.text = s
            mBinding.tvPassword.setTextColor(Color.parseColor("#333333"))
            isSetPwd = true
            // This is the only place the button is re-enabled after initView disables it.
            mBinding.btnSoonLearn.isEnabled = true
        }
    }

    override fun initData() {
        val userInfoBean = UserUtils.getUserInfoBean()
        userInfoBean?.avatar?.let {
            ImageLoader.loadAvator(mBinding.ivHead, it)
        }
        userInfoBean?.name?.let {
            mBinding.tvNickname.text = it
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Starts disabled so the user cannot continue before a password has been set.
        mBinding.btnSoonLearn.isEnabled = false
        mBinding.titleBar.setBackVisibility(false)
        mBinding.llHead.onClick {
            // The success callback receives the uploaded image string, which is kept for
            // submission and shown right away.
            uploadViewModel.uploadImage("avatar", 200, 200, success = {
                newHeaderImage = it
                //设置头像
                ImageLoader.loadAvator(mBinding.ivHead, it)
            })
        }
        mBinding.llNickname.onClick {
            // The dialog is prefilled with the current nickname and limited to 15 characters;
            // confirming stores the text and updates the label.
            showEditDialog(
                title = getString(R.string.login_set_nickname),
                editHint = getString(R.string.login_please_input_nickname),
                editValue = mBinding.tvNickname.text.toString(),
                editLength = 15,
                method = { input ->
                    newNickName = input.editText?.textString()!!
                    //设置昵称
                    mBinding.tvNickname.text = newNickName
                    input.dismiss()
                }
            )?.show()
        }
        mBinding.llPassword.onClick {
            goPage("/mine/setting_new_pwd")
        }
        mBinding.btnSoonLearn.onClick {
            if (!isSetPwd) {
                showToast("请设置密码")
                return@onClick
            }
            //未修改用户信息
            if (newNickName.isVEmpty() && newHeaderImage.isVEmpty()) {
                // Neither value was changed, so the stored user info is passed to the login
                // listener without sending a request.
                UserDataManagerListener.loginListener
                    ?.onSuccess(UserUtils.getUserInfoBean()!!)
                return@onClick
            } else {
                // If only the nickname changed, the stored avatar (or an empty string) is reused,
                // and the nickname is read from the label, which still holds the original name
                // when only the avatar changed.
                if (newHeaderImage.isVEmpty()) {
                    newHeaderImage = UserUtils.getUserInfoBean()?.avatar ?: ""
                }
                //直接设置头像和昵称
                setUserDataViewModel.setUserData(
                    newHeaderImage,
                    mBinding.tvNickname.text.toString(),
                    true
                )
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //让返回键失效
        return when (keyCode) {
            // Returning true consumes the back key, so the activity is not finished.
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event);
        }
    }

}

/*
 * Profile screen that shows the cached avatar and nickname and lets the user change them. Tapping
 * the avatar uploads a new image and saves it with the nickname currently shown. Tapping the
 * nickname opens an edit dialog and saves the new text with the newest avatar. Both paths call the
 * same save method, so each save sends the avatar and the nickname together.
 */
package com.renvabex.mine.page.setting.personal_data

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.example.common.page.BaseActivity
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.textString
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.R
import com.renvabex.mine.databinding.ActivityPersonalDataBinding
import com.renvabex.mine.page.setting.set_user_data.SetUserDataViewModel
import com.renvabex.reusemodule.viewModel.upload.UploadViewModel
import com.renvabex.widget.view.showEditDialog

@Route(path = "/mine/personal_data")
class PersonalDataActivity : BaseActivity<ActivityPersonalDataBinding>() {

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_personal_data
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setBackButtonRes(R.drawable.ic_back)
        // 内部用户不可修改头像和昵称
        var isInteriorUser = UserUtils.getUserInfoBean()?.userType == 1
        // Internal users (userType 1) get the edit icons hidden, and the method returns before any
        // click handler is set, so their rows do nothing when tapped.
        if (isInteriorUser) {
            mBinding.ivCamera.Gone()
            mBinding.ivNext2.Gone()
            return
        }
        mBinding.llHead.onClick {
            if (isInteriorUser) return@onClick
            // The upload is requested at 200 by 200. The callback receives the image reference
            // that is then saved and shown.
            uploadViewModel.uploadImage("avatar", 200, 200) {
                newHeadImage = it
                val nickName = mBinding.tvNickname.text.toString()
                setUserDataViewModel.setUserData(newHeadImage, nickName, false)
                ImageLoader.loadAvator(mBinding.ivHead, it)
            }
        }
        mBinding.llNickname.onClick {
            if (isInteriorUser) return@onClick
            val dialog = showEditDialog(
                getString(R.string.login_set_nickname),
                getString(R.string.login_please_input_nickname),
                mBinding.tvNickname.text.toString(),
                15,
            ) {
                newNickName = it.editText?.textString()!!
                mBinding.tvNickname.setText(it.editText?.textString())
                it.dismiss()
                // If no avatar was uploaded on this screen, the stored avatar is sent instead, so
                // the save does not drop it.
                var headImage = newHeadImage
                if (headImage.isEmpty()) {
                    headImage = UserUtils.getUserInfoBean()?.avatar.isJudgeNull()
                }
                setUserDataViewModel.setUserData(headImage, newNickName, false)
            }
            dialog?.show()

        }
    }

    override fun initData() {
        val userInfoBean = UserUtils.getUserInfoBean()
        ImageLoader.loadAvator(mBinding.ivHead, userInfoBean?.avatar)
        mBinding.tvNickname.text = userInfoBean?.name
    }

    var newNickName = ""

    /**
     * This stays empty until an upload succeeds on this screen, which is how the nickname save
     * knows whether to use it.
     */
    var newHeadImage = ""

    val uploadViewModel by lazy { UploadViewModel(this) }

    val setUserDataViewModel by lazy { SetUserDataViewModel(this) }
}

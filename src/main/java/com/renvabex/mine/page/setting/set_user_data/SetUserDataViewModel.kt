/*
 * Sends the avatar and nickname update through flowRequest. On success, it copies the values into
 * the cached user info and notifies updateInfoListener. When isGoMain is true, it also notifies
 * loginListener to finish the login flow.
 */
package com.renvabex.mine.page.setting.set_user_data

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.utils.UserDataManagerListener
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.http.MineSubscription

class SetUserDataViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {

    fun setUserData(avatar: String?, nickName: String, isGoMain: Boolean) {
        flowRequest({
            MineSubscription.updateUserData(avatar, nickName)
        }, success = {
            val userInfoBean = UserUtils.getUserInfoBean()
            userInfoBean?.name = nickName
            avatar?.let {
                // A null avatar leaves the cached avatar as it was, while the nickname is always
                // overwritten.
                userInfoBean?.avatar = it
            }
            UserDataManagerListener.updateInfoListener?.onSuccess(userInfoBean!!)
            if (isGoMain) {
                //发送登录通知
                UserDataManagerListener.loginListener
                    ?.onSuccess(UserUtils.getUserInfoBean()!!)
            }
        })
    }

}

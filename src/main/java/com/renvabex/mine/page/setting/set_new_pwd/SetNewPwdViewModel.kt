/*
 * Sends the new password to the server through flowRequest and reacts only on success: each path
 * shows a toast, then leaves the screen or moves to the login page.
 */
package com.renvabex.mine.page.setting.set_new_pwd

import android.content.Intent
import com.example.common.page.CurrentActivityCallback
import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.showToast
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.R
import com.renvabex.mine.http.MineSubscription
import com.renvabex.common.utils.live_event.MessageDispatcher

class SetNewPwdViewModel(baseView: IBaseView): BaseViewModel(baseView) {
    //设置新密码
    fun setNewPwd(password:String) {
        // On success it broadcasts an intent carrying the SET_PWD_RESUMT key and the password
        // length to MessageDispatcher listeners, then finishes the topmost activity.
        flowRequest(
            request ={  MineSubscription.setPasswrod(password) },
            success = {
                showToast(getString(R.string.mine_set_pwd_success)!!)
                val intent = Intent()
                intent.putExtra("what", LiveEventConstant.SET_PWD_RESUMT)
                intent.putExtra("length",password.length)
                //发送出通知
                MessageDispatcher.dispatch(intent)
                CurrentActivityCallback.getInstance().curActivity?.finish()
            }
        )
    }

    //忘记密码
    fun setForgetPwd(mobile:String,code:String,password:String) {
        // A logged-in user is returned to the previous screen; otherwise the login page is opened.
        flowRequest(
            request ={  MineSubscription.setForgetPwd(mobile,code,password) },
            success = {
                showToast(getString(R.string.mine_set_pwd_success)!!)
                if(UserUtils.isLogin()){
                    //在登录的情况下忘记了密码 就把当前界面finish到原来界面
                    CurrentActivityCallback.getInstance().curActivity?.finish()
                }else {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing login page and removes the
                    // pages stacked above it instead of adding a new copy.
                    goPage("/login/pwdLogin", Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
            }
        )
    }
}

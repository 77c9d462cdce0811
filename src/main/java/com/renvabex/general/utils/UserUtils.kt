/*
 * Keeps the logged-in user in MvSaveUtil storage under USER_INFO_DATA. saveUserInfo writes that
 * entry and exitUserInfo removes it. getUserInfoBean, isLogin, getId and judgeLogin all read it
 * back from storage, so the login state lasts as long as the stored entry.
 */
package com.renvabex.general.utils

import android.content.Intent
import com.renvabex.common.utils.live_event.MessageDispatcher
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.general.bean.UserInfoBean
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.general.data.MVVMConstant

object UserUtils {
    private var userInfoBean : UserInfoBean ?= null
    private var isLogin: Boolean = false

    fun getId() : Int{
        // Returns 0 when no user is stored; a stored user whose id is null throws here.
        return if(UserUtils.isLogin()) UserUtils.getUserInfoBean()?.id!! else  0
    }

    fun judgeLogin():Boolean{
        if(getUserInfoBean() == null){
            // When no user is stored, opens the login page and returns false so the caller can
            // stop the guarded action.
            goPage("/login/login", Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP){
                it.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            return false
        }
        return true
    }

    fun getUserInfoBean(): UserInfoBean? {
        return MvSaveUtil.getInfo(MVVMConstant.USER_INFO_DATA, UserInfoBean::class.java)
    }

    fun setUserInfoBean(userInfoBean: UserInfoBean?) {
        this.userInfoBean = userInfoBean
    }

    fun isLogin() : Boolean{
        return getUserInfoBean() != null
    }

    fun setLogin(isLogin: Boolean) {
        this.isLogin = isLogin
    }


    fun exitUserInfo(isSendMsg: Boolean? = true){
        MvSaveUtil.removeData(MVVMConstant.USER_INFO_DATA)
        // Whether an update message is dispatched depends on isJudgeNull applied to the flag,
        // which defaults to true.
        if(isSendMsg.isJudgeNull()){
            sendUpdateUserInfoMsg()
        }
        isLogin = false
        userInfoBean = null

    }

    fun saveUserInfo(userBean: UserInfoBean) {
        userInfoBean = userBean
        isLogin = true
        MvSaveUtil.saveInfo(MVVMConstant.USER_INFO_DATA, userBean)
    }

    private fun sendUpdateUserInfoMsg(){
        val intent = Intent()
        intent.putExtra("what", LiveEventConstant.USER_UPDATE_EVENT)
        MessageDispatcher.dispatch(intent)
    }
}

/*
 * Connects the results of login, registration, logout and profile update to what the app does
 * next. preparLogin fills the four callback slots of UserDataManagerListener, and each callback
 * updates some mix of the push alias, the stored user kept by UserUtils, change notifications and
 * navigation. preparLogin must run before those slots are invoked, and calling it again replaces
 * them. Callers set loginGoType and goCourseId before login, and enterMain reads them to choose
 * the page shown afterwards.
 */
package com.renvabex.general.utils

import android.content.Intent
import com.renvabex.common.utils.live_event.MessageDispatcher
import com.example.common.component.ComponentHolder
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.general.bean.UserInfoBean
import com.renvabex.general.data.Constant
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.push.PushHelper

class UserDataManager {
    companion object{
        /**
         * Chooses enterMain's destination; enterMain does not reset it, so a later login reuses
         * the last value.
         */
        var loginGoType : Int  = Constant.LOGIN_GO_INDEX
        var goCourseId : String = ""

        fun preparLogin(){
            UserDataManagerListener.loginListener = object : UserDataManagerListener.OnRequestListener<UserInfoBean> {
                override fun onSuccess(userInfo: UserInfoBean) {
                    //通知点到别名
                    PushHelper.addAlias(
                        ComponentHolder.getApplicationContext(),
                        userInfo!!.id.isJudgeNull().toString(), //a per-user value
                        Constant.PUSH_ALIAS
                    )

                    // Saving and navigation happen only after the alias is added; registration
                    // below saves and opens the profile setup page without going through
                    // enterMain.
                    enterMain(userInfo)


                }

            }
            UserDataManagerListener.registerListener = object : UserDataManagerListener.OnRequestListener<UserInfoBean> {
                override fun onSuccess(response: UserInfoBean) {
                    PushHelper.addAlias(
                        ComponentHolder.getApplicationContext(),
                        response!!.id.isJudgeNull().toString(), //a per-user value
                        Constant.PUSH_ALIAS
                    )
                    UserUtils.saveUserInfo(response!!)
                    goPage("/mine/set_user_data")
                }

            }

            UserDataManagerListener.logoutListener = object : UserDataManagerListener.OnRequestListener<UserInfoBean> {
                override fun onSuccess(response: UserInfoBean) {
                    //退出, 清楚别名
                    PushHelper.removeAlias(
                        ComponentHolder.getApplicationContext(),
                        response!!.id.isJudgeNull().toString(),
                        Constant.PUSH_ALIAS
                    )
                    // The live event is sent before exitUserInfo clears the stored user. Called
                    // with its default argument, exitUserInfo may then dispatch a further update
                    // message.
                    sendLiveEvent(LiveEventConstant.USER_UPDATE_EVENT)
                    UserUtils.exitUserInfo() //清除数据

                    goPage("/login/login", Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP){
                        it.withBoolean("returnMainPage",true)
                    }
                }

            }
            UserDataManagerListener.updateInfoListener = object : UserDataManagerListener.OnRequestListener<UserInfoBean> {
                override fun onSuccess(userInfoBean: UserInfoBean) {
                    //更新数据
                    UserUtils.saveUserInfo(userInfoBean!!)
                    val intent = Intent()
                    intent.putExtra("what", LiveEventConstant.USER_UPDATE_EVENT)
                    // Notifies through MessageDispatcher with the event constant under "what", the
                    // same form UserUtils uses, rather than through sendLiveEvent.
                    MessageDispatcher.dispatch(intent)


                }

            }
        }

        fun enterMain(userInfoBean: UserInfoBean){
            UserUtils.saveUserInfo(userInfoBean) //缓存数据
            sendLiveEvent(LiveEventConstant.USER_UPDATE_EVENT) //发送更新数据消息

            // Any other loginGoType value still saves the user and sends the event but opens no
            // page.
            if(loginGoType == Constant.LOGIN_GO_INDEX){
                goPage("/index/index", Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }else if(loginGoType == Constant.LOGIN_GO_COURSE_DETAIL){
                goPage("/course/detail", Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP){
                    it.withString("courseId",goCourseId)!!.withBoolean("goIndex",true)
                }
            }

        }
    }


}

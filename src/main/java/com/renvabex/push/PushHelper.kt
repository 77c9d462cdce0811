/*
 * Wraps the Umeng PushAgent in companion-object state that the whole app shares. preInit passes
 * the app key and message secret from a PushBean to PushAgent.setup and keeps the bean, which init
 * later reads to register vendor channels. init installs notification settings and a click
 * handler, starts the asynchronous registration, and then registers the vendor channels. preInit
 * must run before init, or no vendor channel is registered. Notification clicks, whether handled
 * here or in PushOpenActivity, hand their extra key/value map to the single shared listener.
 */
package com.renvabex.push

import android.app.Application
import android.content.Context
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.isVNotEmpty
import com.umeng.message.PushAgent
import com.umeng.message.UTrack
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

/**
 * @Description 推送管理类，使用友盟三方平台统一管理
 */
class PushHelper(){
    companion object{
        /**
         * Written by preInit and read only by registerDeviceChannel; it stays null until preInit
         * runs.
         */
        var pushBean :PushBean?=null
        /**
         * @Description 友盟预初始化并保存注册配置
         */
        fun preInit(context:Context,pushBean:PushBean){
            // Only the app key and message secret are used here; the vendor fields wait in the
            // stored bean until init.
            PushAgent.setup(context,pushBean.UMAPPKEY,pushBean.UM_MESSAGE_SECRET)
            this.pushBean =pushBean
        }

        fun init(context: Context){
            val pushAgent:PushAgent = PushAgent.getInstance(context)
            // The click handler is installed before register is called.
            pushSetting(context)
            //注册推送服务
            pushAgent.register(object :UPushRegisterCallback{
                override fun onSuccess(deviceToken: String?) {
                    LogHelper.d("UM友盟推送 注册成功:deviceToken:$deviceToken")
                }
                override fun onFailure(code: String?, desc: String?) {
                    LogHelper.d("UM友盟推送 注册失败 code:$code,desc:$desc")
                }
            })
            // Runs straight after register is called, without waiting for onSuccess or onFailure.
            registerDeviceChannel(context)
        }
        
        /**
         * @Description 设置别名
         */
        fun addAlias(context: Context,id:String,aliasName:String){
            val mPush = PushAgent.getInstance(context)
            mPush.addAlias(id,aliasName,object :
                UTrack.ICallBack {
                override fun onMessage(isSuccess: Boolean, message: String?) {
                    LogHelper.d("UM友盟推送，添加别名成功:$aliasName$id")
                }
            })
        }
        
        /**
         * @Description 移除别名
         */
        fun removeAlias(context: Context,id:String,aliasName:String){
            val mPush = PushAgent.getInstance(context)
            mPush.deleteAlias(id,aliasName,object :
                UTrack.ICallBack {
                override fun onMessage(isSuccess: Boolean, message: String?) {
                    LogHelper.d("UM友盟推送，移除别名成功:$aliasName$id")
                }
            })
        }

        /**
         * Read both by the click handler below and by PushOpenActivity; setting a new listener
         * replaces the old one, and while it is null the click extras are dropped.
         */
        var listener:PushResultListener?=null
        fun setPushResultListener(listener: PushResultListener){
            this.listener = listener
        }
        /**
         * @Description 友盟基础配置
         */
        private fun pushSetting(context: Context){
            val mPush = PushAgent.getInstance(context)
            mPush.setDisplayNotificationNumber(0)

            // Replaces the agent's click handler; only launchApp adds behaviour, while the other
            // overrides simply delegate to the base class.
            mPush.notificationClickHandler  = object : UmengNotificationClickHandler() {
                override fun dismissNotification(context: Context, msg: UMessage) {
                    super.dismissNotification(context, msg)
                }

                override fun launchApp(context: Context, msg: UMessage) {
                    LogHelper.d("点击推送消息")
                    // The extras are read before the app is launched, and the listener is notified
                    // only after super.launchApp returns.
                    val map = msg.extra
                    super.launchApp(context, msg)
                    listener?.onEvent(map)
                }

                override fun openActivity(context: Context, msg: UMessage) {
                    super.openActivity(context, msg)
                }
            }
        }
        /**
         * @Description 厂家推送通道注册
         */
        private fun registerDeviceChannel(context: Context){
            // Does nothing when preInit never stored a bean.
            pushBean?.let{
                // The XM and OPPO channels are gated only on their ID or key passing isVNotEmpty;
                // their paired key or secret is passed through unchecked.
                if(isVNotEmpty(it.XM_ID)){
                    //小米推送
                    MiPushRegistar.register(context,it.XM_ID,it.XM_KEY,false)
                }
                if(isVNotEmpty(it.OPPO_KEY)){
                    //OPPO 推送
                    OppoRegister.register(context,it.OPPO_KEY,it.OPPO_APPSECRET)
                }
                //VIVO 推送
                VivoRegister.register(context)
                //华为推送
                HuaWeiRegister.register(context.applicationContext as Application)
            }
        }
    }
}

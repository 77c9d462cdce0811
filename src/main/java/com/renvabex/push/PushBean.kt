package com.renvabex.push

/**
 * @Description 注册配置参数
 */
class PushBean {
    /**
     * Empty defaults; the Xiaomi and OPPO channels register only when XM_ID or OPPO_KEY passes
     * isVNotEmpty.
     */
    var UMAPPKEY:String = ""                     //友盟推送 AppKey
    var UM_MESSAGE_SECRET:String = ""            //友盟推送 MessageSecretKey
    var XM_ID:String = ""                        //小米推送 ID
    var XM_KEY:String = ""                       //小米推送 Key
    var OPPO_KEY:String = ""                     //OPPO推送 AppKey
    var OPPO_APPSECRET:String = ""               //OPPO推送 appSecret
}

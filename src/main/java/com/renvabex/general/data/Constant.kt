/*
 * Keeps the app keys and IDs handed to the third-party analytics, push and chat-login services,
 * the alias type used to tag push users, and two codes that choose where the app goes after login:
 * the home page or a course detail page.
 */
package com.renvabex.general.data

/**
 * @Description 第三方平台参数和登录后去向
 */
object Constant {
    /** 友盟 */
    const val UMAPPKEY = "shanghaoke_umeng_appkey"
    const val UM_MESSAGE_SECRET = "shanghaoke_umeng_message_secret"
    /** 小米推送 */
    const val XM_ID = "shanghaoke_xiaomi_id"
    const val XM_KEY = "shanghaoke_xiaomi_key"
    /** OPPO 推送 */
    const val OPPO_KEY = "shanghaoke_oppo_key"
    const val OPPO_SECRET = "shanghaoke_oppo_secret"
    /** 推送别名类型 */
    const val PUSH_ALIAS = "userId"
    /** 微信 */
    const val wechatAppId = "wx_shanghaoke_app"
    /** 企业微信 */
    const val firmWechatAppid = "ww_shanghaoke_corp"
    const val firmWechatAGENTID = "1000002"
    const val firmWechatSCHEMA = "wwauthshanghaoke"

    /** 登录后去首页 */
    const val LOGIN_GO_INDEX = 0
    /** 登录后去课程详情 */
    const val LOGIN_GO_COURSE_DETAIL = 1
}

package com.renvabex.general.bean

import java.io.Serializable

/**
 * @Description 登录用户信息
 * @property userType 1 内部学员(资料只读) 2 外部学员
 * @property isWechat 1 已绑定微信 2 未绑定
 * @property accessToken 请求头中携带的登录凭证
 */
data class UserInfoBean(
    var id: Int? = 0,
    var name: String? = null,
    var avatar: String? = null,
    var phone: String? = null,
    var userType: Int? = 0,
    var isWechat: Int? = 0,
    var openId: String? = null,
    var accessToken: String? = null
) : Serializable

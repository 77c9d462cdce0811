/*
 * Holds four nullable callback slots, one for each user action, each given a UserInfoBean on
 * success; they stay null until something assigns them.
 */
package com.renvabex.general.utils

import com.renvabex.general.bean.UserInfoBean

object UserDataManagerListener {
    var loginListener : OnRequestListener<UserInfoBean>? = null
    var registerListener : OnRequestListener<UserInfoBean>? = null
    var logoutListener : OnRequestListener<UserInfoBean>? = null
    var updateInfoListener : OnRequestListener<UserInfoBean>? = null

    interface OnRequestListener<T> {
        /**
         * @param response 用户数据
         */
        fun onSuccess(response: T)
    }

}

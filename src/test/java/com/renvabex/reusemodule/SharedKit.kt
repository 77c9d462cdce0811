/*
 * Shared steps for the page tests: signIn stores a session whose id and token come from the stub
 * server, and startToMain saves the agreement and guide flags before launch so that the app opens
 * straight on its main page.
 */
package com.renvabex.reusemodule

import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.device.Phone
import com.renvabex.general.bean.UserInfoBean
import com.renvabex.general.data.MVVMConstant
import com.renvabex.general.utils.UserUtils

/** 共用页面测试的共用步骤：登录、跳过协议和引导直接启动到首页 */
internal object SharedKit {
    const val PHONE = "13800000000"

    /**
     * Throws if the server has no account for this phone number.
     */
    fun signIn(phone: String = PHONE) =
        UserUtils.saveUserInfo(UserInfoBean(id = Phone.server.account(phone)!!.id, phone = phone, accessToken = Phone.server.issueToken(phone)))

    /** 已同意协议、看过本版本引导时的启动：停在首页 */
    fun startToMain(phone: Phone): Phone {
        MvSaveUtil.saveData(MVVMConstant.FIRST_AGREEMENT, false)
        MvSaveUtil.saveData(MVVMConstant.FIRST_OPEN + "1.0.0", false)
        return phone.launch()
    }
}

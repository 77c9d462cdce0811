/*
 * Builds small JSON request bodies for login, registration, phone binding, account checks and
 * password recovery, and sends each through the LoginServer returned by getHelper inside
 * executeHttp. Every call shares the single helper field, so a service installed through setHelper
 * serves all later calls. Each method puts its arguments into a new JsonObject, converts it with
 * getParamBody, and returns executeHttp's BaseResponse.
 */
package com.renvabex.login.http

import com.google.gson.JsonObject
import com.renvabex.common.bean.BaseResponse
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.general.bean.UserInfoBean
import com.renvabex.general.http.base.BaseNetSubscription
import com.renvabex.general.utils.AESCoder

object  LoginSubscription : BaseNetSubscription() {
    /**
     * Only setHelper assigns this field, always with a non-null value, so once set it is never
     * cleared.
     */
    private var helper: LoginServer? = null

    // Returns the service installed through setHelper if there is one; otherwise builds a fresh service from the current retrofit instance
    fun getHelper(): LoginServer? {
        return helper ?: retrofit?.create(LoginServer::class.java)
    }

    fun setHelper(helper: LoginServer) {
        this.helper = helper
    }

    /**
     * 手机号登录
     */
    suspend fun smsLogin(mobile: String, smsCode: String): BaseResponse<UserInfoBean> {
        val json = JsonObject()
        json.addProperty("mobile", mobile)
        json.addProperty("smsCode", smsCode)
        // If getHelper returns null, the safe call makes the block yield null instead of calling
        // the service; executeHttp decides what response that becomes.
        return executeHttp { getHelper()?.smsLogin(getParamBody(json)) }
    }

    /**
     * 密码登录
     */
    suspend fun pwdLogin(mobile: String, password: String): BaseResponse<UserInfoBean> {
        val json = JsonObject()
        json.addProperty("mobile", mobile)
        // Unlike the SMS methods, which send the code as given, the password goes through
        // AESCoder.encrypt before being added.
        json.addProperty("password", AESCoder.encrypt(password))
        return executeHttp { getHelper()?.pwdLogin(getParamBody(json)) }
    }

    /**
     * 注册账号(短信)
     */
    suspend fun smsRegister(mobile: String, smsCode: String): BaseResponse<UserInfoBean> {
        val json = JsonObject()
        json.addProperty("mobile", mobile)
        json.addProperty("smsCode", smsCode)
        return executeHttp { getHelper()?.smsRegister(getParamBody(json)) }
    }

    /**
     * 微信授权登录
     */
    suspend fun wechatLogin(code: String): BaseResponse<UserInfoBean> {
        val json = JsonObject()
        json.addProperty("code", code)
        return executeHttp { getHelper()?.wechatLogin(getParamBody(json)) }
    }

    /**
     * 企业微信授权登录
     */
    suspend fun qyWechatLogin(code: String): BaseResponse<UserInfoBean> {
        val json = JsonObject()
        json.addProperty("code", code)
        return executeHttp { getHelper()?.qywechatLogin(getParamBody(json)) }
    }

    /**
     * 判断账号是否绑定
     */
    suspend fun checkAccountIsBinding(phone: String, bindType: Int): BaseResponse<Int> {
        val json = JsonObject()
        json.addProperty("phone", phone)
        json.addProperty("bindType", bindType)
        // The answer is a bare Int in the response.
        return executeHttp { getHelper()?.checkAccountIsBinding(getParamBody(json)) }
    }

    /**
     * 判断账号是中介还是专家
     */
    suspend fun checkAccountKind(phone: String): BaseResponse<Int> {
        val json = JsonObject()
        json.addProperty("phone", phone)
        return executeHttp { getHelper()?.checkAccountKind(getParamBody(json)) }
    }

    /**
     * 手机号绑定
     */
    suspend fun bindPhone(smsCode: String, openId: String?, mobile: String, bindType: Int): BaseResponse<UserInfoBean> {
        val json = JsonObject()
        json.addProperty("smsCode", smsCode)
        // When isVNotEmpty rejects openId, the body has no openId key at all.
        if (openId.isVNotEmpty()) {
            json.addProperty("openId", openId)
        }
        json.addProperty("mobile", mobile)
        // bindType is sent only when it is nonzero and passes isVNotEmpty. For example, bindType 0
        // with an empty openId gives a body holding only smsCode and mobile.
        if (bindType.isVNotEmpty() && bindType != 0) {
            json.addProperty("bindType", bindType)
        }
        return executeHttp { getHelper()?.bindPhone(getParamBody(json)) }
    }

    /**
     * 第三方账号注册
     */
    suspend fun thirdRegister(smsCode: String, openId: String, mobile: String, bindType: Int): BaseResponse<UserInfoBean> {
        val json = JsonObject()
        json.addProperty("smsCode", smsCode)
        // Unlike bindPhone, this method adds openId and bindType unconditionally, so a bindType of
        // 0 is sent as 0.
        json.addProperty("openId", openId)
        json.addProperty("mobile", mobile)
        json.addProperty("bindType", bindType)
        return executeHttp { getHelper()?.thirdRegister(getParamBody(json)) }
    }

    /**
     * 根据电话找回密码
     */
    suspend fun findPwd(mobile: String, smsCode: String): BaseResponse<Any> {
        val json = JsonObject()
        json.addProperty("mobile", mobile)
        json.addProperty("smsCode", smsCode)
        // The response is typed BaseResponse<Any>, so callers get no typed payload from this call.
        return executeHttp { getHelper()?.findPwd(getParamBody(json)) }
    }

}

package com.renvabex.server

/** Sign-in, registration, SMS codes, passwords, WeChat/WeCom binding, profile, account deletion. */

private const val SMS_LOGIN = 1
private const val SMS_REGISTER = 2
private const val SMS_DELETE = 3
private const val SMS_BIND = 4
private const val SMS_RESET = 5
private const val SMS_VALID_MS = 5 * 60 * 1000L
private const val BIND_WECHAT = 1
private const val BIND_WECOM = 2

/** UserInfoBean: id, name, avatar, phone, userType, isWechat (1 bound, 2 not), openId, accessToken. */
internal fun Store.userBean(a: Account, token: String?) = mapOf(
    "id" to a.id, "name" to a.name, "avatar" to url(a.avatar), "phone" to a.phone, "userType" to a.userType,
    "isWechat" to if (a.wechatOpenId != null) 1 else 2, "openId" to (a.wechatOpenId ?: a.wecomOpenId ?: ""), "accessToken" to (token ?: ""),
)

/** A signed-in answer for a normal account: a new accessToken each time. */
private fun Store.signIn(a: Account): Map<String, Any> {
    checkUsable(a)
    return userBean(a, newToken(a))
}

private fun checkUsable(a: Account) {
    if (a.state == 1) fail(400, "该账号已被封禁，请联系客服")
    if (a.state == 2) fail(400, "该账号已注销")
}

private fun Store.registered(phone: String): Account = accountByPhone(phone) ?: fail(70001, "该手机号未注册")

private fun Store.register(phone: String): Account {
    val a = Account(nextId("account"), phone, "学员" + phone.takeLast(4), "", null, Store.STATE_NORMAL, 2)
    accounts += a
    return a
}

/** Checks the code sent to (phone, type); consumed unless [keep] (forgetPwd checks it, setForgetPwd then uses it). */
private fun Store.checkSms(phone: String, type: Int, code: String, keep: Boolean = false) {
    val sent = smsCodes[phone to type]
    if (sent == null || code.isEmpty() || sent.code != code) fail(400, "验证码错误")
    if (clock.millis() > sent.expiresAt) {
        smsCodes.remove(phone to type)
        fail(400, "验证码已过期，请重新获取")
    }
    if (!keep) smsCodes.remove(phone to type)
}

/** The plain password from the AES form the app sends, checked: 6-20 characters with a letter and a digit. */
private fun Call.newPassword(): String {
    val pwd = Aes.decrypt(str("password")) ?: fail(400, "密码格式错误")
    if (pwd.length !in 6..20 || pwd.none { it.isDigit() } || pwd.none { it.isLetter() }) fail(400, "密码需为6-20位字母和数字的组合")
    return pwd
}

/** The openId behind a sign-in auth code: the same code always gives the same openId. */
private fun Store.openIdOf(code: String, bindType: Int): String {
    if (code.isEmpty()) fail(400, "授权失败，请重试")
    // Unlike WeChat and WeCom sign-in, where the server trades the auth code with that service for
    // the user's openId, this stub builds the openId from the code's own text, so wx-code-7 gives
    // wx-openid-7, and a code of any other form gets a numbered openId; nothing is checked with
    // either service.
    return authCodes.getOrPut(code) {
        val prefix = if (bindType == BIND_WECHAT) "wx" else "ww"
        Regex("^$prefix-code-(.+)$").find(code)?.let { "$prefix-openid-${it.groupValues[1]}" } ?: "$prefix-openid-x${nextId("openid")}"
    }
}

private fun Store.byOpenId(openId: String, bindType: Int) =
    accounts.firstOrNull { (if (bindType == BIND_WECHAT) it.wechatOpenId else it.wecomOpenId) == openId }

private fun Account.link(bindType: Int, openId: String?) {
    if (bindType == BIND_WECHAT) wechatOpenId = openId else wecomOpenId = openId
}

private fun Call.bindType(): Int = int("bindType").also { if (it != BIND_WECHAT && it != BIND_WECOM) fail(400, "绑定类型错误") }

private fun Call.thirdLogin(bindType: Int): Map<String, Any> {
    val openId = st.openIdOf(str("code"), bindType)
    val a = st.byOpenId(openId, bindType)
        ?: return mapOf("id" to 0, "name" to "", "avatar" to "", "phone" to "", "userType" to 2, "isWechat" to 2, "openId" to openId, "accessToken" to "")
    return st.signIn(a) + ("openId" to openId)
}

internal fun Routes.accountApi() {
    post("/api/base/checkAccountKind") { st.accountByPhone(str("phone"))?.state ?: 0 }

    post("/api/base/sms/send") {
        val phone = str("mobile")
        val type = int("smsType")
        if (!phone.matches(Regex("^1\\d{10}$"))) fail(400, "请输入正确的手机号")
        if (type !in SMS_LOGIN..SMS_RESET) fail(400, "短信类型错误")
        val a = st.accountByPhone(phone)
        when {
            type == SMS_REGISTER -> if (a != null) fail(400, if (a.state == 2) "该账号已注销" else "该手机号已注册")
            a != null -> checkUsable(a)
            // binding a new phone to the signed-in account: the phone has no account yet
            type != SMS_BIND -> fail(70001, "该手机号未注册")
        }
        val code = st.digits(6)
        st.smsCodes[phone to type] = Store.SmsCode(code, st.clock.millis() + SMS_VALID_MS)
        // In this stub the code is only written to the log, and no SMS reaches the phone, whereas
        // a server that sends SMS codes delivers it to the number.
        st.log("SMS to $phone (type $type): $code")
        null
    }

    post("/api/base/pwdLogin") {
        val a = st.registered(str("mobile"))
        val pwd = Aes.decrypt(str("password")) ?: fail(400, "密码格式错误")
        checkUsable(a)
        if (a.password == null) fail(80002, "该账号未设置密码")
        if (a.password != pwd) fail(400, "账号或密码错误")
        st.signIn(a)
    }

    post("/api/base/smsLogin") {
        val a = st.registered(str("mobile"))
        checkUsable(a)
        st.checkSms(a.phone, SMS_LOGIN, str("smsCode"))
        st.signIn(a)
    }

    post("/api/base/smsReg") {
        val phone = str("mobile")
        if (st.accountByPhone(phone) != null) fail(400, "该手机号已注册")
        st.checkSms(phone, SMS_REGISTER, str("smsCode"))
        st.signIn(st.register(phone))
    }

    post("/api/base/openReg") {
        val phone = str("mobile")
        val bindType = bindType()
        val openId = str("openId").ifEmpty { fail(400, "授权信息无效，请重新授权") }
        if (st.accountByPhone(phone) != null) fail(400, "该手机号已注册")
        if (st.byOpenId(openId, bindType) != null) fail(400, "该微信已绑定其他账号")
        st.checkSms(phone, SMS_REGISTER, str("smsCode"))
        st.signIn(st.register(phone).apply { link(bindType, openId) })
    }

    post("/api/base/wechatLogin") { thirdLogin(BIND_WECHAT) }
    post("/api/base/qywechatLogin") { thirdLogin(BIND_WECOM) }

    post("/api/base/checkAccountIsBinded") {
        val a = st.accountByPhone(str("phone")) ?: return@post 0
        val bound = if (bindType() == BIND_WECHAT) a.wechatOpenId else a.wecomOpenId
        when {
            a.state != Store.STATE_NORMAL -> a.state
            bound == null -> 3
            else -> Store.STATE_NORMAL
        }
    }

    post("/api/base/bind") {
        val phone = str("mobile")
        val openId = str("openId")
        if (openId.isEmpty()) {
            // a signed-in user binds (changes to) this phone
            val u = me
            if (st.accountByPhone(phone).let { it != null && it !== u }) fail(400, "该手机号已被其他账号使用")
            st.checkSms(phone, SMS_BIND, str("smsCode"))
            u.phone = phone
            return@post st.signIn(u)
        }
        val bindType = bindType()
        val a = st.registered(phone)
        checkUsable(a)
        val other = st.byOpenId(openId, bindType)
        if (other != null && other !== a) fail(400, "该微信已绑定其他账号")
        if ((if (bindType == BIND_WECHAT) a.wechatOpenId else a.wecomOpenId).let { it != null && it != openId }) fail(400, "该手机号已绑定其他微信")
        st.checkSms(phone, SMS_BIND, str("smsCode"))
        a.link(bindType, openId)
        st.signIn(a)
    }

    post("/api/user/forgetPwd") {
        val a = st.registered(str("mobile"))
        checkUsable(a)
        st.checkSms(a.phone, SMS_RESET, str("smsCode"), keep = true)
        null
    }

    post("/api/user/setForgetPwd") {
        val a = st.registered(str("mobile"))
        val pwd = newPassword()
        st.checkSms(a.phone, SMS_RESET, str("smsCode"))
        a.password = pwd
        null
    }

    post("/api/user/setPwd") {
        val u = me
        u.password = newPassword()
        null
    }

    post("/api/user/info") { st.userBean(me, token) }

    post("/api/user/update") {
        val u = me
        if (u.userType == 1) fail(400, "内部学员资料不可修改")
        val name = str("name")
        if (name.isEmpty()) fail(400, "昵称不能为空")
        if (name.length > 15) fail(400, "昵称不能超过15个字")
        u.name = name
        str("avatar").takeIf { it.isNotEmpty() }?.let { u.avatar = it }
        st.log("user ${u.phone} name=$name avatar=${u.avatar}")
        null
    }

    post("/api/base/wxBind") {
        val u = me
        val openId = st.openIdOf(str("code"), BIND_WECHAT)
        if (st.byOpenId(openId, BIND_WECHAT).let { it != null && it !== u }) fail(400, "该微信已绑定其他账号")
        u.wechatOpenId = openId
        null
    }

    post("/api/base/unBind") {
        me.link(bindType(), null)
        null
    }

    post("/api/user/applyDelete") {
        val u = me
        st.checkSms(u.phone, SMS_DELETE, str("smsCode"))
        u.state = 2
        st.tokens.values.removeAll { it == u.id }
        null
    }
}

package com.renvabex.login

import com.renvabex.device.Phone
import com.renvabex.general.utils.UserUtils

/** The app started and signed out, at the login gate (/login/login). */
fun loginGate(): Phone {
    val phone = Phone().boot()
    UserUtils.judgeLogin()
    phone.idle()
    return phone
}

/** On /login/login: the phone typed, the agreement ticked, the login button tapped. */
fun Phone.checkPhone(number: String): Phone {
    type("etPhone", number)
    tap("cbAgreement")
    tap("btnLogin")
    return this
}

package com.renvabex.index

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renvabex.device.Phone
import com.renvabex.general.bean.UserInfoBean
import com.renvabex.general.utils.UserUtils

/** From the app's start to the main screen: agree, swipe the guide, start. */
fun Phone.openMain(): Phone {
    launch()
    tap("tvDialogConfirm")
    swipe("viewPager")
    swipe("viewPager")
    tap("btnGuideStart")
    return this
}

/** Signs a seed account in without the UI. */
fun signIn(phone: String) {
    val account = Phone.server.account(phone)!!
    UserUtils.saveUserInfo(UserInfoBean(id = account.id, name = account.name, phone = phone, accessToken = Phone.server.issueToken(phone)))
}

/** Taps the tab (or other item) whose text is [text]: the click goes to its clickable parent. */
fun Phone.tapItem(text: String) {
    var v: View = view(text)
    while (!v.isClickable) v = v.parent as View
    v.performClick()
    idle()
}

/** Every fragment of the top activity, nested ones too. */
fun Phone.fragments(): List<Fragment> {
    fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    return all((activity as FragmentActivity).supportFragmentManager.fragments)
}

package com.renvabex.index

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renvabex.device.Phone
import com.renvabex.general.bean.UserInfoBean
import com.renvabex.general.utils.UserUtils
import com.renvabex.reusemodule.db.AppDaoBase
import com.renvabex.reusemodule.db.categoryClass.CategoryClassRepository
import com.renvabex.reusemodule.db.course.CourseRepository

/** From the app's start to the main screen: agree, swipe the guide, start; then the categories load. */
fun Phone.openMain(): Phone {
    freshDatabase()
    val logged = Phone.server.log.size
    launch()
    tap("tvDialogConfirm")
    swipe("viewPager")
    swipe("viewPager")
    tap("btnGuideStart")
    waitFor { Phone.server.log.drop(logged).any { it.startsWith("POST /api/category/list") } }
    idle(500)
    return this
}

/** Each test is a fresh install: the Room singletons of an earlier test's app are dropped. */
private fun freshDatabase() {
    for (cls in listOf(AppDaoBase::class.java, CategoryClassRepository::class.java, CourseRepository::class.java)) {
        cls.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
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

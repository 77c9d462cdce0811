/*
 * Bottom-tab base page: after BaseActivity.onCreate has bound the layout and run initView and
 * initData, it builds one tab entry for each title with the matching icons, hands the entries to
 * commonLayout, and then calls setupTab.
 */
package com.renvabex.common.page.tab

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.example.common.page.BaseActivity
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity

/**
 * @Description 带底部导航的页面基类：页面创建后按 titles 和图标设置导航，再调用 setupTab()
 */
abstract class BaseTabActivity<B : ViewDataBinding> : BaseActivity<B>() {

    /** 底部导航 */
    abstract val commonLayout: CommonTabLayout

    /** 每个导航的标题 */
    abstract val titles: Array<String>

    /** 选中时的图标，与 titles 一一对应 */
    abstract val selectedIconIds: IntArray

    /** 未选中时的图标，与 titles 一一对应 */
    abstract val unSelectedIconIds: IntArray

    /** 设置导航的选择监听和当前选中项 */
    abstract fun setupTab()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabs = ArrayList<CustomTabEntity>()
        // The icon arrays are indexed by title position, so each must be at least as long as
        // titles or this throws ArrayIndexOutOfBoundsException; extra icons are ignored.
        titles.forEachIndexed { index, title ->
            tabs.add(TabEntity(title, selectedIconIds[index], unSelectedIconIds[index]))
        }
        commonLayout.setTabData(tabs)
        setupTab()
    }

    private class TabEntity(
        private val title: String,
        private val selectedIcon: Int,
        private val unSelectedIcon: Int
    ) : CustomTabEntity {
        override fun getTabTitle() = title
        override fun getTabSelectedIcon() = selectedIcon
        override fun getTabUnselectedIcon() = unSelectedIcon
    }
}

/*
 * Holds mutable title bar settings: text color, background, size, back icon, status bar visibility
 * and height.
 */
package com.renvabex.common.widget.titleview

data class TitleViewSettingBean(
    var titleColor: Int,
    var backgroundColor: Int,
    var titleSize: Int,
    var backButtonRes: Int,
    var statusBarVisibility: Int,
    /**
     * 标题栏高度
     */
    var height: Int
)

package com.renvabex.common.utils

/**
 * @Description 属性动画的类型，propertyName 为 ObjectAnimator 作用的 View 属性
 */
enum class AnimatorType(val propertyName: String) {
    ALPHA("alpha"),
    Rotation("rotation"),
    ScaleX("scaleX"),
    ScaleY("scaleY"),
    TranslationX("translationX"),
    TranslationY("translationY")
}

/*
 * Null-default and emptiness helpers, offered both as extensions and as plain functions that take
 * the value as an argument.
 */
package com.renvabex.common.utils

fun Long?.isJudgeNull() = this ?: 0L

/**
 * Null gives true; a String, List, Map, Array or Set is empty only at size zero; any other type,
 * such as an Int or the string " ", gives false.
 */
fun Any?.isVEmpty(): Boolean {
    this?.let {
        when (this) {
            is String -> {
                return "" == this
            }
            is List<*> -> {
                return this.size == 0
            }
            is Map<*, *> -> {
                return this.size == 0
            }
            is Array<*> -> {
                return this.size == 0
            }
            is Set<*> -> {
                return this.size == 0
            }
        }
    } ?: return true
    return false
}

fun Any?.isVNotEmpty() = !isVEmpty()

fun Boolean?.isJudgeNull() = this ?: false

fun Int?.isJudgeNull() = this ?: 0

fun Float?.isJudgeNull() = this ?: 0F

fun String?.isJudgeNull() = this ?: ""

// The same checks called with the value as the argument, as most pages write them.
@JvmName("isJudgeNullOf")
fun isJudgeNull(value: Long?) = value.isJudgeNull()

/**
 * Every overload shares the JVM name isJudgeNullOf; the parameter types keep their signatures
 * apart.
 */
@JvmName("isJudgeNullOf")
fun isJudgeNull(value: Boolean?) = value.isJudgeNull()

@JvmName("isJudgeNullOf")
fun isJudgeNull(value: Int?) = value.isJudgeNull()

@JvmName("isJudgeNullOf")
fun isJudgeNull(value: Float?) = value.isJudgeNull()

@JvmName("isJudgeNullOf")
fun isJudgeNull(value: String?) = value.isJudgeNull()

@JvmName("isVEmptyOf")
fun isVEmpty(value: Any?) = value.isVEmpty()

@JvmName("isVNotEmptyOf")
fun isVNotEmpty(value: Any?) = value.isVNotEmpty()

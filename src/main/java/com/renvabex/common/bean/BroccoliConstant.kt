/*
 * Singleton object exposing one shared string constant for use elsewhere.
 */
package com.renvabex.common.bean

object BroccoliConstant {
    val Brocooli_ENABLE = "broccoli"
}

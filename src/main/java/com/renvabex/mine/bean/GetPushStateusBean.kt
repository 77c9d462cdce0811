/*
 * Wraps a single switch status that stays null when absent.
 */
package com.renvabex.mine.bean

data class GetPushStateusBean(
    var switchStatus: Int?
)

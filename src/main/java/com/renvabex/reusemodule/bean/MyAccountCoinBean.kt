/*
 * Holds an account's androidCoin count as a non-nullable Int.
 */
package com.renvabex.reusemodule.bean

data class MyAccountCoinBean(
    var androidCoin: Int
)

/*
 * Ad record: every field is nullable and defaults to 0, empty or 1.
 */
package com.renvabex.reusemodule.bean

data class AdBean(
    var id: Int? = 0,
    var name: String? = "",
    var position: Int? = 1,
    var url: String? = "",
    var img: String? = ""
)

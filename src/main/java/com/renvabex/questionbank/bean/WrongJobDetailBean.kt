/*
 * Pairs a nullable homework title with a nullable list of WrongJobBean items.
 */
package com.renvabex.questionbank.bean

import java.util.ArrayList

data class WrongJobDetailBean(
    var homeworkTitle: String?,
    var items: ArrayList<WrongJobBean>?
)

/*
 * Formats like counts: values below 10000 print as plain digits, and larger ones as ten-thousands
 * with at most one truncated decimal, followed by the R.string.myriad text.
 */
package com.renvabex.widget.view

import com.renvabex.common.utils.getString
import com.renvabex.widget.R

object ViewDataHelper {

    fun likeNumberStr(likeNumber: Long): String {
        val myriad=10000L
        return if (likeNumber < myriad) {
            likeNumber.toString()
        } else {
            val i0 = likeNumber / myriad
            // 12345 gives i0 1 and i1 2, so "1.2"; 10999 gives i1 0, so just "1".
            val i1 = likeNumber % myriad / 1000
            val str = i0.toString() + if (i1>0) ".$i1" else ""
            "$str${getString(R.string.myriad)}"
        }
    }

    // 点赞数是 Int 的调用处
    fun likeNumberStr(likeNumber: Int) = likeNumberStr(likeNumber.toLong())
}

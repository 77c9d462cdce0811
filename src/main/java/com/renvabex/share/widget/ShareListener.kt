/*
 * Callback contract for a share attempt's outcome: success, cancel or error.
 */
package com.renvabex.share.widget

interface ShareListener {
    fun success()

    fun cancel()

    fun error()
}

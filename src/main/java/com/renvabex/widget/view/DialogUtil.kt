/*
 * Builds SimpleDialogTip instances on the activity held by CurrentActivityCallback, and returns
 * null when there is none. It offers a two-button message dialog, an edit dialog and a
 * single-button text dialog. The first two fill in missing button labels from the cancel and
 * confirm string resources.
 */
package com.renvabex.widget.view

import android.app.Dialog

import com.example.common.page.CurrentActivityCallback
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isVEmpty
import com.renvabex.widget.R

fun showBtnDialog(
    content: String,
    confirmBtn: String? = null,
    cancelBtn: String? = null,
    leftClickMethod: ((Dialog) -> Unit)? = null,
    method: (Dialog) -> Unit,
): SimpleDialogTip? {
    val curActivity = CurrentActivityCallback.getInstance().curActivity ?: return null
    // When isVEmpty reports a label empty, the resource string is used; otherwise the caller's
    // text is kept. The left button is cancel and the right button is confirm.
    val leftButtonText = if (isVEmpty(cancelBtn)) curActivity.getString(R.string.cancel) else cancelBtn
    val rightButtonText = if (isVEmpty(confirmBtn)) curActivity.getString(R.string.confirm) else confirmBtn

    return SimpleDialogTip(
        curActivity,
        null,
        content,
        leftButtonText,
        rightButtonText,
        leftClickMethod = leftClickMethod,
        rightClickMethod = method
    )
}

fun showEditDialog(
    title: String,
    editHint: String,
    editValue: String?,
    editLength: Int,
    confirmBtn: String? = null,
    cancelBtn: String? = null,
    method: (SimpleDialogTip) -> Unit,
): SimpleDialogTip? {
    val curActivity = CurrentActivityCallback.getInstance().curActivity ?: return null
    val leftButtonText = if (isVEmpty(cancelBtn)) curActivity.getString(R.string.cancel) else cancelBtn
    val rightButtonText = if (isVEmpty(confirmBtn)) curActivity.getString(R.string.confirm) else confirmBtn
    // Arguments after curActivity are positional. This dialog's confirm callback receives the
    // SimpleDialogTip itself rather than a Dialog.
    return SimpleDialogTip(
        curActivity,
        title, true, editHint, editValue,
        editLength, leftButtonText, rightButtonText,
        rightClickMethod = method
    )
}


/**
 * The got_it default is resolved at call time. An explicitly passed null or empty confirmBtn is
 * forwarded as it is, with no fallback.
 */
fun showTextDialog(
    content: String? = "",
    confirmBtn: String? = getString(R.string.got_it),
    rightClickMethod: ((Dialog) -> Unit)? = null,
    isShowClose: Boolean? = false,
): SimpleDialogTip? {
    val curActivity = CurrentActivityCallback.getInstance().curActivity ?: return null

    return SimpleDialogTip(curActivity,
        content = content,
        rightTv = confirmBtn,
        rightClickMethod = rightClickMethod,
        isShowClose = isShowClose
    )
}

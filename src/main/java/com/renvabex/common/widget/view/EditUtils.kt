/*
 * Checks whether EditText fields hold only whitespace and reports the result through
 * EditStatusCallBack, either once or on every text change. checkEditHaveNullString does the
 * trimming test. checkEditStatus and checkEditStatusAndLength turn its answer into allFill or
 * haveNull calls. The public methods attach TextWatchers that rerun those checks after each edit,
 * and they also run a check at once so the starting state is reported. Each call adds new
 * watchers; none are removed.
 */
package com.renvabex.common.widget.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

object EditUtils {
    /**
     * 检查多个编辑框中是否有空某个输入空值
     *
     * @param editStatusCallBack
     * @param editTexts
     */
    internal fun checkEditStatus(
        editStatusCallBack: EditStatusCallBack,
        vararg editTexts: EditText
    ) {
        // With no fields passed, this returns null, so allFill is reported.
        val editText = checkEditHaveNullString(*editTexts)
        if (editText == null) {
            editStatusCallBack.allFill()
        } else {
            editStatusCallBack.haveNull(editText)
        }
    }

    /**
     * Succeeds only when the trimmed text length equals minlength exactly. A longer or shorter
     * entry is reported as haveNull.
     */
    internal fun checkEditStatusAndLength(
        editStatusCallBack: EditStatusCallBack,
        editText: EditText,
        minlength: Int
    ) {
        val editTextHavaNull = checkEditHaveNullString(editText)
        if (editTextHavaNull != null) {
            //表示有空值
            editStatusCallBack.haveNull(editTextHavaNull)
        } else {
            val s = editText.text.toString()
            var start = 0
            var end = s.length - 1
            var isStart = true
            // Trims characters at or below the space from both ends. For "  ab ", start moves to 2
            // and end to 3, giving "ab".
            while (start <= end) {
                val comparator = if (isStart) s[start] else s[end]
                if (isStart && comparator > ' ') {
                    isStart = false
                } else if (isStart) {
                    start++
                } else if (comparator > ' ') {
                    break
                } else {
                    end--
                }
            }
            val strCheck = s.subSequence(start, end + 1).toString()
            if (strCheck.length == minlength) {
                editStatusCallBack.allFill()
            } else {
                // In this branch editTextHavaNull is always null, so haveNull receives null rather
                // than the field.
                editStatusCallBack.haveNull(editTextHavaNull)
            }
        }

    }

    /**
     * 检查多个编辑框中是否有空某个输入空值
     *
     * @param editTexts
     * @return
     */
    fun checkEditHaveNullString(vararg editTexts: EditText): EditText? {
        // Returns the first field whose trimmed text is empty, in argument order, or null if every
        // field has visible content.
        for (editText in editTexts) {
            val s = editText.text.toString()
            var start = 0
            var end = s.length - 1
            var isStart = true
            // For an empty string, end is -1 and the loop never runs. For all whitespace, start
            // passes end, so subSequence(start, end + 1) is empty.
            while (start <= end) {
                val comparator = if (isStart) s[start] else s[end]
                if (isStart && comparator > ' ') {
                    isStart = false
                } else if (isStart) {
                    start++
                } else {
                    if (comparator > ' ') break
                    end--
                }
            }
            val strCheck = s.subSequence(start, end + 1).toString()
            if (TextUtils.isEmpty(strCheck)) {
                return editText
            }
        }
        return null
    }

    /**
     * 检查edittext中是否含有空值，并据此设置按钮是否可用
     *
     * @param btn
     * @param editTexts
     */
    fun isEditNullBtnDisplay(
        btn: View,
        vararg editTexts: EditText
    ) {
        // Enables btn only when every field has non-blank text.
        val editCallback = object : EditStatusCallBack {
            override fun allFill() {
                btn.isEnabled = true
            }

            override fun haveNull(editText: EditText?) {
                btn.isEnabled = false
            }
        }
        // Each field's watcher rechecks all the fields, so clearing any one of them disables the
        // button.
        for (editText in editTexts) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    checkEditStatus(editCallback, *editTexts)
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            })
        }
        //初始化时,需要判断一下btn状态是否显示
        checkEditStatus(editCallback, *editTexts)
    }

    fun setEditStatusAndLengthListener(
        editStatusCallBack: EditStatusCallBack?,
        editText: EditText,
        minlength: Int
    ) {
        // A null callback means no watcher is added and no initial check is made.
        if (editStatusCallBack == null) {
            return
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                checkEditStatusAndLength(editStatusCallBack, editText, minlength)
            }
        })
        // Reports the starting state at once; later reports come from afterTextChanged.
        checkEditStatusAndLength(editStatusCallBack, editText, minlength)

    }

    fun setEditStatusListener(
        editStatusCallBack: EditStatusCallBack?,
        vararg editTexts: EditText
    ) {
        if (editStatusCallBack == null) {
            return
        }
        for (editText in editTexts) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // Rechecks the whole group, so the callback reports the first blank field in
                    // argument order, not necessarily the one just edited.
                    checkEditStatus(editStatusCallBack, *editTexts)
                }
            })
        }
        //初始化时,需要判断一下btn状态是否显示
        checkEditStatus(editStatusCallBack, *editTexts)
    }

    interface EditStatusCallBack {
        fun allFill()

        fun haveNull(editText: EditText?)
    }
}

/*
 * Extensions on EditText that block text selection and copy-paste, and that strip spaces as the
 * user types. disableCopyAndPaste consumes long presses and suppresses the selection action mode.
 * On every touch down it also calls setInsertionDisabled, which switches off the editor's cursor
 * and selection handles through reflection.
 */
package com.renvabex.widget.view

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView

import com.renvabex.common.utils.textString

//限制输入框 不弹出编辑选中框、不允许复制粘贴
@SuppressLint("ClickableViewAccessibility")
fun EditText.disableCopyAndPaste() {
    try {
        this.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        this.isLongClickable = false
        // Returning false leaves the touch to normal handling, so focus and cursor placement still
        // work; the flags are reset before each gesture.
        this.setOnTouchListener { v, event ->
            val act = event.action;
            if (act == MotionEvent.ACTION_DOWN) {
                this.setInsertionDisabled()
            }
            return@setOnTouchListener false
        }
        this.customSelectionActionModeCallback = object : ActionMode.Callback {
            // Returning false cancels the action mode, so no cut, copy or paste toolbar appears.
            override fun onCreateActionMode(
                mode: ActionMode?,
                menu: Menu?,
            ): Boolean {
                return false
            }

            override fun onPrepareActionMode(
                mode: ActionMode?,
                menu: Menu?,
            ): Boolean {
                return false
            }

            override fun onActionItemClicked(
                mode: ActionMode?,
                item: MenuItem?,
            ): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@SuppressLint("DiscouragedPrivateApi")
fun EditText.setInsertionDisabled() {
    try {
        // mEditor and the Editor flags are private framework fields. If any lookup fails, the
        // exception is printed and the editor keeps its default behaviour.
        val editorField = TextView::class.java.getDeclaredField("mEditor");
        editorField.isAccessible = true;
        var editorObject = editorField.get(this);
        var editorClass = Class.forName("android.widget.Editor");
        val mInsertionControllerEnabledField =
            editorClass.getDeclaredField("mInsertionControllerEnabled");
        mInsertionControllerEnabledField.isAccessible = true;
        mInsertionControllerEnabledField.set(editorObject, false);
        /**
         * 光标选择是否调用
         */
        val mSelectionControllerEnabledField =
            editorClass.getDeclaredField("mSelectionControllerEnabled");
        mSelectionControllerEnabledField.isAccessible = true;
        mSelectionControllerEnabledField.set(editorObject, false);
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 不能输入空格
 */
fun EditText.setNoBLANK(method: ((String) -> Unit)? = null) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {

        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // Rebuilds the text without ' ' characters. For example, typing a space after "ab" (start
        // 2) gives "ab" with the cursor at 2. Tabs and other whitespace are kept.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let { _s ->
                if (_s.toString().contains(" ")) {
                    // setText re-enters onTextChanged, which finds no spaces and stops there. The
                    // callback therefore fires once from that nested call and then again below.
                    this@setNoBLANK.setText(StringBuffer().apply {
                        val strings = _s.toString().split(" ")
                        (strings.indices).forEach { i ->
                            append(strings[i])
                        }
                    }.toString())
                    this@setNoBLANK.setSelection(start)
                }
                method?.invoke(this@setNoBLANK.textString())
            }
        }
    })
}

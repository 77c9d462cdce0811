/*
 * Wraps Android view listeners so each event launches a suspend handler on GlobalScope, using the
 * main dispatcher unless another context is passed. onClick debounces through two top-level
 * variables that every view shares, and clickTwoListener keeps its own separate timestamp. The
 * other helpers cap EditText lines, lock or unlock editing, set visibility, show toasts, trim text
 * and run a callback after a delay.
 */
package com.renvabex.common.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import com.renvabex.common.widget.view.ClearableEditTextWithIcon

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All views using onClick share these two values, so only the most recent accepted click's view id
 * and time are kept.
 */
private var mExitTime:Long=0
private var viewId:Int=0

/**
 * Example: clicks on one view at 0 ms and 600 ms drop the second click, because the time is not
 * updated when a click is dropped; a third click at 1100 ms then passes. Views with equal ids,
 * including ones with no id set, count as the same view.
 */
fun View.onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(View) -> Unit) {
    setOnClickListener { view ->
        // 1秒内重复点击同一控件时忽略
        if (System.currentTimeMillis() - mExitTime < 1000L &&  viewId==this.id){
            LogHelper.d("点击时间:"+ (System.currentTimeMillis() - mExitTime))
            return@setOnClickListener
        }
        viewId=this.id
        mExitTime=System.currentTimeMillis()
        LogHelper.d("点击时间成功:"+ viewId+","+mExitTime)
        // The listener returns at once, and the handler runs later on the given context.
        GlobalScope.launch(context) { handler(view) }
    }
}

/**
 * Same as onClick but with no debounce.
 */
fun View.onClickQuick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(View) -> Unit) {
    setOnClickListener { view ->
        GlobalScope.launch(context) { handler(view) }
    }
}

fun View.onLongClick(context: CoroutineContext = Dispatchers.Main, returnValue: Boolean = false, handler: suspend CoroutineScope.(View) -> Unit) {
    setOnLongClickListener { view ->
        GlobalScope.launch(context) { handler(view) }
        // This value is returned before the handler runs, so the handler cannot decide whether the
        // long click is consumed.
        returnValue
    }
}

fun View.onFocusChange(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(View, Boolean) -> Unit) {
    setOnFocusChangeListener { view, hasFocus ->
        GlobalScope.launch(context) { handler(view, hasFocus) }
    }
}

fun View.onTouch(context: CoroutineContext = Dispatchers.Main, returnValue: Boolean = false, handler: suspend CoroutineScope.(View, MotionEvent) -> Unit) {
    setOnTouchListener { view, event ->
        val eventCopy = MotionEvent.obtain(event)
        GlobalScope.launch(context) {
            try {
                handler(view, eventCopy)
            } finally {
                eventCopy.recycle()
            }
        }
        returnValue
    }
}

var twoExitTime:Long=0
/**
 * Returns true for any call within 1000 ms of the last call that returned false; only a false
 * result resets the time.
 */
fun clickTwoListener():Boolean{
    if (System.currentTimeMillis() - twoExitTime < 1000L){
        return true
    }
    twoExitTime=System.currentTimeMillis()
    return false
}

fun EditText.setMaxLine(maxLine: Int) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // 当文本超过最大行数时，进行处理
            if (this@setMaxLine.lineCount > maxLine) {
                // 获取当前光标位置
                val text = editable.toString()
                val startSelection = this@setMaxLine.selectionStart
                // Example: for "abcd" with a bare cursor at index 2, this gives "acd". With the
                // cursor at 0 or at the end, the else branch removes the last character instead.
                val newText = if (startSelection == this@setMaxLine.selectionEnd &&   startSelection < text.length &&  startSelection>=1) {
                    // 删除光标前的字符
                    text.substring(0, startSelection -1) +
                            text.substring(startSelection)
                }else{
                    // 删除最后一个字符
                    text.substring(0,editable!!.length -1 )
                }
                // 设置新的编辑框内容
                this@setMaxLine.setText(newText)
                // 将光标移动到末尾
                this@setMaxLine.setSelection(this@setMaxLine.text.length)
            }
        }
    })
}

fun ClearableEditTextWithIcon.isEdit(value: Boolean){
    this.isFocusable = value //是否可以获得焦点
    this.isFocusableInTouchMode = value //是否在触摸模式下可以获得焦点

    this.setEnable(value)

    // Setting filters replaces any existing ones. The editable filter returns null, which keeps
    // all input.
    if (value){
        (this.filters) = arrayOf(InputFilter { source, start, end, dest, dstart, dend -> null})
    }else{
        // 不可编辑时拦截所有输入
        (this.filters) = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (source.length < 1) dest.subSequence(dstart, dend) else ""
        })
    }
}

fun View.setVisible(isVisible: Boolean) {
    // False uses GONE, not INVISIBLE, so the view also gives up its layout space.
    if (isVisible)
        Visible()
    else Gone()
}

fun View.Gone() {
    visibility = View.GONE
}

fun View.Invisible() {
    visibility = View.INVISIBLE
}

fun View.Visible() {
    visibility = View.VISIBLE
}

fun showToast(msg: String) {
    if (msg.isVNotEmpty())
        ToastUtil.toast(msg)
}

/** 以自身为内容弹出提示 */
@JvmName("showToastOf")
fun String.showToast() = showToast(this)

/**
 * Leading and trailing whitespace is removed.
 */
fun EditText.textString(): String = text.toString().trim()

// 以输入框为参数的写法
@JvmName("textStringOf")
fun textString(editText: EditText) = editText.textString()

fun vDelay(timeMillis: Long, method: () -> Unit): Job {
    return GlobalScope.launch(Dispatchers.Main) {
        // The wait happens on IO, then method runs back on Main; cancelling the returned Job
        // during the wait stops method from running.
        withContext(Dispatchers.IO) {
            kotlinx.coroutines.delay(timeMillis)
        }
        method.invoke()
    }
}

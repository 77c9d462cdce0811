/*
 * Vertical panel with a title and a RecyclerView of six fixed playback speeds. visibile stores the
 * selection callback, marks the current speed on the adapter and calls Visible(). A child click on
 * a row passes that row's speed string to the callback and then calls Gone().
 */
package com.renvabex.course.widget.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.course.R
import com.renvabex.course.page.course_detail.select_speed_dialog.SelectSpeedMaxAdapter

/**
 * 全屏时右侧的倍速选择面板
 */
class SelectSpeedMaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val adapter = SelectSpeedMaxAdapter()
    /**
     * Null until visibile runs; a click before then only calls Gone().
     */
    private var method: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.parseColor("#CC000000"))
        addView(TextView(context).apply {
            text = context.getString(R.string.course_select_speed)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        })
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectSpeedMaxView.adapter
        })
        // Speeds are passed in and handed back as these exact strings, fastest first.
        adapter.setNewData(arrayListOf("2.0", "1.5", "1.25", "1.0", "0.75", "0.5"))
        // 选中后回调并收起面板
        adapter.setOnItemChildClickListener { _, _, position ->
            method?.invoke(adapter.data[position])
            Gone()
        }
    }

    /**
     * 显示面板，标出当前的倍速
     * @param speed 当前倍速，如 "1.0"
     * @param method 选中某个倍速时调用
     */
    fun visibile(speed: String, method: (String) -> Unit) {
        this.method = method
        adapter.selectSpeed = speed
        // Rebinds every row so the new selectSpeed mark shows.
        adapter.notifyDataSetChanged()
        Visible()
    }
}

/*
 * Binds one certificate row in convertView. It sets the holder name, builds a sentence from the
 * course title and a grade label with a styled part, and turns createTime into a date whose digit
 * groups are resized.
 */
package com.renvabex.mine.page.my_certificate

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.example.common.component.ComponentHolder
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.mine.R
import com.renvabex.mine.bean.MineConstant
import com.renvabex.mine.bean.MyCertificateBean
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat

/**
 * @Content: 我的证书列表adapter
 */

class MyCertificateListAdapter : BaseBroccoliAdapter<MyCertificateBean, BaseViewHolder>(
    R.layout.item_my_certificate_list
) {
    override fun convertView(holder: BaseViewHolder, item: MyCertificateBean) {
        val tvCertificateContent = holder.getView<TextView>(R.id.tv_content)
        holder.setText(R.id.tv_name, item.userName)
        val name = item.courseTitle.isJudgeNull()
        // Grades other than the three known constants give an empty label. The !! on each known
        // grade throws if the string lookup returns null.
        val degree = when (item.grade) {
            MineConstant.CER_GRADE_JIGE -> getString(R.string.mine_certificate_grade_hege)!!
            MineConstant.CER_GRADE_LIANGHAO -> getString(R.string.mine_certificate_grade_lianghao)!!
            MineConstant.CER_GRADE_YOUXIU -> getString(R.string.mine_certificate_grade_youxiu)!!
            else -> ""
        }
        val content = ComponentHolder.applicationContext.getString(
            R.string.mine_certificate_finish,
            name,
            degree
        )
        // emphasised span runs from index 4 to the end of the course title plus two characters
        val endIndex = name.length + 4 + 2
        // Size, colour and bold all use the same range. Because of the safe calls, a null from any
        // step leaves the TextView with null text.
        tvCertificateContent.text = content.formatTextSize(
            9,
            4,
            endIndex
        )?.formatTextColor(
            Color.parseColor("#333333"),
            4,
            endIndex
        )?.formatTextBold(
            4,
            endIndex
        )

        val pattern = "yyyy-MM-dd"
        val sim = SimpleDateFormat(pattern)
        // createTime must begin with a yyyy-MM-dd date, or parse throws ParseException.
        val time = sim.parse(item.createTime)
        val timeFormat = SimpleDateFormat("yyyy年MM月dd日")
        // In yyyy年MM月dd日 the year digits fill indices 0–3, the month 5–6 and the day 8–9, so the
        // ranges below are 0–4, 5–7 and 8–10.
        val timeStr = timeFormat.format(time)

        // resize the year, month and day digits
        val timeContent: SpannableStringBuilder? = timeStr.formatTextSize(
            8,
            0,
            4
        )?.formatTextSize(
            8,
            5,
            7
        )?.formatTextSize(
            8,
            8,
            10
        )
        holder.setText(R.id.tv_time, timeContent)
    }
}

/*
 * Binds one MyMedalBean to a row of the medal list, filling image, title and hint through
 * MedalHelper. Depending on isShowPeopleNumber, it then shows either a styled owner count or a
 * hidden count with a recoloured hint. The flag is read on every bind, so a change only affects
 * rows bound afterwards.
 */
package com.renvabex.mine.page.my_medal.my_meda_list

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.mine.R
import com.renvabex.reusemodule.bean.MyMedalBean
import com.renvabex.reusemodule.page.medal.MedalHelper

import com.chad.library.adapter.base.BaseViewHolder

class MyMedalAdapter : BaseBroccoliAdapter<MyMedalBean, BaseViewHolder>(R.layout.item_my_medal) {
    var isShowPeopleNumber: Boolean = true
    override fun convertView(holder: BaseViewHolder, item: MyMedalBean) {
        val ivMedal: ImageView = holder.getView(R.id.iv_medal)
        val ivWing: ImageView = holder.getView(R.id.iv_wing)
        val tvAddUpTime: TextView = holder.getView(R.id.tv_medal_time)
        val tvLearningTime: TextView = holder.getView(R.id.tv_learning_time)
        MedalHelper.setMedalImage(item, ivMedal, ivWing)
        MedalHelper.setMedalTitle(item, tvAddUpTime, 12)

        MedalHelper.setMedalHint(item, tvLearningTime)
        if (isShowPeopleNumber) {
            val content =
                mContext.getString(R.string.mine_already_have_people, item.userNum.isJudgeNull())
            // Size, colour and bold share one range, from index 2 to 2 plus the digit count of
            // userNum; for 1234 that is 2 to 6, covering four characters.
            val content1 = content.formatTextSize(
                12,
                2,
                item.userNum.isJudgeNull().toString().length + 2
            )
            val textcolr = content1?.let {
                it.formatTextColor(
                    getColor(R.color.text_type_second),
                    2,
                    item.userNum.isJudgeNull().toString().length + 2
                )
            }
            val textStyle = textcolr?.let {
                it.formatTextBold(
                    2,
                    item.userNum.isJudgeNull().toString().length + 2
                )
            }
            holder.setText(R.id.tv_people_number, textStyle)
        } else {

            val tvPeopleNumber = holder.getView<TextView>(R.id.tv_people_number)
            tvPeopleNumber.Gone()
            // The hint is set a second time here, now with an explicit colour, after the plain
            // call made for every row.
            tvLearningTime.setTextColor(Color.parseColor("#999999"))
            MedalHelper.setMedalHint(item, tvLearningTime, getColor(R.color.text_type_second))
        }

        // Registers ll_root as a child click target, so taps on it are delivered to the adapter's
        // item-child click listener.
        holder.addOnClickListener(R.id.ll_root)

    }
}

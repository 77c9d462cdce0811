/*
 * Binds each banner item showing the next medal to earn: the image and title come from
 * MedalHelper, then one sentence is built from the mine_under_medal_hint template. The
 * ADD_UP_LEARNING branch picks the required amount, the current progress and a prefix. Those three
 * strings decide every span offset below, since each offset adds their lengths to fixed counts.
 */
package com.renvabex.mine.page.my_medal.my_meda_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.common.component.ComponentHolder
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.formatTime
import com.renvabex.common.utils.formatTimeMax
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.mine.R
import com.renvabex.reusemodule.bean.MyMedalBean
import com.renvabex.reusemodule.page.medal.MedalHelper
import com.youth.banner.adapter.BannerAdapter

class NextMedalAdapter(mDatas: MutableList<MyMedalBean>) :
    BannerAdapter<MyMedalBean, NextMedalAdapter.NextMedalHolder>(mDatas) {
    override fun onBindView(
        holder: NextMedalHolder?,
        data: MyMedalBean?,
        position: Int,
        size: Int
    ) {
        var content: String
        var content1: String
        val chaoStr: String
        val chaoFront: Int
        MedalHelper.setMedalImage(data, holder?.ivMedal, holder?.ivWing)
        MedalHelper.setMedalTitle(data, holder?.tvAddUpTime, 14)
        // As in the detail card, a null item falls into the continuous branch.
        if (data != null && data.type == MedalHelper.ADD_UP_LEARNING) {
            chaoFront = 2
            content =
                data?.needStudyTime.isJudgeNull().toLong().formatTime(
                    getString(R.string.hour)!!,
                    getString(R.string.minute)!!
                )
            // A needStudyTime below 60 replaces the formatTime output with 1 and the minute label,
            // so such a remainder always shows as one minute.
            if (data?.needStudyTime.isJudgeNull() < 60) {
                content = 1.toString() + getString(R.string.minute)
            }
            content1 =
                ComponentHolder.applicationContext.getString(
                    R.string.mine_add_up_learning_total_of,
                    (data?.studyTime.isJudgeNull().toLong()).formatTimeMax(
                        getString(R.string.hour)!!, getString(R.string.minute)!!
                    )
                )
            // An empty prefix adds nothing to the offsets; the continuous branch instead shifts
            // them all by the length of the mine_continuous string.
            chaoStr = ""
        } else {
            chaoFront = 1
            content = (data?.needLxStudy.isJudgeNull().toString() + getString(R.string.day))
            content1 = (ComponentHolder.applicationContext.getString(
                R.string.mine_continuous_learning,
                (data?.lxStudy.isJudgeNull().toString() + getString(R.string.day))
            ))
            chaoStr = getString(R.string.mine_continuous)!!
        }

        // Span offsets follow the fixed text around the placeholders of mine_under_medal_hint
        val textContent = holder?.ivMedal?.context?.getString(
            R.string.mine_under_medal_hint,
            chaoStr, content, content1
        )?.let {
            // Worked case: take an empty prefix, a 5-character content, a 12-character content1
            // and chaoFront 2. The size span then runs from 17 to 23, while bold and colour below
            // run from 13 to 25.
            it.formatTextSize(
                16,
                3 + chaoStr.length + 9 + content.length,
                3 + chaoStr.length + 9 + (content.length) + content1.length - 4 - chaoFront
            )
        }
        // Bold and colour start four positions before the size span (5 instead of 9) and run to
        // the end of content1, without the chaoFront trim.
        val textcolr = textContent?.let {
            it.formatTextBold(
                3 + chaoStr.length + 5 + content.length,
                3 + chaoStr.length + 5 + (content.length) + content1.length
            )
        }
        val content3 = textcolr?.let {
            it.formatTextColor(
                getColor(R.color.text_color),
                3 + chaoStr.length + 5 + content.length,
                3 + chaoStr.length + 5 + (content.length) + content1.length
            )
        }
        // A null holder makes the whole chain null and skips this call.
        holder?.tvNextMedalTime?.setText(content3)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): NextMedalHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_next_medal, parent, false)
        return NextMedalHolder(view)
    }

    class NextMedalHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once per holder; tvAddUpTime here receives the medal title from
         * setMedalTitle.
         */
        var ivWing: ImageView = view.findViewById<ImageView>(R.id.iv_wing)
        var ivMedal: ImageView = view.findViewById<ImageView>(R.id.iv_medal)
        var tvNextMedalTime: TextView = view.findViewById<TextView>(R.id.tv_next_medal_time)
        var tvAddUpTime: TextView = view.findViewById<TextView>(R.id.tv_add_up_time)
    }
}

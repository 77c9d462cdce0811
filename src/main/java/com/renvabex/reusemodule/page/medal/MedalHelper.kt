/*
 * Fills medal views from a MyMedalBean whose type selects one of two kinds: accumulated study time
 * (studyTime, divided by 3600 into whole hours) or consecutive study days (lxStudy). setMedalImage
 * picks a tier drawable and shows or hides the wing. setMedalTitle formats the value with a size
 * span. setMedalHint puts the value into a sentence styled with size, optional color and bold.
 * Null beans and fields pass through isJudgeNull before use.
 */
package com.renvabex.reusemodule.page.medal

import android.widget.ImageView
import android.widget.TextView
import com.example.common.component.ComponentHolder
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.formatTimeMax
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.reusemodule.bean.MyMedalBean
import com.renvabex.resource.R

object MedalHelper {
    val ADD_UP_LEARNING = 1
    val CONTINUOUS_LEARNING = 2


    /**
     * 设置勋章图片
     * @param ivImage ImageView
     * @param ivWing ImageView
     */

    fun setMedalImage(myBean: MyMedalBean?, ivImage: ImageView?, ivWing: ImageView?) {
        // src stays 0 when type matches neither constant.
        var src = 0
        when (myBean?.type.isJudgeNull()) {
            ADD_UP_LEARNING -> {
                // Integer division truncates, so 7199 seconds gives 1 hour and tier 1.
                val time = (myBean?.studyTime.isJudgeNull() / 60 / 60)
                // The ranges share their end points, and when takes the first match. So 3 hours is
                // tier 1, 30 is tier 2 and 300 is tier 3. Anything above 300, or negative, falls
                // to tier 4.
                src = when (time) {
                    in 0..3 -> {
                        R.drawable.ic_mine_medal_hour1
                    }
                    in 3..30 -> {
                        R.drawable.ic_mine_medal_hour2
                    }
                    in 30..300 -> {
                        R.drawable.ic_mine_medal_hour3
                    }
                    else -> {
                        R.drawable.ic_mine_medal_hour4
                    }
                }
                // The wing appears only at 1000 hours or more, well past the tier-4 threshold.
                if (time >= 1000) {
                    ivWing?.Visible()
                } else {
                    ivWing?.Gone()
                }
            }
            CONTINUOUS_LEARNING -> {
                val time = (myBean?.lxStudy.isJudgeNull())
                // Same first-match rule in days: 10 is tier 1, 50 is tier 2, 365 is tier 3, and
                // 366 or more is tier 4.
                src = when (time) {
                    in 0..10 -> {
                        R.drawable.ic_mine_medal_time1
                    }
                    in 10..50 -> {
                        R.drawable.ic_mine_medal_time2
                    }
                    in 50..365 -> {
                        R.drawable.ic_mine_medal_time3
                    }
                    else -> {
                        R.drawable.ic_mine_medal_time4
                    }
                }
                if (time >= 1000) {
                    ivWing?.Visible()
                } else {
                    ivWing?.Gone()
                }
            }
        }
        ivImage?.setImageResource(src)
    }

    /**
     * 设置勋章名字
     */
    fun setMedalTitle(myBean: MyMedalBean?, tvTitle: TextView?, textsize: Int) {
        var title = ""
        var start = 0
        when (myBean?.type.isJudgeNull()) {
            ADD_UP_LEARNING -> {
                title = myBean?.studyTime.isJudgeNull().toLong().formatTimeMax(
                    getString(R.string.hour)!!,
                    getString(R.string.minute)!!
                )
                // title.length - start is the end bound of the size span, so a larger start ends
                // the span earlier.
                start = 2
            }
            CONTINUOUS_LEARNING -> {
                title = "${myBean?.lxStudy.isJudgeNull()}${getString(R.string.day)}"
                start = 1
            }
        }
        // For an unknown type, title is empty and start is 0, so both bounds are 0.
        tvTitle?.text = title.isJudgeNull().formatTextSize(textsize, 0, title.length - start)
    }

    /**
     * 设置勋章提示
     */
    fun setMedalHint(myBean: MyMedalBean?, tvTitle: TextView?, color: Int? = -1000) {
        var title: String
        var start = 0
        when (myBean?.type.isJudgeNull()) {
            ADD_UP_LEARNING -> {
                title = ComponentHolder.applicationContext.getString(
                    R.string.mine_add_up_learning_total_of,
                    myBean?.studyTime.isJudgeNull().toLong().formatTimeMax(
                        getString(R.string.hour)!!,
                        getString(R.string.minute)!!
                    )
                )

                start = 2
            }
            CONTINUOUS_LEARNING -> {
                title = ComponentHolder.applicationContext.getString(
                    R.string.mine_continuous_learning,
                    "${myBean?.lxStudy.isJudgeNull()}${getString(R.string.day)}"
                )
                start = 1
            }
            else -> {
                title = ""
            }
        }
        // Styling begins at offset 4, so the first four characters of the sentence keep their
        // default look. Size, color and bold all share the end bound title.length - start.
        var spannableStringBuilder =
            title.isJudgeNull().formatTextSize(14, 4, title.length - start)
        if (color != -1000) {
            spannableStringBuilder = spannableStringBuilder.formatTextColor(
                color.isJudgeNull(), 4,
                title.length - start
            )
        }
        tvTitle?.text = spannableStringBuilder?.formatTextBold(4, title.length - start)
    }
}

/*
 * Binds each medal in a banner to a card with the medal image, title, an earned-medal sentence, an
 * owner count and a Lottie animation. onCreateHolder inflates the card and its holder finds the
 * views once. onBindView then fills them from one MyMedalBean. It picks the sentence by whether
 * the type equals MedalHelper.ADD_UP_LEARNING. The span end offsets are counted back from each
 * string's length, so they depend on the wording of the string resources.
 */
package com.renvabex.mine.page.my_medal.medal_detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.example.common.component.ComponentHolder
import com.renvabex.common.utils.AnimationHelper
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.formatTimeMax
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.mine.R
import com.renvabex.reusemodule.bean.MyMedalBean
import com.renvabex.reusemodule.page.medal.MedalHelper
import com.youth.banner.adapter.BannerAdapter

class MedalDetailAdapter(mDatas: MutableList<MyMedalBean>) :
    BannerAdapter<MyMedalBean, MedalDetailAdapter.MedalDetailHolder>(mDatas) {
    override fun onBindView(
        holder: MedalDetailHolder?,
        data: MyMedalBean?,
        position: Int,
        size: Int
    ) {
        MedalHelper.setMedalImage(data, holder?.ivMedal, holder?.ivWing)
        MedalHelper.setMedalTitle(data, holder?.tvAddUpTime, 16)
        val content: String
        val chaoFront: Int
        // A null item fails this check and is rendered through the continuous-learning branch.
        if (data != null && data.type == MedalHelper.ADD_UP_LEARNING) {
            // chaoFront is subtracted from the size span's end below; for a 20-character sentence
            // the end is 16 here and 17 in the other branch.
            chaoFront = 2
            // Each !! throws a NullPointerException if that getString lookup returns null.
            content = ComponentHolder.applicationContext.getString(
                R.string.mine_add_up_learning_total_of,
                ((data?.studyTime.isJudgeNull().toLong()).formatTimeMax(
                    getString(R.string.hour)!!, getString(R.string.minute)!!
                ) + getString(
                    R.string.mine_medal
                ))
            )
        } else {
            chaoFront = 1
            content = ComponentHolder.applicationContext.getString(
                R.string.mine_continuous_learning,
                (data?.lxStudy.isJudgeNull().toString() + getString(R.string.day)
                        + getString(R.string.mine_medal))
            )
        }
        val textContent =
            content.formatTextSize(16, 4, content.isJudgeNull().length - 2 - chaoFront)
        holder?.tvMedalHint?.setText(textContent)
        val peopleNumber = ComponentHolder.applicationContext.getString(
            R.string.mine_already_have_people,
            data?.userNum.isJudgeNull()
        ) + getString(
            R.string.mine_should_medal
        )
        // Size, colour and bold all share one range, from index 2 to six characters before the
        // end; a 15-character string gives 2 to 9. Each later step runs only inside let, so a null
        // from an earlier call reaches setText as null.
        val content1 = peopleNumber.formatTextSize(12, 2, peopleNumber.length - 6)
        val textcolr = content1?.let {
            it.formatTextColor(getColor(R.color.text_type_second), 2, peopleNumber.length - 6)
        }
        val textContent1 = textcolr?.let { it.formatTextBold(2, peopleNumber.length - 6) }
        holder?.tvPeopleNumber?.setText(textContent1)
        // This is called on every bind, so it repeats whenever a card is rebound.
        holder?.ivGuang?.let {
            AnimationHelper.playLottieAnimation(it, "medal_rotation.json")
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MedalDetailHolder {
        // attachToRoot is false because RecyclerView adds the item view itself, while passing
        // parent lets the layout params resolve.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_medal_detail, parent, false)
        return MedalDetailHolder(view)
    }

    class MedalDetailHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder, so binding does no lookups.
         */
        var ivWing: ImageView = view.findViewById<ImageView>(R.id.iv_wing)
        var ivMedal: ImageView = view.findViewById<ImageView>(R.id.iv_medal)
        var tvMedalHint: TextView = view.findViewById<TextView>(R.id.tv_medal_hint)
        var tvAddUpTime: TextView = view.findViewById<TextView>(R.id.tv_add_up_time)
        var tvPeopleNumber: TextView = view.findViewById<TextView>(R.id.tv_people_number)
        var ivGuang: LottieAnimationView = view.findViewById<LottieAnimationView>(R.id.iv_guang)
    }
}

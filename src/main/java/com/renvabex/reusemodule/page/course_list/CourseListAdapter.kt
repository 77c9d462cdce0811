/*
 * Binds each CourseBean to one course row: cover, title, subtitle, section count, learner count or
 * progress, a status icon, a price label and a badge, then wires taps to navigation. The caller
 * sets three flags (isShowIndex, isShowNoLearn, isEnd), and these decide which parts show. The
 * flags are read only inside convertView, so a change affects only rows bound after it. Tapping
 * the progress label opens either the certificate list or the course detail page, and tapping
 * anywhere else on the row opens detail.
 */
package com.renvabex.reusemodule.page.course_list

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.example.common.component.ComponentHolder
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Invisible
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.onClick
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.general.utils.UserUtils
import com.renvabex.reusemodule.R
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.db.course.CourseBean

open class CourseListAdapter : BaseBroccoliAdapter<CourseBean, BaseViewHolder>(R.layout.item_course_list){

    /**
     * Returned as-is by getBroccoliItemCount, so the base adapter gets whatever value the caller
     * last set here.
     */
    var brocooliCount = 10

    override fun getBroccoliItemCount(): Int {
        return brocooliCount
    }

    /**
     * 序号显隐策略
     */
    var isShowIndex = false

    /**
     * 准备学习icon显隐策略
     */
    var isShowNoLearn = false


    /**
     * -1 显示学习人数，0 及以上显示学习进度，大于0 隐藏学习状态
     */
    var isEnd = -1

    override fun convertView(helper: BaseViewHolder, item: CourseBean) {
        // If the row view still has a parent, it is detached before binding; the cast assumes that
        // parent is a ViewGroup.
        if(helper.itemView.parent!=null){
            (helper.itemView.parent as ViewGroup).removeView(helper.itemView)
        }
        val iv_cover = helper.getView(R.id.iv_cover) as ImageView
        val iv_will_learning = helper.getView(R.id.iv_will_learning) as ImageView
        val iv_learning_status = helper.getView(R.id.iv_learning_status) as ImageView
        val tv_plan = helper.getView(R.id.tv_plan) as TextView


        // The index is one-based, so adapter position 0 shows "1".
        if (isShowIndex) {
            helper.getView<TextView>(R.id.tv_index).Visible()
            (helper.getView(R.id.tv_index) as TextView).text = "${helper.adapterPosition+1}"
        }
        ImageLoader.loadRound(iv_cover, item.img, 4f, R.drawable.ic_empty_course_img)

        helper.setText(R.id.tv_title,item.title)
        helper.setText(R.id.tv_course_type,item.subtitle)
        val index_total_of_section_number =
            iv_cover.context.resources.getString(R.string.index_total_of_section_number, item.sectionNum)
        // Text size 12 is applied from index 0 for as many characters as sectionNum has digits;
        // for example, 25 gives the range 0 to 2.
        val section_number_text = index_total_of_section_number.formatTextSize(12,0,"${item.sectionNum}".length)
        helper.setText(R.id.tv_course_number,section_number_text)

        // Only -1 shows the learner count. Any other value makes the block invisible, so it still
        // takes up space, and clears its text.
        if (isEnd == -1) {
            helper.getView<View>(R.id.ll_people_number).Visible()
            val index_total_of_people_learn_number =
                mContext.resources.getString(R.string.index_total_of_people_learn_number,item.studyNum)
            val people_learn_number_text =
                index_total_of_people_learn_number.formatTextSize(12,0,"${item.studyNum}".length)
            helper.setText(R.id.tv_people_number, people_learn_number_text)
        } else {
            helper.getView<View>(R.id.ll_people_number).Invisible()
            helper.setText(R.id.tv_people_number,"")
        }



        when{
            // A positive adapter-level isEnd hides the icon whatever the item state is. Otherwise
            // item.isEnd picks the icon, and a value matching none of the three constants leaves
            // the icon as the previous bind set it.
            isEnd>0 -> iv_learning_status.Gone()

            item.isEnd==ReuseConstant.COURSE_STUDY_NO_LEARN -> {
                if(isShowNoLearn){
                    iv_learning_status.Visible()
                    iv_learning_status.setImageResource(R.drawable.ic_course_no_learn)
                }else iv_learning_status.Gone()
            }


            item.isEnd==ReuseConstant.COURSE_STUDY_LEARNING -> {
                iv_learning_status.Visible()
                iv_learning_status.setImageResource(R.drawable.ic_course_learning)
            }

            item.isEnd==ReuseConstant.COURSE_STUDY_FINISH_LEARNING -> {
                iv_learning_status.Visible()
                iv_learning_status.setImageResource(R.drawable.ic_course_learok)
            }
        }

        when{
            isEnd>=0 -> {
                tv_plan.Visible()
                // The percent is truncated by toInt, so 99.9 shows "99%" as progress; only 100 or
                // more switches to the certificate text.
                if (item.percent?.toInt().isJudgeNull()<100) {
                    tv_plan.text =
                        ComponentHolder.applicationContext.getString(R.string.course_plan_total_of, item.percent?.toInt().isJudgeNull().toString() + "%")
                    tv_plan.setTextColor(Color.parseColor("#666666"))
                } else {
                    tv_plan.text = getString(R.string.course_read_certificate)
                    tv_plan.setTextColor(getColor(R.color.text_type_second))
                }
            }
            else -> tv_plan.Gone()
        }

        val tv_coin_number = helper.getView(R.id.tv_coin_number) as TextView
        when{
            // Order matters here: a bought course shows "bought" even when its price is 0.
            item.buyStatus==1 -> {
                tv_coin_number.text = getString(R.string.course_have_buy)
                tv_coin_number.setTextColor(Color.parseColor("#666666"))
                tv_coin_number.textSize = 14f
            }

            item.price==0 -> {
                tv_coin_number.text = getString(R.string.course_free_of_charge_course)
                tv_coin_number.setTextColor(Color.parseColor("#F72D05"))
                tv_coin_number.textSize = 14f
            }

            else -> {
                tv_coin_number.setTextColor(Color.parseColor("#FF7718"))
                tv_coin_number.textSize = 18f
                val orderLearningMoneyNumber = mContext.getString(R.string.order_learning_money_number, item.price)

                // Text size 12 covers the range from the price's digit count to the end of the
                // string; for example, price 50 gives a start of 2.
                tv_coin_number.text = orderLearningMoneyNumber
                    .formatTextSize(12,item.price.toString().length,orderLearningMoneyNumber.length)
            }
        }

        if(!UserUtils.isLogin()){
            iv_will_learning.Gone()
        }else{
            // The badge is hidden first and shown only when userType 1 meets isLearnIn 1, or
            // userType 2 meets isLearnOut 1; any other userType keeps it hidden.
            iv_will_learning.Gone()

            if (UserUtils.getUserInfoBean()?.userType.isJudgeNull() == 1 && item.isLearnIn == 1) {
                iv_will_learning.Visible()
            }
            if (UserUtils.getUserInfoBean()?.userType.isJudgeNull() == 2 && item.isLearnOut ==1) {
                iv_will_learning.Visible()
            }

        }




        tv_plan.onClick{
            // This uses the same threshold of 100 as the label, so a label showing certificate
            // text leads to the certificate list and carries certificateId as an Int extra.
            if (item.percent?.toInt().isJudgeNull()>=100) {
                goPage("/mine/my_certificate_list") {
                    item.certificateId.isJudgeNull().let { id -> it.extras.putInt("certificateId", id) }
                }
            } else goCourseDetail(item.id)
        }

        // A tap anywhere else on the row always goes to the course detail page.
        helper.itemView.onClick {  goCourseDetail(item.id) }
    }



    private fun goCourseDetail(id:String?){
        // The id goes in as the "courseId" string extra, and the CLEAR_TOP and SINGLE_TOP flags
        // are passed to goPage.
        goPage("/course/detail", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) { it.extras.putString("courseId",id) }
    }
}

/*
 * Binds recharge plans into list rows that show the coin count and the price, each with its
 * leading number in a larger text size. One row at a time can be marked as chosen: the row whose
 * adapter position equals selectIndex gets an orange border and orange coin text. Every row's root
 * view is registered as a child click target.
 */
package com.renvabex.order.page.my_account.my_account

import android.graphics.Color
import android.widget.TextView
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.toStrIsShowDot
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.common.widget.layout.RadioConstraintLayout
import com.renvabex.order.R
import com.renvabex.order.bean.RechargePlanBean
import com.chad.library.adapter.base.BaseViewHolder

class MyAccountAdapter: BaseBroccoliAdapter<RechargePlanBean,BaseViewHolder>(R.layout.item_my_account) {

    /**
     * A value of -1 matches no adapter position, so no row is highlighted. Changing this field
     * does not rebind rows by itself.
     */
    var  selectIndex = -1

    override fun getBroccoliItemCount(): Int {
        return 6
    }

    override fun convertView(helper: BaseViewHolder, item: RechargePlanBean) {
        val  radioConstraintLayout = helper.getView<RadioConstraintLayout>(R.id.ll_root)
        val  tvLearningMoneyNumber = helper.getView<TextView>(R.id.tv_learning_money_number)
        val  tvMoneyNumber = helper.getView<TextView>(R.id.tv_money_number)

        // The size-18 span runs from index 0 to the coin's digit count. For example, coin 120
        // enlarges the first 3 characters.
        tvLearningMoneyNumber.text = mContext.getString(R.string.order_learning_money_number,item.coin).formatTextSize(18,0,item.coin.toString().length)

        // The amount is formatted twice, once inside the string and once to measure it. So the
        // size-14 span covers as many leading characters as the formatted amount has.
        tvMoneyNumber.text = mContext.getString(R.string.order_money_number,item.amount.toStrIsShowDot()).formatTextSize(14,0, item.amount.toStrIsShowDot().length)

        // Highlight the border and coin text of the selected plan
        if (selectIndex == helper.adapterPosition) {
            radioConstraintLayout.setBorderColor(Color.parseColor("#FF4E29"))
            tvLearningMoneyNumber.setTextColor(Color.parseColor("#FF4E29"))
        }else{
            // Colors are reset on every non-selected bind because row views are recycled. Without
            // this, a reused row would keep the highlight.
            radioConstraintLayout.setBorderColor(Color.parseColor("#80000000"))
            tvLearningMoneyNumber.setTextColor(Color.parseColor("#333333"))
        }
        helper.addOnClickListener(R.id.ll_root)
    }
}

/*
 * Renders a two-level bill list in which header rows show a month label and child rows show one
 * bill's title, time and signed coin amount. convertView sends each row by its itemType to
 * showTimeData or showBillData. addBrocooliData fills the adapter with one header holding empty
 * BillBean children, so the rows can be drawn before real data arrives. Bill rows register their
 * delete and content areas as child click targets for the host to handle.
 */
package com.renvabex.order.page.bill.bill_list

import android.graphics.Color
import android.widget.TextView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.widget.BaseMultiItemBrocooliAdapter
import com.renvabex.order.R
import com.renvabex.order.bean.BillBean
import com.renvabex.order.bean.BillFirstTypeBean
import com.renvabex.order.bean.BillSecondTypeBean
import com.renvabex.order.bean.OrderConstant
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class BillListAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemBrocooliAdapter(data) {
    private var ITEM_TYPE0 = 0 // header
    private val ITEM_TYPE1 = 1 // 账单 list

    init {
        // These ids must equal the itemType values the beans report, because convertView's when
        // uses the same two values to pick a binder.
        addItemType(ITEM_TYPE0, R.layout.item_bill_first_list)
        addItemType(ITEM_TYPE1, R.layout.item_bill_list)
    }

    // 加载占位数据
    override fun addBrocooliData() {
        val items = ArrayList<MultiItemEntity>()
        var item = BillFirstTypeBean("")
        // The range 0..10 is inclusive, so the header gets 11 placeholder bills.
        for (i in 0..10) {
            var list = BillBean()
            item.addSubItem(BillSecondTypeBean(list))
        }
        items.add(item)
        setNewData(items)
        // setNewData adds only the top-level header, so expandAll is what inserts the child bills
        // as visible rows.
        expandAll()
        notifyDataSetChanged()
    }

    override fun convertView(helper: BaseViewHolder, item: MultiItemEntity) {
        if (item == null) {
            return
        }
        helper ?: return
        when (item.itemType) {
            ITEM_TYPE0 -> { /*头部*/ showTimeData(helper, item) }
            ITEM_TYPE1 -> { /*账单信息*/ showBillData(helper, item) }
        }
    }

    private fun showBillData(holder: BaseViewHolder, item: MultiItemEntity) {
        item as BillSecondTypeBean
        val title = holder.getView<TextView>(R.id.tv_title)
        val time = holder.getView<TextView>(R.id.tv_time)
        val money = holder.getView<TextView>(R.id.tv_money)
        // 滑动
        val llRoot = holder.getView<SwipeRevealLayout>(R.id.ll_root)
        // Rows are recycled, so a row left swiped open would reappear open for another bill;
        // close(false) shuts it without animation.
        if (llRoot.isOpened) {
            llRoot.close(false)
        }
        // title
        var titleStr = ""
        // The title depends on the bill type. A type that matches none of the four branches leaves
        // the title empty.
        if (item.billBean.type.isJudgeNull() == OrderConstant.BILL_TYPE_TOP_UP) {
            titleStr = getString(R.string.order_top_up) + "-"
            if (item.billBean.payType == OrderConstant.WECHAT_PAY) {
                titleStr += getString(R.string.order_wechat_pay)
            } else if (item.billBean.payType == OrderConstant.ALIPAY_PAY) {
                titleStr += getString(R.string.order_alipay_pay)
            } else if (item.billBean.payType == OrderConstant.IOS_PAY) {
                titleStr += getString(R.string.order_ios_pay)
            }

        } else if (item.billBean.type.isJudgeNull() == OrderConstant.BILL_TYPE_REFUND) {
            titleStr = getString(R.string.order_refund)!!
        } else if (item.billBean.type.isJudgeNull() == OrderConstant.BILL_TYPE_SHOPP) {
            titleStr = getString(R.string.order_shopp_course) + "-" + item.billBean.courseTitle
        } else if (item.billBean.type.isJudgeNull() == OrderConstant.BILL_TYPE_ACCOUNT) {
            titleStr = getString(R.string.order_background_account)!!
        }

        title.text = titleStr
        time.text = item.billBean.createTime.isJudgeNull()
        // Zero counts as income. A coin value of 0 shows "+0" in green, while -5 shows "-5" in
        // red, because toString keeps the minus sign.
        if (item.billBean.coin.isJudgeNull() >= 0) {
            money.setTextColor(Color.parseColor("#129652"))
            money.text = "+" + item.billBean.coin.isJudgeNull()
        } else {
            money.setTextColor(Color.parseColor("#E6203A"))
            money.text = item.billBean.coin.isJudgeNull().toString()
        }
        holder.addOnClickListener(R.id.ll_delete, R.id.ll_content)
    }

    private fun showTimeData(helper: BaseViewHolder, item: MultiItemEntity) {
        item as BillFirstTypeBean
        val time = helper.getView<TextView>(R.id.tv_time)
        val no_data = helper.getView<TextView>(R.id.tv_month_no_date)
        // An empty header string hides the time view and shows the no-data label instead.
        if (item.chaptersBean.isVNotEmpty()) {
            time.Visible()
            no_data.Gone()
            // Size 16 and bold are applied to character ranges 0–4 and 5–7 of the header string.
            // The ?. chain leaves the text null if any step returns null.
            var timeStr = item.chaptersBean.formatTextSize(
                16,
                0,
                4
            )?.formatTextBold(0, 4)?.formatTextSize(16, 5, 7)?.formatTextBold(5, 7)
            time.text = timeStr
        } else {
            time.Gone()
            no_data.Visible()
        }
    }
}

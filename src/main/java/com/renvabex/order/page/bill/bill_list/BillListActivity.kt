/*
 * Shows a paged list of bills grouped under month headers, with filters for bill type and month.
 * Header rows (BillFirstTypeBean) and bill rows (BillSecondTypeBean) sit in one flat list,
 * billFirstList, which the adapter displays. Every filter change calls autoRefresh; the refresh
 * listener then asks the view model for page 1, and load-more asks for the stored page. The
 * observer in initData clears the list on page 1 and appends rows through getBillList. It also
 * counts received bills against the server total to decide whether more pages can load.
 */
package com.renvabex.order.page.bill.bill_list

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.DateUtil
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.order.R
import com.renvabex.order.bean.BillBean
import com.renvabex.order.bean.BillFirstTypeBean
import com.renvabex.order.bean.BillSecondTypeBean
import com.renvabex.order.bean.OrderConstant
import com.renvabex.order.databinding.ActivityBillListBinding
import com.renvabex.widget.view.flowError
import com.renvabex.widget.view.showBtnDialog
import java.util.Calendar
import java.util.Date

@Route(path = "/order/bill_list")
class BillListActivity : BaseActivity<ActivityBillListBinding>() {

    /**
     * Built on first use with this activity; the refresh listeners, the delete and initData all go
     * through it.
     */
    private val viewModel: BillListViewModel by lazy { BillListViewModel(this) }
    private var adapter: BillListAdapter? = null
    /**
     * The same list is passed to the adapter's constructor and to setNewData, so its indexes are
     * the adapter positions used by the click handler.
     */
    val billFirstList: MutableList<MultiItemEntity> = ArrayList()
    /**
     * Counts bill entries received, not headers. It is reset on page 1, grown by each page's size
     * and reduced on delete, then compared with the server total.
     */
    private var getBillCount = 0
    var pvTime: TimePickerView? = null  // 选择时间弹窗
    /**
     * Next page for load-more. After each success it becomes the loaded page plus one, so a
     * refresh leaves it at 2.
     */
    private var page = 1
    /**
     * Stays empty until a month is confirmed in the picker, so the first requests carry no month
     * even though the label shows the current one. Otherwise it holds the month in yyyy-MM form.
     */
    private var selectTime = ""
    private var selectTypeIndex = OrderConstant.BILL_SELECT_TYPE_ALL    //选择账单类型，默认全部

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_bill_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置时间
        setTime(Date(),false)
        //初始化adapter
        adapter = BillListAdapter(billFirstList)
        mBinding?.rv?.layoutManager = LinearLayoutManager(this)
        mBinding?.rv?.adapter = adapter
        //刷新监听
        mBinding?.refresh?.run {
            setOnRefreshListener {
                adapter?.removeAllHeaderView()
                // A refresh always starts again from page 1 with the current type and month
                // filters.
                viewModel.billList(selectTypeIndex, selectTime, 1)
            }
            setOnLoadMoreListener {
                adapter?.removeAllFooterView()
                // Load-more uses the stored page rather than 1, so rows are appended after those
                // already shown.
                viewModel.billList(selectTypeIndex, selectTime, page)
            }
        }
        //选择账单类型
        mBinding.llTypeScreen.onClick {
            SelectBillTypeDialog(this@BillListActivity, selectTypeIndex, { type, typeText ->
                selectTypeIndex = type
                mBinding.tvType.text = typeText
                // Triggers the refresh listener, so the list reloads from page 1 with the new
                // type.
                mBinding.refresh.autoRefresh()
            }).show()
        }
        //选择时间
        mBinding.tvTimeScreen.onClick {
            showTimeDialog()
        }
        //删除或查看详情
        adapter?.setOnItemChildClickListener  { adapter, view, position ->
            when (view.id) {
                R.id.ll_delete -> {
                    showBtnDialog(com.renvabex.common.utils.getString(R.string.order_delete_bill)!!,this.getString(R.string.cancel),this.getString(R.string.confirm),{ dialog ->
                        val item = adapter?.data?.get(position) as BillSecondTypeBean
                        // The row is removed locally only inside the success callback of the
                        // delete call. The month header above it is left in place.
                        viewModel.deleteBill(isJudgeNull(item.billBean.id)) {
                            billFirstList.removeAt(position)
                            adapter?.notifyDataSetChanged()
                            getBillCount--
                            dialog.dismiss()
                        }
                    },{
                        it.dismiss()
                    })?.show()
                }
                R.id.ll_content -> {
                    // Opens the bill detail page and passes the bill id under the key "id".
                    goPage("/order/bill_detail") {
                        val item = adapter?.data?.get(position) as BillSecondTypeBean
                        it.extras.putInt("id", isJudgeNull(item.billBean.id))
                    }
                }
            }
        }
    }

    override fun initData() {
        adapter?.showBroccoli()
        // The first load uses the default type (all) and an empty month.
        viewModel.billList(selectTypeIndex,selectTime,1)
        viewModel.listData.observeState(this) {
            onSuccess {
                mBinding.tvNoBill.Gone()
                val list = it.data?.getItems()
                val loadPage = viewModel.page
                // An empty later page changes nothing. An empty first page clears every row and
                // resets the count.
                if (isVNotEmpty(list)) {
                    if (loadPage == 1) {
                        adapter?.hideBroccoli()
                        getBillCount = 0
                        billFirstList.clear()
                    }
                    // For example, pages of 10, 10 and 5 bills bring the count to 25. With a total
                    // of 25, the check below stops further loading.
                    getBillCount += isJudgeNull(it.data?.getItems()?.size)
                    getBillList(it.data?.getItems()!!)
                    adapter?.notifyDataSetChanged()
                } else if (loadPage == 1) {
                    getBillCount = 0
                    billFirstList.clear()
                    adapter?.data?.clear()
                    adapter?.notifyDataSetChanged()
                }
                // The "no bill" text is hidden at the start of each success and shown again only
                // when no rows remain.
                if (isJudgeNull(adapter?.data?.size) == 0) {
                    mBinding.tvNoBill.Visible()
                }
                if (getBillCount == it.data?.getTotal()) {
                    mBinding.refresh.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.refresh.setEnableLoadMore(true)
                }
                // Follows the page the view model reports as loaded, not the page this activity
                // requested.
                page = loadPage
                page++
            }
            onError { code, msg ->
                adapter?.let {
                    // Only runs when the adapter exists. The current page and the scroll root are
                    // handed to flowError.
                    mBinding.refresh.flowError(code, msg, { viewModel.page }, it, isShowEmpty = false, rootView = mBinding.nsv)
                }
            }
            // Both spinners are stopped after every result, whether it succeeded or failed.
            onComplete {
                mBinding.refresh.finishRefresh()
                mBinding.refresh.finishLoadMore()
            }
        }
    }

    private fun getBillList(list : List<BillBean>){
        var timeStr = ""
        var lastDate = ""
        //第一次判断
        if (billFirstList.size == 0 && isVNotEmpty(selectTime) && list.size > 0) {
            // This check runs only when a month filter is set and the list is still empty. If the
            // first bill falls in another month, a header is added with timeStr, which is still
            // empty here. The loop below still adds the real month header.
            val date = DateUtil.strToDate(list[0].createTime.isJudgeNull(), "yyyy-MM-dd HH:mm:ss")
            if (date != null && DateUtil.format("yyyy-MM",date) != selectTime) {
                billFirstList.add(BillFirstTypeBean(timeStr))
            }
        }
        // Starts from the month of the last row already shown, so a page that continues the same
        // month adds no second header. A trailing header with no bills under it is dropped first,
        // and the month is then read from the last bill row.
        if (billFirstList.size > 1) {
            if (billFirstList[billFirstList.size - 1] is BillFirstTypeBean) billFirstList.removeAt(billFirstList.size - 1)
            // After a trailing header is dropped, the last entry may itself be a header. The cast
            // then yields null and lastDate stays empty.
            val lastBean = billFirstList.lastOrNull() as? BillSecondTypeBean
            if (lastBean != null) lastDate = getTimeStr(isJudgeNull(lastBean.billBean.createTime))
        }
        list.forEach { item ->
            timeStr = getTimeStr(isJudgeNull(item.createTime))
            // Consecutive bills of the same month share one header. For example, March, March,
            // February gives header, bill, bill, header, bill. If months interleave, their headers
            // repeat.
            if (timeStr != lastDate) {
                billFirstList.add(BillFirstTypeBean(timeStr))
            }
            billFirstList.add(BillSecondTypeBean(item))
            lastDate = timeStr
        }
        // setNewData receives the same list object, so the adapter and billFirstList stay one
        // list.
        adapter?.setNewData(billFirstList)
        adapter?.notifyDataSetChanged()
    }

    private fun getTimeStr(time : String):String{
        // Returns the yyyy年MM月 label used for header text. It returns an empty string when the
        // time is empty or does not parse.
        return if (isVNotEmpty(time)) {
            val date = DateUtil.strToDate(time, "yyyy-MM-dd HH:mm:ss")
            if (date != null)  {
                DateUtil.format("yyyy年MM月",date)
            }else{
                ""
            }
        }else{
            ""
        }
    }

    // 设置时间
    private fun setTime(date : Date,isSelect : Boolean){
        // In the seven-character yyyy年MM月 string, indexes 0–4 cover the year digits and 5–7 the
        // month digits. Both digit groups are sized and bolded, and the 年 and 月 characters keep
        // the default style.
        mBinding.tvTimeScreen.text = DateUtil.format("yyyy年MM月",date).formatTextSize(16,0,4)?.formatTextBold(0,4)
            ?.formatTextSize(16,5,7)?.formatTextBold(5,7)
        // Only the picker passes true, which stores the month and reloads from page 1.
        if (isSelect){
            selectTime = DateUtil.format("yyyy-MM", date)
            mBinding.refresh.autoRefresh()
        }
    }

    private fun showTimeDialog() {
        // The picker is built once and reused, so its range and initial selection come from the
        // first time it opens.
        if (pvTime == null) {
            val selectedDate = Calendar.getInstance()
            val year = selectedDate[Calendar.YEAR]
            val month = selectedDate[Calendar.MONTH]
            // The initial selection is the first day of the current month.
            selectedDate[year, month] = 1

            //起始时间
            val startDate = Calendar.getInstance()
            startDate[1990, 1] = 1

            //截至时间
            val endDate = Calendar.getInstance()
            // The latest selectable month is the current month, so future months cannot be chosen.
            endDate[year, month] = 1

            val listener =
                CustomListener { v ->
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                    tvCancel.onClick {
                        pvTime?.dismiss()
                    }
                    tvConfirm.onClick {
                        // returnData fires the select callback given to TimePickerBuilder below.
                        // Cancel only dismisses the picker.
                        pvTime?.returnData()
                    }
                }
            pvTime = TimePickerBuilder(this) { date, _ ->
                    pvTime?.dismiss()
                    // The picked date becomes the label and the month filter, and starts a reload.
                    setTime(date, true)
                }
                .setLayoutRes(R.layout.layout_picker_time, listener)
                .setItemVisibleCount(5) //最多显示5条
                .setLineSpacingMultiplier(2.5f) //条目间距倍数
                .setDividerColor(Color.parseColor("#EEEFF0"))
                .setType(booleanArrayOf(true, true, false, false, false, false)) //只显示年、月
                .setLabel("", "", "", "", "", "") //设置空字符串以隐藏单位提示   hide label
                .setTextColorCenter(Color.parseColor("#333333")) //设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#999999")) //文字颜色
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build()
        }
        // After the build above pvTime is set, so the picker is shown on every call.
        if (pvTime != null){
            pvTime?.show()
        }
    }

}

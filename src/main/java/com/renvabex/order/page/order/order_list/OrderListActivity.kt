/*
 * Shows a paged order list with in-place search, swipe-to-delete and a jump to a bill detail page.
 * initView wires the adapter, the refresh and load-more callbacks and the search box. initData
 * sends the first request and hands viewModel.listData to the refresh layout through flowRequest,
 * whose success callback updates the empty views and the next page number. Two page counters are
 * kept, page for the plain list and searchPage for search results, and a non-empty searchStr
 * selects search mode. Before a search replaces the rows, the plain rows are saved in dataList,
 * and losing focus on the search box puts them back.
 */
package com.renvabex.order.page.order.order_list

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.ScreenUtils
import com.renvabex.common.utils.SoftKeyboardHelper
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.getString as getResString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.textString
import com.renvabex.common.utils.goPage
import com.renvabex.order.R
import com.renvabex.order.bean.OrderBean
import com.renvabex.order.databinding.ActivityOrderListBinding
import com.renvabex.widget.view.showBtnDialog
import com.renvabex.widget.view.showEmptyByText
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.flowRequest

@Route(path = "/order/order_list")
class OrderListActivity : BaseActivity<ActivityOrderListBinding>() {

    val viewModel: OrderListViewModel by lazy { OrderListViewModel(this) }

    var adapter: OrderListAdapter? = null

    /**
     * Next page to request for the plain list; after each successful load with an empty searchStr
     * it becomes viewModel.page + 1.
     */
    private var page = 1

    private var searchStr = ""

    /**
     * Same as page but for search results, so paging through a search never moves the plain list's
     * position.
     */
    private var searchPage = 1

    /**
     * Snapshot of the plain rows, taken before a search replaces the adapter data.
     */
    private var dataList = ArrayList<OrderBean>()

    override fun getContentViewLayoutID(): Int = R.layout.activity_order_list

    override fun initView(savedInstanceState: Bundle?) {
        // 状态栏占位高度
        mBinding.statusBar.layoutParams = ConstraintLayout.LayoutParams(
            1,
            ScreenUtils.getStatusBarHeight()
        )
        adapter = OrderListAdapter()
        mBinding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@OrderListActivity)
            recyclerView.adapter = adapter
            refreshLayout.run {
                setOnRefreshListener {
                    adapter?.removeAllHeaderView()
                    // Refresh always requests page 1 with the current term, so an empty searchStr
                    // reloads the plain list.
                    viewModel.orderList(searchStr, 1)
                }
                setOnLoadMoreListener {
                    adapter?.removeAllFooterView()
                    // Load-more picks the counter that matches the current mode.
                    if (searchStr.isVNotEmpty()) {
                        viewModel.orderList(searchStr, searchPage)
                    } else {
                        viewModel.orderList("", page)
                    }
                }
            }
        }
        // 搜索框获得焦点
        mBinding.etSearch.setOnFocusChangeListener { view, b ->
            if (b) {
                mBinding.tvBack.Gone()
                mBinding.statusBar.Visible()
                mBinding.tvCancel.Visible()
                // The snapshot is taken only while no search is active, so search results are
                // never saved over the plain rows.
                if (searchStr.isVEmpty()) {
                    dataList = adapter?.data as ArrayList<OrderBean>
                }
            } else {
                mBinding.tvBack.Visible()
                mBinding.statusBar.Gone()
                mBinding.tvCancel.Gone()
                mBinding.tvNoSearchResult.Gone()
                // The empty view is hidden only when there are plain rows to put back.
                if (dataList.isVNotEmpty()) {
                    mBinding.root.hideEmpty()
                }
                adapter?.setNewData(dataList)
                adapter?.notifyDataSetChanged()
            }
        }
        // 搜索回车事件
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId==EditorInfo.IME_ACTION_SEARCH){
                SoftKeyboardHelper.HideKeyboard()
                if (searchStr.isVEmpty()) {
                    dataList = adapter?.data as ArrayList<OrderBean>
                }
                // Rows are cleared and searchStr is set before autoRefresh, so the refresh
                // listener sends the new term and old rows are not shown meanwhile.
                adapter?.setNewData(ArrayList<OrderBean>())
                adapter?.notifyDataSetChanged()
                searchStr = mBinding.etSearch.textString()
                mBinding.refreshLayout.autoRefresh()

                // Returning true consumes the search action; any other action returns false and is
                // left to default handling.
                return@setOnEditorActionListener true
            }
            false
        }

        // 搜索区域取消按钮
        mBinding.tvCancel.onClick {
            mBinding.etSearch.setText("")
            // With searchStr empty, the next refresh or load-more goes back to the plain list and
            // its page counter.
            searchStr = ""
            // Clearing focus runs the focus listener's else branch, which restores dataList to the
            // adapter.
            mBinding.etSearch.clearFocus()
            SoftKeyboardHelper.HideKeyboard()
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.ll_order_content -> {
                    goPage("/order/bill_detail") {
                        it.extras.putInt("id", this@OrderListActivity.adapter?.data?.get(position)?.walletId.isJudgeNull())
                    }
                }
                R.id.ll_delete -> {
                    val deleteDialog = showBtnDialog(getResString(R.string.order_delete_order)!!,
                        cancelBtn = getString(R.string.cancel),
                        confirmBtn = getString(R.string.confirm),
                        leftClickMethod = {
                            it.dismiss()
                        },
                        method = { dialog ->
                            viewModel.deleteOrder(orderNo = (adapter?.data?.get(position) as OrderBean).orderNo) {
                                // The row is removed only in the callback passed to deleteOrder,
                                // at the position captured when the row was tapped.
                                adapter?.data?.removeAt(position)
                                dialog.dismiss()
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    )
                    deleteDialog?.show()
                }
            }
        }
    }

    override fun initData() {
        // Placeholder rows are shown until the first response arrives.
        adapter?.showBroccoli()
        viewModel.orderList("", 1)
        mBinding?.apply {
            // isShowEmpty is false, so success below decides which empty view to show.
            refreshLayout?.flowRequest(
                iBaseView = this@OrderListActivity,
                getPage = { viewModel.page },
                liveData = viewModel.listData,
                adapter = adapter!!,
                success = {
                    if (adapter?.data?.isVEmpty().isJudgeNull()) {
                        // An empty search keeps the search bar and shows tvNoSearchResult; an
                        // empty plain list shows the full empty view and hides the search bar.
                        if (searchStr.isVNotEmpty()) {
                            mBinding.tvNoSearchResult.Visible()
                        } else {
                            mBinding.llRoot.showEmptyByText(
                                R.drawable.ic_empty_order,
                                getString(R.string.empty_no_order)
                            )
                            mBinding.llSearch.Gone()
                        }
                    } else {
                        mBinding.tvNoSearchResult.Gone()
                    }
                    if (searchStr.isVNotEmpty()) {
                        // For example, after viewModel.page 3 loads, the next load-more in this
                        // mode asks for page 4.
                        searchPage = viewModel.page + 1
                    } else {
                        page = viewModel.page + 1
                    }
                },
                isShowEmpty = false,
            )
        }
    }
}

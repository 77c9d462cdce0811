/*
 * Shows the logged-in user's messages in a list that supports refresh and paging. The view model
 * fetches pages, and flowRequest feeds the results into the adapter and the empty view.
 */
package com.renvabex.mine.page

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.page.BaseActivity
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.R
import com.renvabex.mine.databinding.ActivityMessageListBinding
import com.renvabex.widget.view.flowRequest

/**
 * 功能：消息列表页面
 */
@Route(path = "/mine/message_list")
class MessageListActivity : BaseActivity<ActivityMessageListBinding>() {
    private val viewModel by lazy { MessageListViewModel(this) }
    private var page: Int = 1
    /**
     * Created in initView. initData dereferences it with !!, so initView must run first.
     */
    private var adapter: MessageListAdapter? = null

    override fun getContentViewLayoutID(): Int = R.layout.activity_message_list

    override fun initData() {
        // A logged-out user triggers no request, and no result binding is set up.
        if (!UserUtils.judgeLogin()) return
        adapter?.showBroccoli()
        viewModel.messageList(1)
        mBinding?.apply {
            // The last lambda sets page to one past viewModel.page; for example, once
            // viewModel.page is 2, the next load-more asks for page 3.
            refreshLayout.flowRequest(
                this@MessageListActivity,
                { viewModel.page },
                viewModel.listData,
                adapter!!,
                { page = viewModel.page + 1 },
                notDataEmptyImg = R.drawable.ic_empty_no_message,
                notDataEmptyMsg = getString(R.string.empty_no_message),
                isShowEmptyBack = false,
                rootView = emptyLayout
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = MessageListAdapter()
        mBinding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@MessageListActivity)
            recyclerView.adapter = adapter
            refreshLayout.apply {
                setOnRefreshListener {
                    adapter?.removeAllHeaderView()
                    // Refresh clears the headers and restarts from page 1; page itself is not
                    // reset here.
                    viewModel.messageList(1)
                }
                setOnLoadMoreListener {
                    adapter?.removeAllFooterView()
                    // Load-more requests page, which only the flowRequest callback advances.
                    viewModel.messageList(page)
                }
            }
        }

    }


}

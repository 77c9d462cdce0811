/*
 * Shows paged course results for a keyword in a refreshable list. setSearchStr stores the keyword,
 * shows the adapter's placeholder state and asks the view model for page 1. Pull-to-refresh also
 * asks for page 1, while load-more asks for the page kept in the local page field. Results arrive
 * through viewModel.listData, which flowRequest in initData wires to the list.
 */
package com.renvabex.index.page.serach.serach_history

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.page.BaseFragment
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.index.R
import com.renvabex.index.page.serach.serach_history.search_result.SearchResultAdapter
import com.renvabex.widget.view.flowRequest
import com.renvabex.widget.view.hideEmpty
import com.renvabex.index.databinding.FragmentSearchResultBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@ExperimentalStdlibApi
@FlowPreview
class SearchResultFragment : BaseFragment<FragmentSearchResultBinding>() {

    private var adapter: SearchResultAdapter? = null

    private var keywords: String? = null

    private var page = 1

    private val viewModel: SearchResultViewModel by lazy { SearchResultViewModel(this) }

    override fun getContentViewLayoutID() = R.layout.fragment_search_result

    override fun initData() {
        mBinding?.refreshLayout?.flowRequest(
            this,
            { viewModel.page },
            viewModel.listData,
            adapter!!,
            {
                //成功回调
                page = viewModel.page
                // Points page one past the page just loaded: after page 2 arrives, viewModel.page
                // is 2 and the next load-more asks for 3.
                page++
            },
            notDataEmptyImg = R.drawable.ic_empty_search,
            notDataEmptyMsg = getString(R.string.empty_no_search),
            isShowEmptyBack = false
        )
    }

    override fun initView(bundle: Bundle?) {
        adapter = SearchResultAdapter()
        adapter?.setSearchStr(keywords.isJudgeNull())
        mBinding?.let {
            it.rvSearchResult.layoutManager = LinearLayoutManager(context)
            it.rvSearchResult.adapter = adapter
            it.refreshLayout.setOnRefreshListener {
                adapter?.removeAllHeaderView()
                // A refresh restarts at page 1, and the success callback then sets page to 2.
                viewModel.searchResult(keywords.isJudgeNull(), 1)
            }
            it.refreshLayout.setOnLoadMoreListener {
                adapter?.removeAllFooterView()
                viewModel.searchResult(keywords.isJudgeNull(), page)
            }
        }
    }

    /**
     * 更新搜索关键字并重新搜索第一页
     */
    fun setSearchStr(searchStr: String) {
        adapter?.setSearchStr(keywords.isJudgeNull())
        mBinding?.rvSearchResult?.adapter = adapter
        keywords = searchStr
        adapter?.setSearchStr(searchStr.isJudgeNull())
        mBinding?.root?.hideEmpty()
        adapter?.showBroccoli()
        viewModel.searchResult(keywords.isJudgeNull(), 1)
    }


    override fun onDestroyView() {

        // Drops the adapter and the listData observers tied to this fragment, so no result is
        // delivered to the destroyed view.
        adapter?.removeAllHeaderView()
        adapter?.removeAllFooterView()
        adapter = null

        viewModel.listData.removeObservers(this)

        super.onDestroyView()
    }
}

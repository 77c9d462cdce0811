/*
 * Shows course suggestions for the text typed into search. The host pushes the text through
 * setSearchContent, which clears the list and asks the view model for page 1. The reply either
 * fills the adapter or shows clSearchContent with the raw text when nothing was found or the
 * request failed. Tapping that panel runs the callback given to setSearchContentListener. The
 * keywords field holds the latest text, and both the calls and their callbacks read it.
 */
package com.renvabex.index.page.serach.serach_history

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.common.page.BaseFragment
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.index.R
import com.renvabex.index.databinding.FragmentSearchThinkBinding

/**
 *@描述 搜索联想页面
 */
class SearchThinkFragment : BaseFragment<FragmentSearchThinkBinding>() {

    /**
     * Created on first use with this fragment as its IBaseView.
     */
    private val viewModel: SearchThinkViewModel by lazy { SearchThinkViewModel(this) }
    /**
     * Set to null in onDestroyView, so late search callbacks reach it through ?. and do nothing.
     */
    private var adapter: SearchThinkAdapter? = null
    private var keywords: String? = null
    /**
     * Defaults to doing nothing until a listener is set.
     */
    private var method: () -> Unit = {}

    override fun getContentViewLayoutID() = R.layout.fragment_search_think

    override fun initView(savedInstanceState: Bundle?) {
        adapter = SearchThinkAdapter()

        mBinding?.run {
            rvSearchThink.layoutManager = LinearLayoutManager(context)
            rvSearchThink.adapter = adapter
            // The lambda reads method when the click happens, so a listener set after initView
            // still takes effect.
            clSearchContent?.onClick { method.invoke() }
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    /**
     * 设置搜索内容
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSearchContent(shareContent: String) {
        // Clears old suggestions at once so they don't stay on screen while the new request runs.
        adapter?.setNewData(arrayListOf())
        keywords = shareContent
        // Replies can arrive out of order. The success callback compares the keyword it was sent
        // with to the latest keywords and drops stale results. The error callback checks the same way.
        viewModel.searchThink(
            this,
            keywords.isJudgeNull(),
            1,
            { it, keyword ->
                if (keyword == keywords) {
                    if (it.data?.items.isVNotEmpty()) {
                        // Set before setNewData so the rows bound next get the highlight.
                        adapter?.setSearchStr(shareContent)
                        adapter?.setNewData(it.data?.items)
                        adapter?.notifyDataSetChanged()
                        mBinding?.clSearchContent?.Gone()
                    } else {
                        // An empty or missing item list shows the panel holding the typed text.
                        mBinding?.clSearchContent?.Visible()
                        mBinding?.tvSearchContent?.text = keywords
                    }
                }
            },
            {
                // Compares the text this call was made with, captured in the closure.
                if (shareContent == keywords) {
                    mBinding?.clSearchContent?.Visible()
                    mBinding?.tvSearchContent?.text = keywords
                }
            })
    }

    fun setSearchContentListener(method: () -> Unit) {
        this.method = method
    }
}

/*
 * Keeps a newest-first list of past search terms in step with a row of clickable history views and
 * with the copy saved under the search-history key. On start the saved list is read back and
 * rebuilt as views. search() drops any duplicate, puts the term at the head of views and list,
 * trims to 30 and saves. Removals go by position, so index i in historyStrs, historyViews and the
 * layout's children must name the same entry.
 */
package com.renvabex.index.page.serach.serach_history

import android.os.Bundle
import androidx.core.view.isVisible
import com.example.common.page.BaseFragment
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.onClick
import com.renvabex.general.data.MVVMConstant
import com.renvabex.index.R
import com.renvabex.widget.view.search_history.SearchHistoryView
import com.renvabex.widget.view.showBtnDialog
import com.renvabex.index.databinding.FragmentSearchHistoryBinding

class SearchHistoryFragment : BaseFragment<FragmentSearchHistoryBinding>() {

    //历史记录
    var historyStrs = arrayListOf<String>()

    //历史记录View
    var historyViews = arrayListOf<SearchHistoryView>()

    //搜索factory
    private var onSearchMethod: (text: String) -> Unit = { _ -> }

    override fun initData() {
        if (MvSaveUtil.isNull(MVVMConstant.SEARCH_HISTORY)) {
            showHistoryView(false)
        } else {
            showHistoryView(true)
            historyStrs =
                MvSaveUtil.getInfo(MVVMConstant.SEARCH_HISTORY, ArrayList::class.java) as ArrayList<String>
            // Walks the saved list from its end because each view is inserted at position 0: saved
            // [c, b, a] adds a, then b, then c, leaving the row as c, b, a, the same order as the
            // list.
            for (index in historyStrs.size - 1 downTo 0) {
                addHistoryView(historyStrs[index])
            }
        }
    }

    override fun getContentViewLayoutID() = R.layout.fragment_search_history

    override fun initView(bundle: Bundle?) {
        mBinding?.ivDeleteHistory?.onClick {
            showBtnDialog(getString(R.string.index_remove_search_history)) {
                it.dismiss()
                // Clears the views, both lists and the saved key together, so later index-based
                // removals start from a matching empty state.
                mBinding?.historyLayout?.removeAllViews()
                historyStrs.clear()
                historyViews.clear()
                showHistoryView(false)
                MvSaveUtil.removeData(MVVMConstant.SEARCH_HISTORY)
            }?.show()
        }
    }

    /**
     * 是否显示历史记录
     * 显示历史记录时隐藏提示文字, 反之显示提示文字
     */
    fun showHistoryView(isVisible: Boolean) {
        if (isVisible) {
            mBinding?.ivDeleteHistory?.Visible()
            mBinding?.historyLayout?.Visible()
            mBinding?.tvHistoryHint?.Gone()
        } else {
            mBinding?.ivDeleteHistory?.Gone()
            mBinding?.historyLayout?.Gone()
            mBinding?.tvHistoryHint?.Visible()
        }
    }

    /**
     * 新增搜索记录
     */
    fun search(text: String) {
        // Order matters: the duplicate goes first so the term is not shown twice, and the view is
        // added before updateSaveData, which may trim the last view to hold the cap.
        deleteRepetition(text)
        addHistoryView(text)
        updateSaveData(text)
    }

    /**
     * 设置点击历史记录时的搜索回调
     */
    fun setSearchMethod(onSearchMethod: (text: String) -> Unit) {
        this.onSearchMethod = onSearchMethod
    }

    /**
     * 更新本地保存数据
     */
    private fun updateSaveData(text: String) {
        historyStrs.add(0, text)
        // Caps the history at 30: a 31st entry drops the oldest string, the last child view and
        // its list entry, leaving 30 of each.
        if (historyStrs.size > 30) {
            historyStrs.removeAt(historyStrs.size - 1)
            mBinding?.historyLayout?.removeViewAt(historyViews.size - 1)
            historyViews.removeAt(historyViews.size - 1)
        }
        MvSaveUtil.saveInfo(MVVMConstant.SEARCH_HISTORY, historyStrs)
    }

    /**
     * 添加历史记录View, 默认在头部插入
     */
    private fun addHistoryView(text: String) {
        val isShow = mBinding?.historyLayout?.isVisible.isJudgeNull()
        if (!isShow) showHistoryView(true)
        mBinding?.historyLayout?.setMargin(DensityUtils.dp2px(16), DensityUtils.dp2px(16))
        val historyView = SearchHistoryView(requireContext(), text)
        // Index 0 keeps the newest entry first, matching historyStrs.add(0, ...) in
        // updateSaveData.
        mBinding?.historyLayout?.addView(historyView, 0)
        historyViews.add(0, historyView)
        historyView.onClick {
            // The callback field is read on each click, so a callback set later through
            // setSearchMethod still applies to existing views.
            onSearchMethod.invoke(text)
        }
    }

    /**
     * 相同历史记录移除
     */
    private fun deleteRepetition(text: String) {
        var location = -1
        for (index in 0 until historyStrs.size) {
            if (historyStrs[index] == text) {
                location = index
                // The same index serves the view list and the layout child, and only the first
                // match is removed.
                historyViews.removeAt(location)
                mBinding?.historyLayout?.removeViewAt(location)
                break
            }
        }
        if (location != -1) historyStrs.removeAt(location)
    }
}

/*
 * Binds a StateLiveData result to a list and a SmartRefreshLayout. A paged response replaces the
 * adapter data on page 1 and is appended on later pages, then the empty view and the load-more
 * state are updated. Errors go through flowError, which picks a full-page network-empty view, an
 * inline retry header or footer, or only a toast, depending on the page and on what the adapter
 * already holds. The IBaseView overload only supplies the owner and root view, while the
 * RecyclerView variant handles an unpaged list and retries through the caller's onRequest.
 */
package com.renvabex.widget.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.example.common.page.IBaseView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.showToast
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.common.widget.BaseMultiItemBrocooliAdapter
import com.renvabex.general.R
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.chad.library.adapter.base.BaseViewHolder

/**
 * getPage is read again inside each callback, so it must return the page the finished request was
 * for. A successful result whose data is not a BasePageResponse skips all list handling and never
 * calls success, though onComplete still closes the indicators.
 */
fun <T, K> SmartRefreshLayout.flowRequestOwner(
    owner: LifecycleOwner,
    getPage: () -> Int,
    liveData: StateLiveData<T>,
    adapter: BaseBroccoliAdapter<K, BaseViewHolder>,
    success: (data: T) -> Unit,
    error: ((code: Int, msg: String) -> Unit)? = null,
    notDataEmptyImg: Int = R.drawable.ic_empty_data,
    notDataEmptyMsg: String = "暂无内容",
    isShowEmpty: Boolean = true,
    isShowEmptyBack: Boolean = true,
    rootView: View?
) {
    liveData.observeState(owner) {
        onSuccess {
            if (it.data is BasePageResponse<*>) {
                val mData: BasePageResponse<K> = it.data as BasePageResponse<K>
                rootView?.hideEmpty()
                // Headers and footers here are the retry views that flowError adds, so clearing
                // them first stops a stale error row from staying above or below fresh data.
                adapter.removeAllFooterView()
                adapter.removeAllHeaderView()
                // Page 1 replaces the list; any other page appends, so with 10 rows loaded and 10
                // new items the adapter ends up holding 20.
                if (getPage() == 1) {
                    adapter.hideBroccoli()
                    adapter.setNewData(mData.items)
                } else {
                    mData.items?.let { adapter.data.addAll(it) }
                }
                adapter.notifyDataSetChanged()
                if (adapter.data.size == 0 && isShowEmpty) {
                    rootView?.showEmptyByText(notDataEmptyImg, notDataEmptyMsg, isShowEmptyBack, 0)
                }
                // Only an exact match with total ends paging: with total 20 and 20 rows loaded,
                // load-more is closed as exhausted, while 19 or 21 rows leave it enabled.
                if (adapter.data.size == mData.total) {
                    finishLoadMoreWithNoMoreData()
                } else {
                    setEnableLoadMore(true)
                }
                success(it.data)
            }
        }
        onError { code, msg ->
            this@flowRequestOwner.flowError(code, msg, getPage, adapter, error, isShowEmpty, isShowEmptyBack, rootView)
        }
        onComplete {
            getPage()
            finishRefresh()
            finishLoadMore()
        }
    }
}

/**
 * Both indicators are closed whichever one is running, and the Broccoli state is only hidden for
 * the first page.
 */
fun <T> SmartRefreshLayout.onComplete(page: Int, adapter: BaseBroccoliAdapter<T, BaseViewHolder>) {
    finishRefresh()
    finishLoadMore()
    if (page == 1) {
        adapter.hideBroccoli()
    }
}

fun <T> SmartRefreshLayout.onError(rootView: View, page: Int, msg: String, adapter: BaseBroccoliAdapter<T, BaseViewHolder>) {
    showToast(msg)
    // The retry view replaces the page only for a first-page failure with nothing real shown yet;
    // the retry hides it again and triggers a refresh, which issues page 1 again.
    if (page == 1 && (adapter.isShowBroccoli || adapter.data.size == 0)){
        rootView.showNetEmpty {
            rootView.hideEmpty()
            autoRefresh()
        }
    }
}


/**
 * rootView defaults to the IBaseView's root, so passing null turns off every empty and error view.
 */
fun <T, K> SmartRefreshLayout.flowRequest(
    iBaseView: IBaseView,
    getPage: () -> Int,
    liveData: StateLiveData<T>,
    adapter: BaseBroccoliAdapter<K, BaseViewHolder>,
    success: (data: T) -> Unit,
    error: ((code: Int, msg: String) -> Unit)? = null,
    notDataEmptyImg: Int = R.drawable.ic_empty_data,
    notDataEmptyMsg: String = "暂无内容",
    isShowEmpty: Boolean = true,
    isShowEmptyBack: Boolean = true,
    rootView: View? = iBaseView.getRootView()
) {
    flowRequestOwner(
        iBaseView.owner,
        getPage,
        liveData,
        adapter,
        success,
        error,
        notDataEmptyImg,
        notDataEmptyMsg,
        isShowEmpty,
        isShowEmptyBack,
        rootView
    )
}


/**
 * Branch order matters: the full-page error needs page 1, a true isJudgeNull() on isShowBroccoli
 * and isShowEmpty; otherwise existing rows get an inline retry, and otherwise an empty list gets
 * the full-page error. With no rows and isShowEmpty false, only the toast and the error callback
 * run.
 */
fun <K> SmartRefreshLayout.flowError(code: Int, msg: String, getPage: () -> Int, adapter: BaseBroccoliAdapter<K, BaseViewHolder>, error: ((code: Int, msg: String) -> Unit)? = null, isShowEmpty: Boolean = true, isShowEmptyBack: Boolean = true, rootView: View?) {
    rootView?.hideEmpty()
    val pages = getPage()
    showToast(msg)
    when {
        pages == 1 && (adapter.isShowBroccoli.isJudgeNull()) && isShowEmpty -> {
            adapter.hideBroccoli()
            Gone()
            rootView?.showNetEmpty(isShowEmptyBack) {
                setEnableRefresh(true)
                Visible()
                rootView?.hideEmpty()
                // The Broccoli state comes back only when no rows remain, and then autoRefresh
                // starts page 1 again.
                if (adapter?.data?.size == 0) {
                    adapter?.showBroccoli()
                }
                autoRefresh()
            }
        }
        adapter.data.size > 0 -> {
            if (pages == 1) {
                // The header is added only when none exists, so repeated page-1 failures leave one
                // retry row.
                if (adapter.headerLayoutCount == 0) {
                    adapter.addNetErrorHeader(context, NetError) {
                        adapter?.removeAllFooterView()
                        adapter?.removeAllHeaderView()
                        autoRefresh()
                    }
                }
            } else if (adapter.footerLayoutCount == 0) {
                // A later page's failure keeps the loaded rows, and its footer retries with
                // autoLoadMore instead of a full refresh.
                adapter.adaNetErrorFooter(context, NetError) {
                    adapter?.removeAllFooterView()
                    adapter?.removeAllHeaderView()
                    autoLoadMore()
                }
            }
        }
        isShowEmpty -> {
            Gone()
            rootView?.showNetEmpty(isShowEmptyBack) {
                setEnableRefresh(true)
                Visible()
                rootView?.hideEmpty()
                if (adapter.data.size == 0)
                    adapter.showBroccoli()
                autoRefresh()
            }
        }
    }
    // The caller's error callback runs after the UI handling in every branch.
    error?.invoke(code, msg)
}

/**
 * Follows the same branch rules as the overload above, applied to the multi-item adapter.
 */
fun SmartRefreshLayout.flowError(code: Int, msg: String, getPage: () -> Int, adapter: BaseMultiItemBrocooliAdapter, error: ((code: Int, msg: String) -> Unit)? = null, isShowEmpty: Boolean = true, isShowEmptyBack: Boolean = true, rootView: View?) {
    rootView?.hideEmpty()
    val pages = getPage()
    showToast(msg)
    when {
        pages == 1 && (adapter.isShowBroccoli.isJudgeNull()) && isShowEmpty -> {
            adapter.hideBroccoli()
            Gone()
            rootView?.showNetEmpty(isShowEmptyBack) {
                setEnableRefresh(true)
                Visible()
                rootView?.hideEmpty()
                if (adapter?.data?.size == 0) {
                    adapter?.showBroccoli()
                }
                autoRefresh()
            }
        }
        adapter.data.size > 0 -> {
            if (pages == 1) {
                if (adapter.headerLayoutCount == 0) {
                    adapter.addNetErrorHeader(context, NetError) {
                        adapter?.removeAllFooterView()
                        adapter?.removeAllHeaderView()
                        autoRefresh()
                    }
                }
            } else if (adapter.footerLayoutCount == 0) {
                adapter.adaNetErrorFooter(context, NetError) {
                    adapter?.removeAllFooterView()
                    adapter?.removeAllHeaderView()
                    autoLoadMore()
                }
            }
        }
        isShowEmpty -> {
            Gone()
            rootView?.showNetEmpty(isShowEmptyBack) {
                setEnableRefresh(true)
                Visible()
                rootView?.hideEmpty()
                if (adapter.data.size == 0)
                    adapter.showBroccoli()
                autoRefresh()
            }
        }
    }
    error?.invoke(code, msg)
}




/**
 * There is no paging and no refresh layout here: each success replaces the whole list.
 */
fun <T> RecyclerView.flowRequest(
    iBaseView: IBaseView,
    liveData: StateLiveData<ArrayList<T>>,
    adapter: BaseBroccoliAdapter<T, BaseViewHolder>,
    success: (data: ArrayList<T>) -> Unit = { },
    onRequest: () -> Unit,
    notDataEmptyImg: Int = R.drawable.ic_empty_data,
    notDataEmptyMsg: String = "暂无内容",
    isShowEmpty: Boolean = true,
    isShowEmptyBack: Boolean = true,
    rootView: View? = iBaseView.getRootView()
) {
    liveData.observeState(iBaseView.owner) {
        onSuccess {
            rootView?.hideEmpty()
            Visible()
            adapter.setNewData(it.data)
            // An empty result shows the empty view, and the list is hidden with Gone().
            if (adapter.data.size == 0 && isShowEmpty) {
                rootView?.showEmptyByText(notDataEmptyImg, notDataEmptyMsg, isShowEmptyBack)
                Gone()
            }
            success(it.data)
        }
        onError { _: Int, msg: String ->
            showToast(msg)
            if (isShowEmpty) {
                // With no refresh layout to trigger, the retry shows the Broccoli state and calls
                // onRequest to reissue the call.
                rootView?.showNetEmpty {
                    rootView.hideEmpty()
                    adapter.showBroccoli()
                    onRequest()
                }
            }
        }
        onComplete {
            // Runs after both success and error, so the Broccoli state never stays shown once a
            // request ends.
            adapter.hideBroccoli()
        }
    }
}

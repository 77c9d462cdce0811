/*
 * Bottom-anchored, full-width dialog that lists a user's grades for one rank id, with
 * pull-to-refresh and load-more paging. initView wires the RecyclerView and refresh layout to
 * UserGradeViewModel, lets flowRequestOwner observe listData on the given lifecycle owner, and
 * fires the first page-1 request. The dialog's own page counter advances only in the success
 * callback, so load-more asks for the page after the last one that loaded. dismiss detaches the
 * observers and drops the owner.
 */
package com.renvabex.course.page.course_learning.user_grade

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvabex.common.utils.ScreenUtils
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.onClick
import com.renvabex.common.widget.dialog.ButtonDialog
import com.renvabex.course.R
import com.renvabex.course.databinding.DialogUserGradeBinding
import com.renvabex.widget.view.flowRequestOwner

class UserGradeDialog(
    context: Context,
    owner: LifecycleOwner,
    rankId: Int
) : ButtonDialog<DialogUserGradeBinding>(context, R.style.DialogCommonStyle) {

    /**
     * Next page to request on load-more. It starts at 1 and becomes viewModel.page + 1 after each
     * successful load, e.g. 2 once page 1 arrives.
     */
    private var page = 1

    private var rankId = 1
    private var adapter: UserGradeAdapter? = null
    private val viewModel: UserGradeViewModel by lazy { UserGradeViewModel() }
    private var owner: LifecycleOwner? = owner

    init {
        // Set before initView because the refresh listener and the first load read this field.
        this.rankId = rankId

        initView()
    }

    @SuppressLint("NewApi")
    private fun initView() {
        // Together with setDimAmount(0f) below, this leaves the content behind the dialog
        // undarkened.
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )

        setCancelable(true)

        adapter = UserGradeAdapter()

        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = adapter

        mBinding?.refreshLayout?.apply {
            // Refresh restarts from page 1 regardless of the current page counter.
            setOnRefreshListener {//刷新监听
                adapter?.removeAllHeaderView()
                viewModel.userGrade(rankId, 1)
            }

            setOnLoadMoreListener {
                adapter?.removeAllFooterView()
                viewModel.userGrade(rankId, page)
            }
        }
        this.owner?.run {
            mBinding?.refreshLayout?.flowRequestOwner(
                owner = this,
                adapter = adapter!!,
                liveData = viewModel.listData,
                getPage = { viewModel.page },
                success = {
                    page = viewModel.page
                    page += 1
                },
                notDataEmptyMsg = getString(R.string.empty_no_data)!!,
                isShowEmptyBack = false,
                rootView = mBinding?.emptyView
            )
        }

        adapter?.showBroccoli()
        viewModel.userGrade(rankId, 1)

        setSetting(-1, Gravity.BOTTOM)

        val layoutParams = window?.attributes

        // Width follows the screen and height fills the window, with the bottom gravity set above.
        layoutParams?.width = ScreenUtils.getScreenWidth(context)

        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT

        window?.attributes = layoutParams

        window?.setDimAmount(0f)

        mBinding?.ivClose?.onClick {
            dismiss()
        }

        mBinding?.btnClose?.onClick {
            dismiss()
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.dialog_user_grade
    }

    override fun dismiss() {
        // Cleared on dismiss so the dialog no longer holds the lifecycle owner; the binding is unbound.
        owner?.let { viewModel.listData.removeObservers(it) }
        owner = null
        mBinding?.unbind()
        super.dismiss()
    }
}

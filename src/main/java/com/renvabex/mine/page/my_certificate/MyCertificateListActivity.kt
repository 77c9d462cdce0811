/*
 * Shows the signed-in user's certificates in a two-column grid under a header with their avatar
 * and a styled count, and turns a chosen certificate into a shareable image. initView must create
 * the adapter and set up the refresh layout before initData runs, because initData passes
 * adapter!! to flowRequest, which fills the list from viewModel.listData and moves the next page
 * number forward. The header is first drawn with a count of zero and drawn again once a non-empty
 * result sets total. A certificate reaches createBitmap from a tapped item or from a certificateId
 * extra, and while the share overlay it opens is visible the back key is blocked.
 */
package com.renvabex.mine.page.my_certificate

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.example.common.page.BaseActivity
import com.example.common.util.image.ImageLoader
import com.example.common.util.image.saveImage.BodyMsgImageUtil
import com.renvabex.common.utils.AnimationHelper
import com.renvabex.common.utils.AnimatorType
import com.renvabex.common.utils.ToastUtil
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.showToast
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.goPage
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.R
import com.renvabex.mine.bean.MyCertificateBean
import com.renvabex.mine.databinding.ActivityMyCertificateListBinding
import com.renvabex.mine.page.my_certificate.my_certificate_list.share_certificate_detail.ShareCertificateImageView
import com.renvabex.share.widget.ShareBean
import com.renvabex.widget.view.flowRequest
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showEmptyByBtn

@Route(path = "/mine/my_certificate_list")
class MyCertificateListActivity : BaseActivity<ActivityMyCertificateListBinding>() {
    //分页页码
    private var page = 1

    //数据总量
    private var total = 0

    //列表适配器
    private var adapter: MyCertificateListAdapter? = null

    private val viewModel by lazy { MyCertificateListViewModel(this) }

    override fun getContentViewLayoutID() = R.layout.activity_my_certificate_list

    override fun initData() {
        //传入证书id时获取证书详情并生成分享图片
        intent.getIntExtra("certificateId", 0).run {
            // getIntExtra returns 0 when the extra is absent, so only a real id starts the detail
            // request, and a null detail result produces no image.
            if (this != 0) {
                viewModel.getCertificateDetail(this) {
                    it?.let {
                        createBitmap(it)
                    }
                }
            }
        }
        //初始化获取到的总数据量
        initUserMedal()
        //显示骨架屏
        adapter?.showBroccoli()
        // The first page is requested directly, and the page is handed to flowRequest as a lambda
        // so its current value is read on demand rather than fixed here.
        viewModel.myCertificateList(1)
        mBinding.refreshLayout.flowRequest(
            this,
            { viewModel.page },
            liveData = viewModel.listData,
            adapter = adapter!!,
            success = {
                //下一次加载的页码
                page = viewModel.page + 1
                if (it?.getTotal() == 0) {
                    // A total of zero replaces the list with an empty state whose button opens the
                    // index page with CLEAR_TOP and SINGLE_TOP, then closes this screen.
                    mBinding.llRoot.hideEmpty()
                    mBinding.llRoot.showEmptyByBtn(
                        R.drawable.ic_empty_no_certificate,
                        getString(R.string.empty_no_certificate),
                        getString(R.string.mine_learning_course_have_certificate),
                        false
                    ) {
                        goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        finish()
                    }
                } else {
                    // With data present, pull-to-refresh is turned off again and the header is
                    // redrawn with the real count.
                    mBinding.refreshLayout.setEnableRefresh(false)
                    total = it?.getTotal().isJudgeNull()
                    initUserMedal()
                }
            },
            notDataEmptyMsg = getString(R.string.empty_no_certificate),
            isShowEmptyBack = false,
            rootView = mBinding.llRoot
        )
    }

    /**
     * 绑定页面所有控件
     */
    override fun initView(savedInstanceState: Bundle?) {
        //初始化adapter
        adapter = MyCertificateListAdapter()
        adapter?.apply {
            //条目点击事件（生成证书分享图片）
            setOnItemClickListener { adapter, view, i ->
                if (adapter?.data?.size.isJudgeNull() > i) {
                    adapter?.data?.get(i)?.let {
                        it as MyCertificateBean
                        createBitmap(it)
                    }
                }
            }
        }
        //初始化recyclerView
        mBinding.recyclerView.apply {
            // Two columns, so certificates are laid out in pairs per row.
            layoutManager = GridLayoutManager(this@MyCertificateListActivity, 2)
            this.adapter = this@MyCertificateListActivity.adapter
        }

        //初始化刷新控件
        mBinding.refreshLayout.apply {
            // Both gestures start disabled; the listeners below only fire once something enables
            // them.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            // A refresh clears header views and reloads page 1, while load-more clears footer
            // views and asks for page, which success set to viewModel.page + 1, for example 2
            // after the first page arrives.
            setOnRefreshListener {
                adapter?.removeAllHeaderView()
                viewModel.myCertificateList(1)
            }
            setOnLoadMoreListener {
                adapter?.removeAllFooterView()
                viewModel.myCertificateList(page)
            }
        }
    }

    /**
     * @Description 初始化头部提示部分
     */
    @SuppressLint("NewApi")
    private fun initUserMedal() {
        //初始化用户信息
        UserUtils.getUserInfoBean()?.let {
            mBinding.ivHead.apply {
                ImageLoader.loadAvator(this, it.avatar)
            }
        }
        // The count is styled from index 3 to 3 plus its digit count, so with total 12 the range
        // is 3 to 5; this relies on the formatted string putting the number at index 3.
        getString(R.string.mine_have_certificate_total_of, total).formatTextSize(
            14,
            3,
            3 + total.toString().length
        )
            ?.formatTextBold(3, 3 + total.toString().length)
            ?.formatTextColor(
                getColor(R.color.text_type_second),
                3,
                3 + total.toString().length
            )
            .run {
                mBinding.tvCertificateTotal.text = this
            }
    }

    /**
     * 返回按钮
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Swallowing back while the share overlay is visible keeps the activity open until the
        // overlay is dismissed.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.llShareContent.visibility == View.VISIBLE) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 创建图片
     */
    private fun createBitmap(bean: MyCertificateBean) {
        //绘制成图片之前显示加载框
        showLoading(true)
        // The loading dialog shown above is hidden as soon as rendering calls back, whether or not
        // an image was produced.
        mBinding.certificateView.createBitmap(bean) { image ->
            hideLoading()
            if (image.isVEmpty()) {
                showToast(getString(R.string.share_image_error))
            } else {
                val shareBean = ShareBean(type = 2, imageBitmap = image)
                val imageView = ShareCertificateImageView(this)
                // The third argument is the save action: it writes the bitmap through
                // BodyMsgImageUtil and shows a confirmation toast.
                mBinding.llShareContent.setContent(shareBean, imageView) {
                    //保存图片
                    BodyMsgImageUtil.saveBitmapMsgImage(this@MyCertificateListActivity, image!!, true)
                    ToastUtil.toast("保存成功")
                }
                mBinding.llShareContent.showBackground()
                //设置分享图片
                image?.let {
                    // The first callback hides the image and then removes the overlay; the second
                    // shows the share view.
                    imageView.setBitmap(it, {
                        imageView.hideImage { mBinding.llShareContent.Gone() }
                    }, {
                        mBinding.llShareContent.showShareView(true)
                    })
                }
                //设置入场动画
                AnimationHelper.run {
                    // The image scales in from 0 to 1 on both axes over 200 ms, with two further
                    // 100 ms steps from 1.05 back to 1 on Y and then X; 300 ms later the
                    // background and the image buttons are shown.
                    imageView.startMyAnimator(
                        AnimatorType.ScaleX,
                        0f, 1f, 200
                    )
                        .with {
                            it.startObjectAnimator(AnimatorType.ScaleY, 0f, 1f, 200)
                        }
                        .before {
                            it.startObjectAnimator(AnimatorType.ScaleY, 1.05f, 1f, 100)
                        }
                        .before {
                            it.startObjectAnimator(AnimatorType.ScaleX, 1.05f, 1f, 100)
                        }
                        .delayMillis(300) {
                            mBinding.llShareContent.showBackground()
                            imageView.showBtn()
                        }
                        .start()
                }
                // The overlay is made visible only after its content, bitmap and animation are set
                // up.
                mBinding.llShareContent.Visible()
                //监听dialog隐藏，隐藏图片
                mBinding.llShareContent.setDismissListener {
                    imageView.hideImage(it)
                }
            }
        }
    }
}

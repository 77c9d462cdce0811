/*
 * Shows the user's medal screen: a header with the avatar and medal count, a non-looping banner of
 * upcoming medals, and a three-column grid of earned medals. initData draws the header once before
 * any list exists, then fetches the list through the view model. On success the result is stored
 * in myMedalListBean and the header, banner and grid are rebuilt from it; on failure a
 * network-empty view offers a retry. The share menu renders the list into a bitmap and shows it in
 * an animated share panel, which swallows the back key while visible and can save the image.
 */
package com.renvabex.mine.page.my_medal.my_meda_list

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.example.common.page.BaseActivity
import com.example.common.util.image.ImageLoader
import com.example.common.util.image.saveImage.BodyMsgImageUtil
import com.renvabex.common.utils.AnimationHelper
import com.renvabex.common.utils.AnimatorType
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.ToastUtil
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextColor
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.R
import com.renvabex.mine.bean.MyMedalListBean
import com.renvabex.mine.page.my_medal.my_meda_list.share_medal_list.ShareMedalImageView
import com.renvabex.reusemodule.bean.MyMedalBean
import com.renvabex.share.widget.ShareBean
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showNetEmpty
import com.youth.banner.indicator.CircleIndicator

import com.renvabex.mine.databinding.ActivityMyMedalBinding

@Route(path = "/mine/my_medal")
class MyMedalActivity : BaseActivity<ActivityMyMedalBinding>() {

    private val viewModel by lazy { MyMedalViewModel(this) }

    private var adapter: MyMedalAdapter? = null
    /**
     * Cached path of the saved share image; together with isSaveImage it makes saveImage write the
     * file at most once per activity instance.
     */
    var filePath: String = ""
    var isSaveImage: Boolean = false


    /**
     * Stays null until the first successful fetch; the grid only receives items after this is set,
     * so the item-click handler's non-null assertion relies on that order.
     */
    var myMedalListBean: MyMedalListBean<MyMedalBean>? = null

    override fun getContentViewLayoutID(): Int = R.layout.activity_my_medal

    /**
     * The header is drawn before the request so the avatar appears at once; it is redrawn when the
     * data arrives.
     */
    override fun initData() {
        initUserMedal()
        getMedalData()
    }

    /**
     * The success callback stores the bean before refreshing, because all three init methods read
     * it rather than taking a parameter.
     */
    fun getMedalData() {
        viewModel.myMedalList({
            myMedalListBean = it
            initUserMedal()
            initBanner()
            initMyMedal()
        }, { _, _ ->
            mBinding.llRoot.showNetEmpty(false, 0) {
                // The retry hides the empty view and calls getMedalData again, so every failure
                // shows a fresh retry view.
                mBinding.llRoot.hideEmpty()
                getMedalData()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {

        adapter = MyMedalAdapter()
        mBinding.rvMedal.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvMedal.adapter = adapter

        adapter?.setOnItemChildClickListener { _, _, position ->
            goPage("/mine/mdeal_detail") {
                // Passes the whole list plus the tapped position, so the detail page can page
                // through all medals starting from the tapped one.
                it.extras.putSerializable("bean", myMedalListBean!!.getItems() as ArrayList<MyMedalBean>)
                it.extras.putInt("selectPosition", position)
            }
        }

        mBinding.titleBar.getMBinding()?.tvMenuRight?.onClick {
            showLoading(true)
            mBinding.shareMedalListView.createBitmap(myMedalListBean?.getItems() as ArrayList<MyMedalBean>?) { mbitmap ->
                hideLoading()
                // An empty bitmap stops here, before the non-null assertions below can run.
                if (mbitmap.isVEmpty()) {
                    showToast(getString(R.string.share_image_error))
                    return@createBitmap
                }
                val shareBean: ShareBean = ShareBean(type = 2, imageBitmap = mbitmap)
                //分享弹窗的内容
                val myShareImage = ShareMedalImageView(this@MyMedalActivity)
                mBinding.llShareContent.setContent(shareBean, myShareImage) {
                    // Saving reuses the same bitmap that is shown in the panel.
                    saveImage(mbitmap!!)
                }
                myShareImage.setBitmap(mbitmap!!)
                mBinding.llShareContent.Visible()
                mBinding.llShareContent.showShareView(true)
                //弹窗动画
                AnimationHelper.run {
                    // Scales X and Y to 1.05 over 200 ms, then back to 1.0 over 100 ms, giving a
                    // slight overshoot; the backdrop appears after 150 ms.
                    myShareImage.startMyAnimator(AnimatorType.ScaleX, 0.0f, 1.05f, 200L)
                        .with { it.startObjectAnimator(AnimatorType.ScaleY, 0.0f, 1.05f, 200L) }
                        .before { it.startObjectAnimator(AnimatorType.ScaleY, 1.05f, 1.0f, 100L) }
                        .before { it.startObjectAnimator(AnimatorType.ScaleX, 1.05f, 1.0f, 100L) }
                        .delayMillis(150L) { mBinding.llShareContent.showBackground() }
                        .start()
                }
                // Shrink and fade the image out before the dialog is dismissed
                mBinding.llShareContent.setDismissListener { dismiss ->
                    AnimationHelper.run {
                        // X, Y and alpha all shrink to zero over 250 ms, and dismiss runs after
                        // the same 250 ms so the panel closes only once the animation ends.
                        myShareImage.startMyAnimator(AnimatorType.ScaleX, 1.0f, 0.0f, 250L)
                            .with { it.startObjectAnimator(AnimatorType.ScaleY, 1.0f, 0.0f, 250L) }
                            .with { it.startObjectAnimator(AnimatorType.ALPHA, 1.0f, 0.0f, 250L) }
                            .delayMillis(250L) { dismiss() }
                            .start()
                    }
                }
            }
        }

        mBinding.btnGoLearning.onClick {
            // Clear-top plus single-top returns to an existing index screen instead of stacking a
            // new one; this activity then finishes itself.
            goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            finish()
        }

    }


    private fun initBanner() {
        // The banner holds zero to two items: the next study-time medal and the next medal of the
        // other kind, each added only when present.
        mBinding.llNextMedal.Visible()
        val datas = ArrayList<MyMedalBean>()
        if (myMedalListBean != null) {
            myMedalListBean?.nextStudyTimeMedal?.let { datas.add(it) }
            myMedalListBean?.nextLxStudyMedal?.let { datas.add(it) }
        }
        mBinding.bannerNextMedal.setAdapter(NextMedalAdapter(datas))
            ?.addBannerLifecycleObserver(this)
            ?.isAutoLoop(false)
            ?.setIndicator(CircleIndicator(this))
            ?.setIndicatorSpace(DensityUtils.dp2px(9))
            ?.setIndicatorSelectedColor(Color.parseColor("#FF7718"))
            ?.setIndicatorNormalColor(Color.parseColor("#80858D"))
            ?.setIndicatorWidth(DensityUtils.dp2px(6), DensityUtils.dp2px(8))
    }

    private fun initMyMedal() {
        // The grid and the share menu appear only for a non-empty list, so sharing is never
        // offered with no medals.
        if (myMedalListBean?.getItems().isVNotEmpty()) {
            mBinding.llList.Visible()
            adapter?.setNewData(myMedalListBean?.getItems()!!)
            mBinding.titleBar.setMenuRightVisibility(View.VISIBLE)
            mBinding.titleBar.setMenuRightImg(R.drawable.ic_share_black)
        }
    }


    private fun initUserMedal() {

        val userBean = UserUtils.getUserInfoBean()
        userBean?.let {
            ImageLoader.loadAvator(mBinding.ivHead, it.avatar)
        }

        // The span offsets assume the formatted count starts at character 4 of the string; for a
        // count of 12, characters 4 to 6 become larger, bold and orange.
        val userMedalNum = myMedalListBean?.getItems()?.size.isJudgeNull()
        val medalStr =
            getString(R.string.mine_have_got_total_of_medal, userMedalNum)
                .formatTextSize(14, 4, 4 + userMedalNum.toString().length)
                ?.formatTextBold(4, 4 + userMedalNum.toString().length)
                ?.formatTextColor(
                    Color.parseColor("#FF7718"),
                    4,
                    4 + userMedalNum.toString().length
                )
        mBinding.tvMedalCount.text = medalStr
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the share panel is visible, the back key is consumed and ignored, so the activity
        // is not closed behind the panel.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.llShareContent.visibility == View.VISIBLE) {
            return true // 返回 true 表示事件已经被消耗，不需要再向上传递
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy so it stops before the activity tears
        // down.
        mBinding.bannerNextMedal.destroy()
        super.onDestroy()
    }

    fun saveImage(bitmap: Bitmap) {
        if (!isSaveImage) {
            if (filePath.isEmpty()) {
                // The file is written only when no path is cached yet; the success toast is shown
                // on every call.
                filePath = BodyMsgImageUtil.saveBitmapMsgImage(this, bitmap, true)
            }
            isSaveImage = true
        }
        ToastUtil.toast("保存成功")
    }

}

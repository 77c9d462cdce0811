/*
 * Shows the medals passed in through the intent as a swipeable gallery, with a "current/total"
 * counter in the title bar, and lets the user share the medal on screen as an image. initData
 * reads the list and the starting index and then builds the banner. The page-change listener keeps
 * selectPosition up to date, and the share button reads it to choose which medal to draw. Sharing
 * opens an overlay that animates in and animates out before it closes. The back key does nothing
 * while that overlay is showing.
 */
package com.renvabex.mine.page.my_medal

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.example.common.page.BaseActivity
import com.example.common.util.image.saveImage.BodyMsgImageUtil
import com.renvabex.common.utils.AnimationHelper
import com.renvabex.common.utils.AnimatorType
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.ToastUtil
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.mine.R
import com.renvabex.mine.page.my_medal.medal_detail.MedalDetailAdapter
import com.renvabex.mine.page.my_medal.my_meda_list.share_medal_list.ShareMedalImageView
import com.renvabex.reusemodule.bean.MyMedalBean
import com.renvabex.share.widget.ShareBean
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.renvabex.mine.databinding.ActivityMedalDetailBinding

@Route(path = "/mine/mdeal_detail")
class MedalDetailActivity: BaseActivity<ActivityMedalDetailBinding>(){
    /**
     * Index of the medal on screen. It starts from the "selectPosition" extra, is updated on every
     * page change and tells the share button which list item to draw.
     */
    private var selectPosition: Int = 0
    private var myMedalListBean: ArrayList<MyMedalBean>? =null
    override fun getContentViewLayoutID(): Int = R.layout.activity_medal_detail

    override fun initData() {
        myMedalListBean = intent.getSerializableExtra("bean") as ArrayList<MyMedalBean>
        selectPosition = intent.getIntExtra("selectPosition",0)
        // The banner is built only when the list extra is non-null. If it is null, the page shows
        // no gallery and no counter.
        myMedalListBean?.let {
            initBanner()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnShare.onClick {
            // Draws the selected medal into a bitmap off-screen and passes the result to the
            // callback. An empty result shows an error toast instead of opening the share overlay.
            mBinding.shareMedalDetailView.createBitmap(myMedalListBean?.get(selectPosition)!!){
                if (isVEmpty(it)){
                    showToast(getString(R.string.share_image_error))
                }else{
                    val shareData = ShareBean(2, imageBitmap = it)
                    val view = ShareMedalImageView(this@MedalDetailActivity)
                    mBinding.shareContentView.setContent(
                        shareData,view
                    ){
                        // The overlay's save action writes the same bitmap through
                        // BodyMsgImageUtil and then confirms with a toast.
                        BodyMsgImageUtil.saveBitmapMsgImage(this@MedalDetailActivity,it!!,true)
                        ToastUtil.toast("保存成功")
                    }
                    view.setBitmap(it!!)
                    mBinding.shareContentView.Visible()

                    mBinding.shareContentView.showShareView(true)

                    // Entrance sequence: the preview scales from 0 to 1 on both axes over 200 ms.
                    // It then settles from 1.05 back to 1, first on Y and then on X, for 100 ms
                    // each. A step delayed by 150 ms shows the overlay background.
                    AnimationHelper.start(AnimationHelper.delayMillis(AnimationHelper.before (AnimationHelper.before(AnimationHelper.with(AnimationHelper.startMyAnimator(view, AnimatorType.ScaleX, 0f, 1f, 200)) {
                        AnimationHelper.startObjectAnimator(it, AnimatorType.ScaleY, 0f, 1f, 200)
                    }) {
                        AnimationHelper.startObjectAnimator(it, AnimatorType.ScaleY, 1.05f, 1f, 100)
                    }) {
                        AnimationHelper.startObjectAnimator(it, AnimatorType.ScaleX, 1.05f, 1f, 100)
                    },150){
                        mBinding.shareContentView.showBackground()
                    })

                    // On dismiss, the preview shrinks to 0 and fades out over 250 ms. After a 250
                    // ms delay the listener's own callback is invoked, so the overlay finishes
                    // closing only after the animation.
                    mBinding.shareContentView.setDismissListener {
                        AnimationHelper.start(AnimationHelper.delayMillis(AnimationHelper.with(AnimationHelper.with(AnimationHelper.startMyAnimator(view, AnimatorType.ScaleX, 1f, 0f, 250)) {
                            AnimationHelper.startObjectAnimator(it, AnimatorType.ScaleY, 1f, 0f, 250)
                        }) {
                            AnimationHelper.startObjectAnimator(it, AnimatorType.ALPHA, 1f, 0f, 250)
                        },250) {
                            it.invoke()
                        })
                    }
                }


            }
        }
    }
    private fun initBanner(){
        mBinding.titleBar.setMenuRightVisibility(View.VISIBLE)
        // The counter always starts as "1/size", whatever selectPosition is.
        mBinding.titleBar.setMenuRightText("1/"+myMedalListBean?.size.isJudgeNull())
        mBinding.titleBar.setMenuRightTextColor(Color.parseColor("#FF7718"))
        mBinding.banner.setAdapter(MedalDetailAdapter(myMedalListBean!!))
            ?.addBannerLifecycleObserver(this)
            ?.setBannerGalleryEffect(32, 0, 0.8f)
            ?.isAutoLoop(false)
            ?.setIndicator(CircleIndicator(this))
            ?.setIndicatorSpace(DensityUtils.dp2px(0))
            ?.setIndicatorSelectedColor(Color.parseColor("#FFD91C"))
            ?.setIndicatorNormalColor(Color.parseColor("#CCCCCC"))
            ?.setIndicatorWidth(DensityUtils.dp2px(0), DensityUtils.dp2px(0))
        // Only onPageSelected does any work. It stores the new index and rewrites the counter.
        mBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectPosition = position
                // Positions are 0-based, so for five medals, position 2 shows "3/5".
                mBinding.titleBar.setMenuRightText("${position+1}/"+myMedalListBean?.size.isJudgeNull())
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Moves to the passed-in index. The value given is selectPosition plus one, so index 2 is
        // sent as 3.
        mBinding.banner.setCurrentItem(selectPosition+1)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            // Back presses are consumed while the share overlay is visible, so the overlay has to
            // be closed through its own dismiss path.
            if (mBinding.shareContentView.visibility==View.VISIBLE){
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onDestroy() {
        // The banner is torn down before the base class finishes destroying the activity.
        mBinding.banner.destroy()
        super.onDestroy()
    }
}

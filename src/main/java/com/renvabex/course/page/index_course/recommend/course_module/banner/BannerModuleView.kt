/*
 * Shows a carousel of ad images in the course page, visible only when the given course count
 * reports banner items. setCourseCountBean drives the flow: it shows the layout, builds the
 * adapter and indicator once in initBanner, then asks AdViewModel for the ads at the banner
 * position. Until a reply arrives, one empty slide shows a Broccoli loading placeholder;
 * hideBrocooli removes the placeholders on either reply, and the layout is hidden on error or an
 * empty list. Detaching releases the adapter, banner, view model and binding.
 */
package com.renvabex.course.page.index_course.recommend.course_module.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.example.common.page.CommonActivity
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.startBroccoli
import com.renvabex.course.R
import com.renvabex.course.bean.GetCourseDataCountBean
import com.renvabex.course.databinding.LayoutBannerBinding
import com.renvabex.reusemodule.bean.AdBean
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.viewModel.ad.AdViewModel
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import me.samlss.broccoli.Broccoli

class BannerModuleView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    var mBinding: LayoutBannerBinding? = null
    private var adViewModel: AdViewModel? = null
    var bannerAdapter: BannerImageAdapter<AdBean>? = null
    /**
     * Keyed by slide item view, so binding the same view again reuses its Broccoli rather than
     * creating a new one.
     */
    private val mViewPlaceholderManager = HashMap<View?, Broccoli>()
    init {
        initView()
    }

    /**
     * 获取banner数据
     */
    private fun getBannerData() {
        // Both callbacks first clear the loading placeholders; the error callback ignores code and
        // msg and just hides the banner.
        adViewModel?.getAdList(ReuseConstant.AD_POSITION_BANNER, { code: Int, msg: String ->
            hideBrocooli()
            mBinding?.bannerLayout?.Gone()
        }, { adList: ArrayList<AdBean> ->
            hideBrocooli()
            // After hideBrocooli has emptied the adapter, a non-empty list replaces the data; an
            // empty list hides the banner.
            if(adList.isVNotEmpty()){
                mBinding?.bannerLayout?.Visible()
                bannerAdapter?.setDatas(adList)
                bannerAdapter?.notifyDataSetChanged()
            }else{
                mBinding?.bannerLayout?.Gone()
            }
        })
    }

    private fun hideBrocooli(){
        for (mPlaceholder in mViewPlaceholderManager.values) {
            mPlaceholder.removeAllPlaceholders()
        }
        mViewPlaceholderManager.clear()
        // Also drops the single null placeholder slide, so it is not bound again once the real ads
        // arrive.
        bannerAdapter?.setDatas(arrayListOf())
        bannerAdapter?.notifyDataSetChanged()
    }

    private fun initBanner() {
        // Acts as a run-once guard, so later setCourseCountBean calls reuse the existing adapter
        // and view model.
        if(adViewModel.isVNotEmpty()){
            return
        }
        // The cast assumes the view sits inside a CommonActivity; any other context throws
        // ClassCastException.
        adViewModel = AdViewModel(context as CommonActivity)

        val adBeans = arrayListOf<AdBean?>()
        // One null entry gives the banner a single slide to bind, which onBindView turns into the
        // loading placeholder.
        adBeans.add(null)
        bannerAdapter = object : BannerImageAdapter<AdBean>(adBeans) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: AdBean?,
                position: Int,
                size: Int,
            ) {
                // An empty item shows a loading placeholder until the data arrives
                if(data.isVEmpty()){
                    val view = holder?.itemView
                    var mPlaceholder = mViewPlaceholderManager[view]
                    if (null == mPlaceholder) {
                        mPlaceholder = Broccoli()
                        mViewPlaceholderManager[view] = mPlaceholder
                    }
                    holder?.itemView?.startBroccoli(mPlaceholder)
                    mPlaceholder.show()
                    return
                }

                // Treats the item view as an ImageView and draws the image with a corner radius of
                // 6; isJudgeNull turns a null img into a usable value.
                ImageLoader.loadRound(
                        holder?.itemView as ImageView, data?.img.isJudgeNull(), 6f)
                if (data?.url.isVNotEmpty()) {
                    holder?.itemView?.onClick {
                        goPage("/reuse/webview") { route ->
                            route.extras.putString("title", "")
                            route.extras.putString("url", data?.url.isJudgeNull())
                        }
                    }
                } else {
                    // Removes any earlier click listener, so a reused item view with no url does
                    // not open the previous item's page.
                    holder?.itemView?.setOnClickListener(null)
                }
            }
        }

        mBinding?.banner?.apply {
            adapter = bannerAdapter
            indicator = CircleIndicator(this@BannerModuleView.context)
            setIndicatorSpace(DensityUtils.dp2px(9))
            setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
            setIndicatorNormalColor(Color.parseColor("#ccffffff"))
            setIndicatorWidth(DensityUtils.dp2px(6), DensityUtils.dp2px(8))
        }


    }


    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_banner, this, true)
    }

    override fun onDetachedFromWindow() {
        hideBrocooli()
        bannerAdapter = null
        // hideBrocooli runs before the adapter is set to null because it calls setDatas on that
        // adapter.
        mBinding?.banner?.destroy()
        adViewModel = null
        mBinding?.unbind()
        mBinding = null
        super.onDetachedFromWindow()
    }

    /**
     * 设置课程数量
     */
    fun setCourseCountBean(getCourseDataCountBean: GetCourseDataCountBean){
        // A count of zero or less hides the banner, and no ad request is made.
        if(getCourseDataCountBean.bannerCount > 0){

            mBinding?.bannerLayout?.Visible()
            initBanner()
            getBannerData()

        }else{
            mBinding?.bannerLayout?.Gone()

        }
    }

 }

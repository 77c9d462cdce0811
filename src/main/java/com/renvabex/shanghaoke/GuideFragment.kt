/*
 * Shows one guide page: a background image, a text image loaded through ImageLoader, and a dot
 * indicator that highlights the page's position. The three constructor values are written to the
 * saved state under "guide" and read back in onCreate. Position 2 shows the start button and hides
 * the indicator. Tapping the button saves false under FIRST_OPEN plus the app version name and
 * routes to "/index/index".
 */
package com.renvabex.shanghaoke

import android.os.Bundle
import android.widget.ImageView
import com.renvabex.shanghaoke.databinding.FragmentGuideBinding
import com.example.common.page.BaseFragment
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.AppUtils
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.general.data.MVVMConstant

class GuideFragment(private var drawableResource: Int = 0, private var textResource: Int = 0, private var position: Int = 0) :
    BaseFragment<FragmentGuideBinding>() {

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_guide
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 系统重建的页面由无参构造创建，图片和位置从保存的状态取回
        savedInstanceState?.getIntArray("guide")?.let {
            drawableResource = it[0]
            textResource = it[1]
            position = it[2]
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding?.btnGuideStart?.onClick {
            // Because the key includes versionName, the flag is stored separately for each app
            // version.
            MvSaveUtil.saveData(MVVMConstant.FIRST_OPEN + AppUtils.versionName, false)
            goPage("/index/index")
        }
    }

    override fun initData() {
        // Any position outside 0 to 2 highlights no dot and changes neither the button nor the
        // indicator.
        when (position) {
            0 -> {
                selectDot(mBinding?.ivGuideDot1)
            }
            1 -> {
                selectDot(mBinding?.ivGuideDot2)
            }
            2 -> {
                selectDot(mBinding?.ivGuideDot3)
                mBinding?.btnGuideStart?.Visible()
                mBinding?.clGuideIndicator?.Gone()
            }
        }
        mBinding?.ivGuideImage?.setImageResource(drawableResource)
        // The !! throws if the binding or its text image view is null at this point.
        ImageLoader.load(mBinding?.ivGudieText!!, textResource)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray("guide", intArrayOf(drawableResource, textResource, position))
    }

    private fun selectDot(imageView: ImageView?) {
        // Sets only the selected drawable; the other dots keep whatever image the layout gives
        // them.
        imageView?.setImageResource(R.drawable.background_splash_dot_select)
    }
}

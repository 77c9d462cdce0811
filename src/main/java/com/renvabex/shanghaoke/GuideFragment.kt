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

    override fun initView(savedInstanceState: Bundle?) {
        mBinding?.btnGuideStart?.onClick {
            // The key includes the version name, so the saved flag applies only to the current
            // version.
            MvSaveUtil.saveData(MVVMConstant.FIRST_OPEN + AppUtils.versionName, false)
            goPage("/index/index")
        }
    }

    override fun initData() {
        when (position) {
            0 -> {
                selectDot(mBinding?.ivGuideDot1)
            }
            1 -> {
                selectDot(mBinding?.ivGuideDot2)
            }
            // The last page swaps the dot indicator for the start button. Any position outside 0–2
            // selects no dot.
            2 -> {
                selectDot(mBinding?.ivGuideDot3)
                mBinding?.btnGuideStart?.Visible()
                mBinding?.clGuideIndicator?.Gone()
            }
        }
        mBinding?.ivGuideImage?.setImageResource(drawableResource)
        // The non-null assertion throws if the binding is not yet set.
        ImageLoader.load(mBinding?.ivGudieText!!, textResource)
    }

    private fun selectDot(imageView: ImageView?) {
        imageView?.setImageResource(R.drawable.background_splash_dot_select)
    }
}

/*
 * Hosts the three guide pages in a ViewPager. initData builds one GuideFragment per page, each
 * with a background image, a text image and its index from 0 to 2, then hands the list to
 * ViewFragmentAdapter.
 */
package com.renvabex.shanghaoke

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.renvabex.shanghaoke.databinding.ActivityGuideBinding
import com.example.common.page.BaseActivity
import com.renvabex.widget.adapter.ViewFragmentAdapter

@Route(path = "/app/guide")
class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    /**
     * Filled only in initData; each further call would append another three pages.
     */
    private val fragmentList: ArrayList<Fragment> by lazy { ArrayList<Fragment>() }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_guide
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        fragmentList.add(GuideFragment(R.drawable.background_splash_first_image,
            R.drawable.background_splash_first_text, 0));
        fragmentList.add(GuideFragment(R.drawable.background_splash_second_image,
            R.drawable.background_splash_second_text, 1));
        // The third argument is the page index, and GuideFragment shows the start button only for
        // index 2, so the last page must keep that value.
        fragmentList.add(GuideFragment(R.drawable.background_splash_third_image,
            R.drawable.background_splash_third_text, 2));
        val adapter = ViewFragmentAdapter(supportFragmentManager, fragmentList, null)
        mBinding.viewPager.adapter = adapter
    }
}

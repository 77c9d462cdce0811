/*
 * Acts as a launcher screen for the mine module: when data setup starts it waits for app
 * initialization, then opens the /mine/feedback route and closes itself.
 */
package com.renvabex.mine.page

import android.os.Bundle
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.goPage
import com.renvabex.general.app.Initialization
import com.renvabex.mine.R
import com.renvabex.reusemodule.databinding.ActivityModuleStartIndexBinding

class MineModuleStartActivity : BaseActivity<ActivityModuleStartIndexBinding>() {

    private fun goCourseDetail() {
        // Wait off the main thread until app initialization has finished before routing on
        Initialization.runAfterInit(this) {
            goPage("/mine/feedback")
            // Finishing removes this launcher from the back stack, so going back from feedback
            // does not land here.
            finish()
        }
    }
    override fun getContentViewLayoutID(): Int = R.layout.activity_module_start_index

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        goCourseDetail()
    }
}

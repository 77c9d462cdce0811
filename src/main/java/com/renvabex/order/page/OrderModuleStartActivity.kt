package com.renvabex.order.page

import android.content.Intent
import android.os.Bundle

import com.example.common.page.BaseActivity
import com.renvabex.common.utils.goPage
import com.renvabex.general.app.Initialization
import com.renvabex.reusemodule.R

import com.renvabex.reusemodule.databinding.ActivityModuleStartIndexBinding

class OrderModuleStartActivity : BaseActivity<ActivityModuleStartIndexBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_module_start_index
    }

    override fun initData() {
        go()
    }

    private fun go() {
        Thread {
            try {
                // Blocks the waiting thread until the Initialization latch opens, so the account
                // page opens only after app setup. If the wait throws, the page opens anyway.
                Initialization.countDownLatch.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            runOnUiThread {
                if (isFinishing || isDestroyed) return@runOnUiThread
                goPage("/order/my_account", Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Finishing here keeps this launcher page out of the back stack.
                finish()
            }
        }.start()
    }
}

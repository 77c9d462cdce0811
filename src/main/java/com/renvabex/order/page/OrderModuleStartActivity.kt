/*
 * Acts as an entry screen with no UI of its own. When data init starts, it waits for app setup,
 * routes to the account page and then closes itself.
 */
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
        // The account page opens only after app setup, waited for off the main thread.
        Initialization.runAfterInit(this) {
            // CLEAR_TOP with SINGLE_TOP reuses an existing account page and drops any screens
            // above it, instead of stacking a second copy; finish() then keeps this entry screen
            // out of the back stack.
            goPage("/order/my_account", Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            finish()
        }
    }
}

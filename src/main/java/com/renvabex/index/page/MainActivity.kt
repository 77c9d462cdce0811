/*
 * Hosts two bottom-tab screens in one container, creating each fragment on its first selection and
 * afterwards only hiding and showing them in a single transaction. Tab selection, onNewIntent and
 * initView all go through switchFragment, which records curIndex. onSaveInstanceState writes
 * curIndex and the added fragments into the bundle, and initView reads them back before the first
 * switch, so recreated fragments are reused rather than added a second time. Events reaching
 * handleLiveEventBus set isSurpass and indexSelectPosition, and these two flags together with the
 * current tab decide whether llTop is made Visible or Gone.
 */
package com.renvabex.index.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.common.page.CurrentActivityCallback
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.renvabex.common.page.tab.BaseTabActivity
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.common.utils.NotificationHelper
import com.renvabex.common.utils.SystemUtils
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.general.data.MVVMConstant
import com.renvabex.general.utils.AppCrashUtil
import com.renvabex.general.utils.PushClickHelper
import com.renvabex.index.R
import com.renvabex.index.databinding.ActivityMainBinding
import com.renvabex.index.page.index.IndexFragment
import com.renvabex.index.page.mine.MineFragment
import com.renvabex.reusemodule.page.update_dialog.UpdateVersionViewModel
import com.renvabex.widget.view.showBtnDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/index/index")
class MainActivity : BaseTabActivity<ActivityMainBinding>() {
    //注意存入缓存的tag不要重复
    val TAG_HOME = "TAG_HOME"
    val TAG_MINE = "TAG_MINE"

    /**
     * Null until that tab is first selected or restored; switchFragment uses null to choose
     * between add and show.
     */
    private var homeFragment: IndexFragment? = null
    private var mineFragment: MineFragment? = null

    private val updateViewModel: UpdateVersionViewModel by lazy {
        UpdateVersionViewModel(this)
    }

    /**
     * Index last passed to switchFragment (0 home, 1 mine), saved under TO_INDEX_CURRENT.
     */
    private var curIndex = 0
    /**
     * Position reported by INDEX_SWITCHOVER events; the home tab shows llTop only while this is 0.
     */
    private var indexSelectPosition = 0
    private var isSurpass = false//跳过

    /**
     * Hides every fragment that exists, so the one shown or added next is the only visible one.
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        homeFragment?.apply { transaction.hide(this) }
        mineFragment?.apply { transaction.hide(this) }
    }

    /** 恢复界面 */
    private fun restoreFragment(savedInstanceState: Bundle?) {
        // The FragmentManager re-attaches fragments on recreation, so without these lookups
        // switchFragment would add a second instance beside the restored one.
        savedInstanceState?.apply {
            homeFragment = supportFragmentManager.getFragment(this, TAG_HOME) as? IndexFragment
            mineFragment = supportFragmentManager.getFragment(this, TAG_MINE) as? MineFragment
        }

    }

    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * show the hint only.
     */
    private var mExitTime: Long = 0

    override fun handleLiveEventBus(intent: Intent?) {
        super.handleLiveEventBus(intent)

        // A null intent gives a null what, which matches no branch.
        val what = intent?.getIntExtra("what", 0)
        when (what) {
            LiveEventConstant.INDEX_SURPASS -> {
                isSurpass = isJudgeNull(intent?.getBooleanExtra("isSurpass", false))
                if (isSurpass) {
                    mBinding.llTop.Visible()
                } else {
                    mBinding.llTop.Gone()
                }
            }
            LiveEventConstant.INDEX_SWITCHOVER ->{
                indexSelectPosition = isJudgeNull(intent?.getIntExtra("position", 0))
                // A switchover changes llTop only while the skip flag is set; otherwise llTop
                // keeps its state.
                if (isSurpass){
                    if (indexSelectPosition == 0){
                        mBinding.llTop.Visible()
                    }else{
                        mBinding.llTop.Gone()
                    }
                }
            }
            else -> {}
        }
    }

    /** 切换Fragment */
    private fun switchFragment(index: Int) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        hideFragment(transaction)
        curIndex = index
        when (index) {
            0 -> {
                homeFragment?.let {
                    transaction.show(it)
                } ?: run {
                    homeFragment = IndexFragment()
                    homeFragment?.let {
                        transaction.add(R.id.fl_container, it)
                    }

                }

            }
            1 -> {
                mineFragment?.let {
                    transaction.show(it)
                    // Hide and show do not run lifecycle callbacks, so onResume is called directly
                    // each time the mine screen is shown again.
                    mineFragment?.onResume()
                } ?: run {
                    mineFragment = MineFragment()
                    mineFragment?.let {
                        transaction.add(R.id.fl_container, it)
                    }
                }

            }
        }


        // commit is asynchronous, so a newly added fragment is attached only after this method
        // returns.
        transaction.commit()

        // The mine tab always hides llTop. The home tab shows it only when isSurpass is true and
        // indexSelectPosition is 0; with isSurpass true and position 2, llTop keeps its previous
        // state.
        if (index == 1) {
            mBinding.llTop.Gone()
        } else {
            if (isSurpass && indexSelectPosition == 0) {
                mBinding.llTop.Visible()
            }
        }
    }


    override val commonLayout: CommonTabLayout
        get() = mBinding.tlBottom
    /**
     * The titles and both icon arrays are read by index, so their order must match tab 0 (home)
     * and tab 1 (mine) in switchFragment.
     */
    override val titles: Array<String>
        get() {
            return arrayOf(
                getString(R.string.index_classroom), getString(R.string.index_mine)
            )
        }
    override val selectedIconIds: IntArray
        get() {
            return intArrayOf(
                R.drawable.ic_tab_index_s,
                R.drawable.ic_tab_mine_s
            )
        }
    override val unSelectedIconIds: IntArray
        get() {
            return intArrayOf(
                R.drawable.ic_tab_index_us,
                R.drawable.ic_tab_mine_us
            )
        }
    override fun getContentViewLayoutID() = R.layout.activity_main

    override fun initData() {

        // The hint appears at most once, because the flag is saved right after showing it whether
        // or not the user opens settings.
        if (!isJudgeNull(MvSaveUtil.getData(MVVMConstant.IS_SHOW_PUSH_HINT, false)) && !NotificationHelper.isNotificationEnable(this)) {
            showBtnDialog(getString(R.string.mine_push_no_open_firsthint_notification), getString(R.string.login_go_settting)) {
                it.dismiss()
                NotificationHelper.goOpenNitification()
            }?.show()
            MvSaveUtil.saveData(MVVMConstant.IS_SHOW_PUSH_HINT, true)
        }
        updateViewModel.getVersion(false)
        CurrentActivityCallback.getInstance().openMain = true
        PushClickHelper.judgePush()
    }

    override fun initView(savedInstanceState: Bundle?) {
        startCarshTimer()
        // A saved bundle takes priority over the launching intent; if neither holds the key, tab 0
        // is used.
        curIndex = savedInstanceState?.getInt("TO_INDEX_CURRENT", 0) ?: intent.getIntExtra("TO_INDEX_CURRENT", 0)
        restoreFragment(savedInstanceState)
        switchFragment(curIndex)
        // Clearing the skip flag keeps later tab switches from showing llTop again until a new
        // INDEX_SURPASS event sets it.
        mBinding.llTop.onClick {
            isSurpass = false
            mBinding.llTop.Gone()
            sendLiveEvent(LiveEventConstant.INDEX_GO_TOP)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are forwarded, and only to the home fragment.
        if (resultCode == Activity.RESULT_OK) {
            homeFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setupTab() {
        mBinding.tlBottom.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchFragment(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Keeps the bar in step with the curIndex chosen in initView.
        mBinding.tlBottom.setCurrentTab(curIndex)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Presses at t=0 ms and t=1500 ms exit the app; presses at 0 ms and 2500 ms only show
            // the hint again and restart the window.
            if (System.currentTimeMillis() - mExitTime > 2000) {

                showToast(getString(R.string.index_back_exit))
                mExitTime = System.currentTimeMillis()
            } else {
                MobclickAgent.onKillProcess(this)
                SystemUtils.exitApp(this@MainActivity)
                System.exit(0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        val tab = intent.getIntExtra("TO_INDEX_CURRENT", 0)
        // switchFragment does not change the bar, so the bar and the content are set separately; a
        // missing extra selects tab 0.
        mBinding.tlBottom.currentTab = tab
        switchFragment(tab)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only fragments currently added are stored, since putFragment requires a fragment
        // attached to this manager.
        if (homeFragment != null && isJudgeNull(homeFragment?.isAdded)) {
            supportFragmentManager.putFragment(outState, TAG_HOME, homeFragment!!)
        }
        if (mineFragment != null && isJudgeNull(mineFragment?.isAdded)) {
            supportFragmentManager.putFragment(outState, TAG_MINE, mineFragment!!)
        }
        outState.putInt("TO_INDEX_CURRENT", curIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * After 10 seconds the two MAIN_CRASH entries are removed and the flag is reset; GlobalScope
     * is not tied to this activity, so this still runs if the activity finishes first.
     */
    private fun startCarshTimer() {
        GlobalScope.launch {
            delay(10000)
            MvSaveUtil.removeData(MVVMConstant.MAIN_CRASH_NUMBER)
            MvSaveUtil.removeData(MVVMConstant.MAIN_CRASH_CLEAR)
            AppCrashUtil.setMainCarsh(false)
        }
    }
}

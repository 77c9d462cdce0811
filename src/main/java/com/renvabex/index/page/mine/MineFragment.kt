/*
 * Shows the user's profile screen: name and avatar, coin balance, studying and studied course
 * counts, message, medal and certificate badges, and a grid of entries that open other pages.
 * initData fills name and avatar from the locally held user info, or puts the views into a
 * logged-out state. getUserDataNumber and getUserCoinNumber ask view models for counts and write
 * them into the views from callbacks. onResume runs these fetches only when logged in, and a
 * user-update event reruns initData and getUserDataNumber. initView wires the click handlers and
 * seeds the counts with zero and gray icons until data arrives.
 */
package com.renvabex.index.page.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.renvabex.index.databinding.FragmentMineBinding
import com.example.common.page.BaseFragment
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.image.max_image.MaxImageUtils
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.general.utils.UserUtils
import com.renvabex.index.R
import com.renvabex.reusemodule.viewModel.get_user_info.GetUserInfoViewModel

class MineFragment : BaseFragment<FragmentMineBinding>() {

    companion object {
        /**
         * Counts above this value are shown as IS_SHOW_NUMBER_TEXT, so 99 is shown as "99" and 100
         * becomes "99+".
         */
        private const val IS_SHOW_NUMBER = 99
        private const val IS_SHOW_NUMBER_TEXT = "99+"
    }

    /**
     * Both view models are lazy, so each is built on first use with this fragment passed in.
     */
    private val getUserInfoViewModel by lazy { GetUserInfoViewModel(this) }
    private val mineViewMode by lazy { MineViewModel(this) }

    override fun getContentViewLayoutID() = R.layout.fragment_mine

    /**
     * A null result and the error callback both leave the coin text as it was, so a failed request
     * shows the previous balance.
     */
    fun getUserCoinNumber() {
        getUserInfoViewModel.getMyAccountCoin({ myUserCoin ->
            if (myUserCoin != null) {
                val text = getString(R.string.order_learning_money_number, myUserCoin.androidCoin)
                // The styled range starts at 0 and spans the coin value's digit count, so 1250
                // coins give the range 0 to 4.
                val builder = text.formatTextSize(16, 0, myUserCoin.androidCoin.toString().length)
                // The safe calls on mBinding mean a callback that arrives without a binding writes
                // nothing.
                mBinding?.itemMyAccount?.menuRight?.text = builder
            }
        }, { _, _ -> })
    }

    /**
     * When logged in, the views are filled from an asynchronous callback, and a null result leaves
     * them unchanged. When logged out, every count view is reset at once, without a request.
     */
    fun getUserDataNumber() {
        if (UserUtils.isLogin()) {
            mineViewMode.getUserDataNumber { myData ->
                if (myData != null) {
// 正在学习数
                    if (myData.studyingNum.isJudgeNull() > IS_SHOW_NUMBER) {
                        // Studying and studied counts share the index_total_of_course format and
                        // the same cap, for example 120 gives "99+" and 7 gives "7".
                        mBinding?.tvStudyingNum?.text =
                            resources.getString(
                                R.string.index_total_of_course,
                                IS_SHOW_NUMBER_TEXT
                            )
                    } else {
                        mBinding?.tvStudyingNum?.text =
                            resources.getString(
                                R.string.index_total_of_course,
                                myData.studyingNum.toString()
                            )
                    }

// 已学习数
                    if (myData.endNum.isJudgeNull() > IS_SHOW_NUMBER) {
                        mBinding?.tvEndNum?.text =
                            resources.getString(
                                R.string.index_total_of_course,
                                IS_SHOW_NUMBER_TEXT
                            )
                    } else {
                        mBinding?.tvEndNum?.text =
                            resources.getString(
                                R.string.index_total_of_course,
                                myData.endNum.toString()
                            )
                    }

// 消息数据
                    if (myData.newMessageNum.isJudgeNull() > 0) {
                        // The badge appears only for a positive count and takes the same cap, so 5
                        // shows "5" and 150 shows "99+". A count of zero hides the whole badge
                        // layout.
                        var numberValue = myData.newMessageNum.toString()
                        if (myData.newMessageNum.isJudgeNull() > IS_SHOW_NUMBER) {
                            numberValue = IS_SHOW_NUMBER_TEXT
                        }
                        mBinding?.layoutMessageNum?.Visible()
                        mBinding?.tvMessageNum?.text = numberValue
                    } else {
                        mBinding?.layoutMessageNum?.Gone()
                    }

// 判断是否存在奖章新数据
                    if (myData.newMedalNum.isJudgeNull() > 0) {
                        // The "new" flag on the medal and certificate entries follows whether
                        // their new-item count is positive.
                        mBinding?.itemMyMedal?.isShowNew(true)
                    } else {
                        mBinding?.itemMyMedal?.isShowNew(false)
                    }

// 判断是否存在证书新数据
                    if (myData.newCertificateNum.isJudgeNull() > 0) {
                        mBinding?.itemMyCertificate?.isShowNew(true)
                    } else {
                        mBinding?.itemMyCertificate?.isShowNew(false)
                    }

                    // The count row is shown only after data arrives, and the logged-out branches
                    // hide it again.
                    mBinding?.layoutDataNumber?.Visible()

// 证书数量显示
                    mBinding?.tvCertificateNum?.text = myData.certificateNum.toString()
                    if (myData.certificateNum.isJudgeNull() > 0) {
                        mBinding?.ivCertificateNum?.setImageResource(R.drawable.ic_index_certificate_number)
                    } else {
                        mBinding?.ivCertificateNum?.setImageResource(R.drawable.ic_index_certificate_number_gray)
                    }

// 勋章数量显示
                    mBinding?.tvMedalNum?.text = myData.medalNum.toString()
                    if (myData.medalNum.isJudgeNull() > 0) {
                        mBinding?.ivMedalNum?.setImageResource(R.drawable.ic_index_medal_number)
                    } else {
                        mBinding?.ivMedalNum?.setImageResource(R.drawable.ic_index_medal_number_gray)
                    }
                }
            }
        } else {
            // The logged-out reset also returns both icons to gray, which initData's logged-out
            // branch does not do.
            mBinding?.tvStudyingNum?.text = resources.getString(R.string.index_total_of_course, "0")
            mBinding?.tvEndNum?.text = resources.getString(R.string.index_total_of_course, "0")
            mBinding?.layoutMessageNum?.Gone()
            mBinding?.itemMyMedal?.isShowNew(false)
            mBinding?.itemMyCertificate?.isShowNew(false)
            mBinding?.layoutDataNumber?.Gone()
            mBinding?.tvCertificateNum?.text = "0"
            mBinding?.tvMedalNum?.text = "0"
            mBinding?.ivMedalNum?.setImageResource(R.drawable.ic_index_medal_number_gray)
            mBinding?.ivCertificateNum?.setImageResource(R.drawable.ic_index_certificate_number_gray)
        }
    }

    override fun handleLiveEventBus(intent: Intent?) {
        super.handleLiveEventBus(intent)
        // A null intent gives null and a missing extra gives 0, so only an explicit
        // USER_UPDATE_EVENT value passes the check below.
        val what = intent?.getIntExtra("what", 0)
        if (what == LiveEventConstant.USER_UPDATE_EVENT) {
            // initData restores name and avatar from the stored user info, then getUserDataNumber
            // fetches the counts or resets them.
            initData()
            getUserDataNumber()
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun initData() {

        // initData reads only locally held user info and makes no request. It treats a null bean
        // as logged out.
        val userInfoBean = UserUtils.getUserInfoBean()

        if (userInfoBean == null) {
            mBinding?.tvMineName?.text = getString(R.string.index_click_login)
            mBinding?.ivMineAvatar?.let { ImageLoader.loadAvator(it, R.drawable.ic_default_head) }
            mBinding?.tvStudyingNum?.text = resources.getString(R.string.index_total_of_course, "0")
            mBinding?.tvEndNum?.text = resources.getString(R.string.index_total_of_course, "0")
            mBinding?.layoutMessageNum?.Gone()
            mBinding?.itemMyCertificate?.isShowNew(false)
            mBinding?.itemMyMedal?.isShowNew(false)

            mBinding?.layoutDataNumber?.Gone()
            // The coin text on the account entry is hidden when logged out, and the else branch
            // makes it visible again.
            mBinding?.itemMyAccount?.menuRight?.Gone()
        } else {
            mBinding?.tvMineName?.text = userInfoBean.name
            mBinding?.ivMineAvatar?.let { ImageLoader.loadAvator(it, userInfoBean.avatar) }
            mBinding?.layoutDataNumber?.Visible()
            mBinding?.itemMyAccount?.menuRight?.Visible()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding?.tvMineName?.onClick {
            // Tapping the name only runs the login check, so for a logged-out user it acts as the
            // login entry.
            UserUtils.judgeLogin()
        }

        mBinding?.ivMineAvatar?.onClick {
            UserUtils.run {
                // The && stops evaluation when judgeLogin fails, so the avatar is checked only for
                // a logged-in user. A non-empty avatar opens the image viewer with a one-item list
                // at index 0.
                if (judgeLogin() && getUserInfoBean()?.avatar.isVNotEmpty()) {
                    val arrayList = arrayListOf<String>()
                    arrayList.add(getUserInfoBean()?.avatar.isJudgeNull())
                    MaxImageUtils.showImageList(arrayList, 0)
                }
            }
        }

        mBinding?.layoutStudying?.onClick {
            if (UserUtils.judgeLogin()) {
                goPage("/course/my_course") {
                    // Both course layouts open the same route and differ only in the "position"
                    // extra, 1 for studying and 2 for studied.
                    it.extras.putInt("position", 1)
                }
            }
        }

        mBinding?.layoutStudied?.onClick {
            if (UserUtils.judgeLogin()) {
                goPage("/course/my_course") {
                    it.extras.putInt("position", 2)
                }
            }
        }

        mBinding?.itemStudyTimeRank?.onClick {
            if (UserUtils.judgeLogin()) {
                goPage("/mine/study_time_rank") {
                    // The rank page receives isGoPage set to true.
                    it.extras.putBoolean("isGoPage", true)
                }
            }
        }
        // The medal entry and the medal count layout open the same route, and the certificate pair
        // below works the same way.
        mBinding?.itemMyMedal?.onClick {
            if (UserUtils.judgeLogin()) {
                goPage("/mine/my_medal")
            }
        }
        mBinding?.layoutMedalNum?.onClick {
            if (UserUtils.judgeLogin()) {
                goPage("/mine/my_medal")
            }
        }

        mBinding?.itemMyCertificate?.onClick {
            if (UserUtils.judgeLogin()) {
                goPage("/mine/my_certificate_list")
            }
        }
        mBinding?.layoutCertificateNum?.onClick {
            if (UserUtils.judgeLogin()) {
                goPage("/mine/my_certificate_list")
            }
        }

        // Settings is the only entry here that opens without a login check.
        mBinding?.itemSetting?.onClick { goPage("/mine/setting") }

        mBinding?.ivMessage?.onClick {
            if (UserUtils.judgeLogin()) { goPage("/mine/message_list") }
        }

        mBinding?.itemMyAccount?.onClick { if (UserUtils.judgeLogin()) { goPage("/order/my_account") } }

        mBinding?.itemOrderList?.onClick {
            if (UserUtils.judgeLogin()) {
                goPage("/order/order_list")
            }
        }

        mBinding?.itemFeedback?.onClick { if (UserUtils.judgeLogin()) { goPage("/mine/feedback") } }


        // These placeholders show until getUserDataNumber overwrites them with fetched values.
        mBinding?.tvCertificateNum?.text = "0"
        mBinding?.tvMedalNum?.text = "0"
        mBinding?.ivMedalNum?.setImageResource(R.drawable.ic_index_medal_number_gray)
        mBinding?.ivCertificateNum?.setImageResource(R.drawable.ic_index_certificate_number_gray)
    }

    /**
     * Each resume refetches user info, counts and coins only when logged in. When logged out,
     * nothing is fetched here and the views keep whatever state they last had.
     */
    override fun onResume() {
        super.onResume()
        if (UserUtils.isLogin()) {
            getUserInfoViewModel.getUserInfo()
            getUserDataNumber()
            getUserCoinNumber()
        }
    }

}

/*
 * Shows one course with its video player, a detail tab and a catalog tab, and drives buying and
 * playback for it. initData reads the course id from an extra or, failing that, from the launch
 * URI, and starts the detail request. initView builds the two tab fragments, and the request's
 * success callback later fills them by index. Playback and purchase state change mostly through
 * handleLiveEventBus messages. The player's isPausePlay, mScreenOri and oldScreenOri flags are
 * shared between the sensor listener, the lifecycle methods and back handling, and a wake lock is
 * taken in every onResume and released in onPause.
 */
package com.renvabex.course.page.course_detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.PowerManager
import android.view.OrientationEventListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.common.page.BaseActivity
import com.example.common.page.CurrentActivityCallback
import com.example.common.util.image.ImageLoader
import com.flyco.tablayout.listener.OnTabSelectListener
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.ScreenUtils
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.formatTime
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isBoolean
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.course.R
import com.renvabex.course.bean.CourseDetailBean
import com.renvabex.course.bean.CreateOrderBean
import com.renvabex.course.databinding.ActivityCourseDetailBinding
import com.renvabex.course.page.course_detail.course_catalog.CourseCatalogFragment
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.general.utils.NetworkConnectChangeReceiver
import com.renvabex.general.utils.UserUtils
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.http.ReuseHttpUrls
import com.renvabex.reusemodule.page.medal.agin_show_dialog.AginShowMedalHelper
import com.renvabex.share.widget.ShareBean
import com.renvabex.share.widget.ShareDialog
import com.renvabex.widget.adapter.ViewFragmentAdapter
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showBtnDialog
import com.renvabex.widget.view.showEmptyByBtn
import com.renvabex.widget.view.showEmptyByText
import com.renvabex.widget.view.showNetEmpty

@Route(path = "/course/detail")
class CourseDetailActivity : BaseActivity<ActivityCourseDetailBinding>(){

    /**
     * Lazily created on first use, with this activity as its owner; the detail, video and order
     * requests all go through it.
     */
    private val courseDetailViewMode by lazy { CourseDetailViewModel(this) }
    /**
     * Filled in initData; stays null if neither the extra nor the URI query carries a courseId,
     * and getDetail then passes it through isJudgeNull().
     */
    var courseId: String? = ""
    /**
     * When true, finish also opens the index page with clear-top and single-top flags.
     */
    private var goIndex: Boolean = false
    /**
     * Set only when the id came from the launch URI rather than an extra; like goIndex, it makes
     * finish open the index page.
     */
    private var isFirstView: Boolean = false
    /**
     * Created in initOrientationEventListener and disabled and cleared in both finish and
     * onDestroy.
     */
    var orientationEventListener: OrientationEventListener? = null

    /**
     * Null until the detail request succeeds; the pay button and COURSE_GO_BUY do nothing while it
     * is null, and createOrder and COURSE_ORDER_PAY_SUCCESS change its item in place.
     */
    var courseDetailBean: CourseDetailBean? = null
    /**
     * Registered in initData and unregistered in finish, where it is set to null so the null check
     * skips a second unregister.
     */
    var networkConnectChangeReceiver: NetworkConnectChangeReceiver? = null
    //获取 PowerManager.WakeLock 对象
    var mWakeLock: PowerManager.WakeLock? = null
    var pManager: PowerManager? = null
    /**
     * After initTabLayout it holds index 0 as CourseDetailFragment and index 1 as
     * CourseCatalogFragment; getDetail and the video-update handler cast by these positions.
     */
    val courseDetailFragmentList: ArrayList<Fragment> by lazy { ArrayList<Fragment>() }


    /**
     * 是否暂停播放
     */
    var isPausePlay = false


    override fun getContentViewLayoutID(): Int = R.layout.activity_course_detail

    override fun isDark(): Boolean = false

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The extra takes priority; the URI query is read only when the extra is empty, e.g. a
        // link carrying ?courseId=42 when no extra was given.
        courseId = intent.getStringExtra("courseId")
        goIndex = intent.getBooleanExtra("goIndex", false)
        if (courseId.isVEmpty()) {
            val uri = intent.data
            courseId = uri?.getQueryParameter("courseId")
            isFirstView = true
        }
        // The request's callbacks index courseDetailFragmentList, so they rely on initTabLayout
        // having filled it by the time the response arrives.
        getDetail()
        // Wi-Fi state, network state and connectivity broadcasts all go to the one receiver, which
        // finish must unregister.
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        networkConnectChangeReceiver = NetworkConnectChangeReceiver()
        registerReceiver(networkConnectChangeReceiver, filter)

    }

    override fun initView(savedInstanceState: Bundle?) {
        LogHelper.d("获取课程详情")
        // The status-bar spacer is sized to the system status bar height; maxScreen hides it and
        // minScreen shows it again.
        mBinding!!.statusBar.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ScreenUtils.getStatusBarHeight()
        )
        mBinding.apply {
            // Sharing works only once the detail has loaded; before that courseDetailBean is null
            // and the apply block is skipped. The link appends the course id to the share base
            // URL.
            mplayer.shareListener {
                courseDetailBean?.apply {
                    val shareBean = ShareBean(
                        1,
                        item.title.isJudgeNull(),
                        item.subtitle.isJudgeNull(),
                        "${ReuseHttpUrls.SHARE_COURSE_DETAIL_H5URL}/${courseDetailBean?.item?.id}",
                        item.img.isJudgeNull(),
                        0
                    )
                    ShareDialog(this@CourseDetailActivity, shareBean).show()
                }
            }

            // Opens the learning page for this course; isShowQuestion is added only when the
            // homework score is above zero.
            llUserHead.onClick {
                goPage("/course/course_learning") {
                    if (courseDetailBean?.item?.homeworkScore.isJudgeNull() > 0){
                        it.extras.putBoolean("isShowQuestion", true)

                    }
                    it.extras.putString("courseId", courseId)
                }
            }

            // Ignored until the detail has loaded, because createOrder needs the item's id and
            // price.
            btnConfirmPay.onClick {
                if (courseDetailBean != null) {
                    createOrder()
                }
            }
        }
        initTabLayout()
        initOrientationEventListener()
    }

    /**
     * 获取详情
     */
    fun getDetail() {
        mBinding.apply {
            // Placeholder counts are shown while broccoliAnalyze is visible and are replaced by
            // initCourseData on success.
            tvSectionNum.text = getString(R.string.index_total_of_section, "100")
            tvUserNum.text = getString(R.string.index_total_of_people_learn, "100")
            broccoliAnalyze.showBroccoli()
            // On success the tab is chosen and the views are filled, then the item goes to
            // fragment 0 and the whole bean to fragment 1. If the bean or its item is null, the
            // fragments are left untouched.
            courseDetailViewMode.getCourseDetail(courseId.isJudgeNull(), { courseDetailBeanData ->
                broccoliAnalyze.hideBroccoli()
                courseDetailBean = courseDetailBeanData
                setTabCurrent()
                initCourseData()
                courseDetailBeanData?.item?.apply {
                    (courseDetailFragmentList[0] as CourseDetailFragment).setCourseDetailBean(this)
                    (courseDetailFragmentList[1] as CourseCatalogFragment).setCourseDetailBean(courseDetailBeanData)
                }
            }, { code, msg ->
                broccoliAnalyze.hideBroccoli()
                // Every failure hides the detail content; the three known codes show a fixed empty
                // page, and any other code shows a retry page.
                llCourseDetail.Gone()
                // For example, 70000 shows the no-permission text with a button to the index page,
                // and 70002 shows the will-learn text with a button to the course list. 80001
                // shows a text-only page with no button.
                when (code) {
                    70000 -> {
                        showErrorEmpty(getString(R.string.course_no_jurisdiction), ReuseConstant.COURSE_DETAIL_ERROR_GO_INDEX)
                    }
                    70002 -> {
                        showErrorEmpty(getString(R.string.course_will_learn_course), ReuseConstant.COURSE_DETAIL_ERROR_GO_WILL)
                    }
                    80001 -> {
                        llRoot.showEmptyByText(R.drawable.ic_empty_data, getString(R.string.empty_course_be_gone))
                    }
                    else -> {
                        // Retry restores the placeholder and content and calls getDetail again,
                        // which sets up the same callbacks.
                        llRoot.showNetEmpty {
                            broccoliAnalyze.showBroccoli()
                            llRoot.hideEmpty()
                            llCourseDetail.Visible()
                            getDetail()
                        }
                        if (msg.isVNotEmpty()) {
                            showToast(msg)
                        }
                    }
                }

            })
        }
    }

    /**
     * The label is the learning one only for COURSE_DETAIL_ERROR_GO_WILL. The button opens the
     * index page only for COURSE_DETAIL_ERROR_GO_INDEX, and otherwise opens the course list
     * filtered by WILL_COURSE_TAG.
     */
    fun showErrorEmpty(msg: String, goPage: Int) {
        var goText = getString(R.string.course_to_home)
        if (goPage == ReuseConstant.COURSE_DETAIL_ERROR_GO_WILL) {
            goText = getString(R.string.mine_go_learning)
        }
        mBinding.llRoot.showEmptyByBtn(R.drawable.ic_empty_no_jurisdiction, msg, goText) {
            if (goPage == ReuseConstant.COURSE_DETAIL_ERROR_GO_INDEX) {
                // Fully qualified because the Int parameter named goPage shadows the helper
                // function inside this method.
                com.renvabex.common.utils.goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            } else {
                com.renvabex.common.utils.goPage("/course/general_course_list"){ it.extras.putString("tag", ReuseConstant.WILL_COURSE_TAG) }
            }
        }
    }

    /**
     * 数据填充
     */
    private fun initCourseData() {
        mBinding.apply {
            courseDetailBean?.item?.apply {

                // Speed control and the share button follow the item's flags; type 1 hides
                // sharing.
                mplayer.setIsSpeed(isBoolean(speedUp.isJudgeNull()))
                if (type.isJudgeNull() == 1) mplayer.hideShareBtn()

                tvCourseTitle.text = title
                tvSectionNum.text = getString(R.string.index_total_of_section, sectionNum.toString())
                // Duration is formatted with the localized hour and minute words and prefixed by
                // the R.string.common text.
                tvTime.text = getString(R.string.common) + duration.isJudgeNull().formatTime(getString(R.string.hour), getString(R.string.minute))
                tvUserNum.text = getString(R.string.course_total_of_personal_learning, studyNum.toString())
                mplayer.setCoverImage(img)

                //是否展示需要购买提示
                if (price.isJudgeNull() > 0 && buyStatus.isJudgeNull() != 1) {
                    // Reached only when the price is above zero and buyStatus is not 1. For
                    // example, price 199 with buyStatus 0 shows the bar, while buyStatus 1 hides
                    // it whatever the price.
                    llBuy.Visible()
                    mplayer.setIsNeedBuy(true, price.isJudgeNull())
                    //只有一节时不可试看
                    if (sectionNum.isJudgeNull() <= 1) mplayer.setNoTrySee()
                    // The size-18 span runs from character 0 up to the digit count of the price,
                    // e.g. 199 gives a span over the first 3 characters.
                    val moneyNum = getString(R.string.order_learning_money_number, price.isJudgeNull())
                    tvPrice.text = moneyNum.formatTextSize(
                        18,
                        0,
                        price.isJudgeNull().toString().length
                    )
                }
            }

            courseDetailBean?.userList?.let { userList ->
                val avatorLayoutList = arrayListOf(ivUserImg1, ivUserImg2, ivUserImg3)
                val avatorImageList = arrayListOf(userImg1, userImg2, userImg3)
                if (userList.isVNotEmpty() && userList.size.isJudgeNull() > 0) {
                    // Walks from the last shown slot down to 0: 5 users give indices 2, 1, 0, and
                    // 1 user gives only index 0. Slots past the count keep their layout
                    // visibility.
                    for (i in minOf(userList.size.isJudgeNull(), avatorLayoutList.size) - 1 downTo 0) {
                        avatorLayoutList[i].Visible()
                        ImageLoader.loadAvator(avatorImageList[i], userList[i].avatar)
                    }
                }
            }
        }
    }

    /**
     * 监听屏幕切换
     */
    private fun initOrientationEventListener() {
        // Applies full screen at once when the activity is already in landscape as this runs.
        if (!ScreenUtils.isScreenOriatationPortrait(this)) {
            maxScreen()
        }
        if (orientationEventListener.isVNotEmpty()) {
            orientationEventListener = null
        }
        orientationEventListener = object : OrientationEventListener(this) {
            @SuppressLint("SourceLockedOrientationActivity")
            override fun onOrientationChanged(orientation: Int) {
                // Sensor rotation applies only after the player's isClickMax is set and while the
                // player's isPausePlay is false; onPause, COURSE_VIDEO_PAUSE and
                // COURSE_NO_PERMISSION set that flag.
                if (mBinding.mplayer.isClickMax) {
                    if (!mBinding.mplayer.isPausePlay) { //播放页面未暂停时才使用重力感应
                        // Angles map to three bands: 0 to 30 and 330 up give portrait, 200 to 280
                        // give landscape, and 50 to 130 give reverse landscape. For example, 345
                        // gives portrait, 240 landscape and 90 reverse landscape, while 150 or an
                        // unknown reading of -1 changes nothing.
                        if (orientation in 0..30 || orientation >= 330) {
                            // Portrait and landscape are requested only when both mScreenOri and
                            // oldScreenOri differ from the band. oldScreenOri is updated on every
                            // reading in the band, so a band acts only when the last reading came
                            // from another band.
                            if (mBinding.mplayer.mScreenOri != 1 && mBinding.mplayer.oldScreenOri != 1) {
                                mBinding.mplayer.mScreenOri = 1
                                // The orientation is set on whichever activity
                                // CurrentActivityCallback reports as current; the safe call skips
                                // a null one.
                                CurrentActivityCallback.instance.curActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            }
                            mBinding.mplayer.oldScreenOri = 1
                        } else if (orientation in 200..280) {
                            if (mBinding.mplayer.mScreenOri != 2 && mBinding.mplayer.oldScreenOri != 2) {
                                mBinding.mplayer.mScreenOri = 2
                                CurrentActivityCallback.instance.curActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            }
                            mBinding.mplayer.oldScreenOri = 2
                        } else if (orientation in 50..130) {
                            // Reverse landscape checks only mScreenOri, not oldScreenOri.
                            if (mBinding.mplayer.mScreenOri != 3) {
                                mBinding.mplayer.mScreenOri = 3
                                CurrentActivityCallback.instance.curActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            }
                            mBinding.mplayer.oldScreenOri = 3
                        }
                    }
                }
            }
        }
        orientationEventListener?.enable()
    }

    /**
     * tab 初始化
     */
    private fun initTabLayout() {
        // Titles and fragments are added in the same order, so tab 0 is the detail fragment and
        // tab 1 the catalog fragment.
        val titles = ArrayList<String>()
        titles.add(getString(R.string.course_detail))
        titles.add(getString(R.string.course_catalog))
        courseDetailFragmentList.add(CourseDetailFragment())
        courseDetailFragmentList.add(CourseCatalogFragment())
        val commonVPAdapter = ViewFragmentAdapter(supportFragmentManager, courseDetailFragmentList, titles)
        mBinding?.sviewCommon?.adapter = commonVPAdapter
        mBinding?.sidetab?.setViewPager(mBinding?.sviewCommon)
        // Tab strip and pager sync both ways: selecting a tab jumps without animation, and swiping
        // the pager moves the tab highlight.
        mBinding?.sidetab?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding?.sviewCommon?.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mBinding?.sviewCommon?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mBinding?.sidetab?.currentTab = position
            }
        })

    }

    /**
     * A play position with a chapter id opens the catalog tab (index 1). Otherwise, including when
     * the detail is null, the detail tab (index 0) opens.
     */
    private fun setTabCurrent(){
        val playAttr = courseDetailBean?.coursePlayAttr?.chapterId
        if (playAttr.isVNotEmpty()){
            mBinding.sviewCommon.currentItem = 1
        }else{
            mBinding.sviewCommon.currentItem = 0

        }
    }

    /**
     * 创建订单
     */
    private fun createOrder() {
        // Proceeds only when UserUtils.judgeLogin() returns true.
        if (UserUtils.judgeLogin()){
            courseDetailBean?.item?.apply {
                // The response's goodsAmount is compared with the local price. When they differ, a
                // dialog shows the new amount, the price label and player are updated, and
                // item.price takes the new value, so a later tap goes straight to settlement. For
                // example, local 199 against server 249 shows the dialog, while 199 against 199
                // opens settlement at once.
                courseDetailViewMode.createOrder(id.isJudgeNull()){ orderBean ->
                    if (price.isJudgeNull() != orderBean?.goodsAmount.isJudgeNull()){ //价格有更新
                        showBtnDialog(
                            getString(R.string.course_price_update, orderBean?.goodsAmount.isJudgeNull()),
                            getString(R.string.course_confirm_pay)
                        ) { dialog ->
                            dialog.dismiss()
                            goOrderPage(orderBean)
                        }?.show()
                        val moneyNum = getString(R.string.order_learning_money_number, orderBean?.goodsAmount.isJudgeNull())
                        mBinding.tvPrice.text = moneyNum.formatTextSize(
                            18,
                            0,
                            orderBean?.goodsAmount.isJudgeNull().toString().length
                        )
                        mBinding.mplayer.setIsNeedBuy(true, orderBean?.goodsAmount.isJudgeNull())
                        courseDetailBean?.item?.price = orderBean?.goodsAmount
                    }else{
                        goOrderPage(orderBean)
                    }
                }

            }
        }
    }

    /**
     * 跳转订单页面
     */
    fun goOrderPage(orderBean: CreateOrderBean?){
        // Image and title come from the loaded detail, while price and order number come from the
        // order response, so settlement shows the server amount.
        goPage("/order/settlement_detail"){
            it.extras.putString("img", courseDetailBean?.item?.img)
            it.extras.putString("title", courseDetailBean?.item?.title)
            it.extras.putInt("price", orderBean?.goodsAmount.isJudgeNull())
            it.extras.putString("orderId", orderBean?.orderNo)
        }
    }

    /**
     * 处理事件总线消息
     */
    override fun handleLiveEventBus(intent: Intent?) {
        super.handleLiveEventBus(intent)
        // Defaults to -1 when the intent has no what extra.
        val what = intent?.getIntExtra("what", -1)
        when (what) {
            LiveEventConstant.COURSE_UPDATE_VIDEO_URL -> {
                val sectionId = intent?.getStringExtra("sectionId")!!
                val videoId = intent?.getStringExtra("videoId")!!
                // Logged-out users get an empty path instead of a request.
                if (!UserUtils.isLogin()) {
                    mBinding.mplayer.setVideoPath("")
                } else {
                    courseDetailViewMode.getVideoDetail(videoId, sectionId, { videoDetailDataBeanList ->
                        videoDetailDataBeanList?.apply {
                            items?.apply {
                                // Only the first video item is used; the catalog fragment is told
                                // which chapter and section to mark before playback is set up.
                                if (size > 0) {
                                    val selectChapterIndex = intent?.getIntExtra("selectChapterIndex", 0)
                                    val selectSectionIndex = intent?.getIntExtra("selectSectionIndex", 0)
                                    (courseDetailFragmentList[1] as CourseCatalogFragment).setSelectPayIndex(selectChapterIndex.isJudgeNull(), selectSectionIndex.isJudgeNull())

                                    val item = this[0]

                                    // A course that still needs buying loses its trial when the
                                    // video duration is under 10 * 60 = 600; e.g. 599 disables the
                                    // trial and 600 keeps it.
                                    if (mBinding.mplayer.isNeedBuy && item.duration.isJudgeNull() < 10 * 60) {
                                        mBinding.mplayer.setNoTrySee()
                                    }
                                    mBinding.mplayer.setVideoPath(item.url.isJudgeNull())
                                    mBinding.mplayer.setVideoSize(item.videoSize.isJudgeNull())
                                    // playAttr is scaled by 1000 before seeking, e.g. 90 becomes
                                    // 90000. No seek happens at 0 or while the course needs
                                    // buying, so unpaid viewers start from the beginning.
                                    val speed = playAttr.isJudgeNull() * 1000
                                    if (speed != 0L && !mBinding.mplayer.isNeedBuy) {
                                        mBinding.mplayer.seekTo(speed)
                                    }
                                    // Playback starts on its own only when the event carries auth
                                    // set to true.
                                    if (intent?.getBooleanExtra("auth", false) == true) {
                                        mBinding.mplayer.start()
                                    }
                                } else if (mBinding.mplayer.videoUrl.isVEmpty()) {
                                    // With no items and no video already set, the player shows its
                                    // path error; an existing video is left as it is.
                                    mBinding.mplayer.setVideoPathError()
                                }
                            }
                        }
                    }, { code, msg ->
                        if (mBinding.mplayer.videoUrl.isVEmpty()){
                            // On failure the error state appears only if no video was set yet, and
                            // the message is toasted in every case.
                            mBinding.mplayer.setVideoPathError()
                        }
                        showToast(msg)
                    })
                }
            }
            LiveEventConstant.NETWORK_CONNECT_CHANGE -> {
                // Only Wi-Fi connect and Wi-Fi disconnect change the player; a mobile disconnect
                // does nothing.
                when (intent?.getIntExtra("state", 0)) {
                    NetworkConnectChangeReceiver.CONNECT_WIFI -> {//wifi连接
                        mBinding.mplayer.isShowDisConnectWifi = false
                    }
                    NetworkConnectChangeReceiver.DISCONNECT_WIFI -> {
                        mBinding.mplayer.disConnectWifi()
                    }
                    NetworkConnectChangeReceiver.DISCONNECT_MOBILE -> {
                    }
                }
            }
            LiveEventConstant.COURSE_NO_PERMISSION -> {
                // Losing permission pauses, clears the path and shows the same no-permission page
                // as code 70000 in getDetail.
                mBinding.mplayer.pause()
                mBinding.llCourseDetail.Gone()
                mBinding.mplayer.isPausePlay = true
                mBinding.mplayer.setVideoPath("")
                showErrorEmpty(getString(R.string.course_no_jurisdiction), ReuseConstant.COURSE_DETAIL_ERROR_GO_INDEX)
            }
            LiveEventConstant.COURSE_VIDEO_PAUSE -> {
                // The activity's isPausePlay is set only when the player's state is 0, so
                // COURSE_VIDEO_PLAY resumes only a video paused here or in onPause. The player's
                // flag is set either way, which also stops sensor rotation.
                if (mBinding.mplayer.state == 0) {
                    isPausePlay = true
                    mBinding.mplayer.pause()
                }
                mBinding.mplayer.isPausePlay = true
            }
            LiveEventConstant.COURSE_VIDEO_PLAY -> {
                // Clears the player's flag first, then restarts only if the activity flag records
                // a pause and the player is not already playing.
                mBinding.mplayer.isPausePlay = false
                if (isPausePlay && !mBinding.mplayer.isPlaying()) {
                    isPausePlay = false
                    mBinding.mplayer.start()
                }
            }
            LiveEventConstant.ORI_SCREEN -> {
                // Leaves the current non-1 screen mode through clickScreen, as back does.
                if (mBinding.mplayer.mScreenOri != 1) mBinding.mplayer.clickScreen()
            }
            LiveEventConstant.COURSE_ORDER_PAY_SUCCESS -> {
                // Marks the item bought so minScreen does not show the buy bar again.
                mBinding.llBuy.Gone()
                mBinding.mplayer.setIsNeedBuy(false)
                courseDetailBean?.item?.buyStatus = 1
                mBinding.mplayer.setIsNeedBuy(false)
            }
            LiveEventConstant.COURSE_GO_BUY -> { //支付
                if (courseDetailBean != null) {
                    createOrder()
                }
            }
        }
    }

    /**
     * 最小屏幕
     */
    fun minScreen() {
        // Reverses maxScreen: the status bar and system bottom UI come back, and the buy bar
        // returns only under the same price and buyStatus test as initCourseData.
        mBinding.apply {
            statusBar.Visible()
            ScreenUtils.showStatusBar(this@CourseDetailActivity)
            ScreenUtils.showSystemBottomUi(this@CourseDetailActivity)
            val item = courseDetailBean?.item
            if (item?.price.isJudgeNull() > 0 && item?.buyStatus.isJudgeNull() != 1){
                llBuy.Visible()
            }
        }
        mBinding.mplayer.isMaxScreen(false)
    }

    /**
     * 最大屏幕
     */
    fun maxScreen() {
        // Hides the status bar, system bottom UI and buy bar, then switches the player to its
        // full-screen mode.
        mBinding.apply {
            statusBar.Gone()
            ScreenUtils.hideStatusBar(this@CourseDetailActivity)
            ScreenUtils.hideSystemBottomUi(this@CourseDetailActivity)
            llBuy.Gone()
        }
        mBinding.mplayer.isMaxScreen(true)
    }


    /**
     * 屏幕变化时调用
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Orientations other than landscape and portrait leave the layout unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                maxScreen()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                minScreen()
            }
        }
    }


    @SuppressLint("InvalidWakeLockTag")
    override fun onResume() {
        super.onResume()
        // Clears the player's pause flag so sensor rotation works again. Playback resumes only if
        // onPause recorded a pause and AginShowMedalHelper reports no dialog showing.
        mBinding.mplayer.isPausePlay = false
        if (isPausePlay && !mBinding.mplayer.isPlaying() && !AginShowMedalHelper.isShowDialog) {
            isPausePlay = false
            mBinding.mplayer.start()
        }
        // A new wake lock is made on each resume and released in onPause, keeping the screen
        // bright while the page is in front; ON_AFTER_RELEASE keeps the screen on a little after
        // release.
        pManager = getSystemService(Context.POWER_SERVICE) as PowerManager?
        mWakeLock = pManager?.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE, "CourseDetail")
        mWakeLock?.acquire()
    }


    override fun onPause() {
        super.onPause()
        // Recorded only when state is 0, so onResume restarts playback only in that case.
        if (mBinding.mplayer.state == 0) {
            isPausePlay = true
        }
        if (mBinding.mplayer.isPlaying()) {
            mBinding.mplayer.pause()
        }
        mBinding.mplayer.isPausePlay = true
        mWakeLock?.release()
        mBinding.mplayer.stopPlayTimer()

    }

    override fun onBackPressed() {
        // While mScreenOri is not 1, back toggles the player through clickScreen; the activity
        // closes only in mode 1.
        if (mBinding.mplayer.mScreenOri != 1) {
            mBinding.mplayer.clickScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        // The listener and receiver stop here as soon as finish is called; onDestroy repeats the
        // listener cleanup for destroys that do not pass through finish.
        if (orientationEventListener != null) {
            orientationEventListener?.disable()
            orientationEventListener = null
        }
        if (networkConnectChangeReceiver != null) {
            unregisterReceiver(networkConnectChangeReceiver)
            networkConnectChangeReceiver = null
        }
        mBinding.mplayer.isDestory = true
        mBinding.mplayer.pause()

        // A launch from the URI or with goIndex returns to the index page instead of to whatever
        // was below.
        if (isFirstView || goIndex) {
            goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        super.finish()
    }

    override fun onDestroy() {
        mBinding.broccoliAnalyze.hideBroccoli()
        orientationEventListener?.disable()
        orientationEventListener = null
        super.onDestroy()
    }
}

package com.renvabex.general.app

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import c.w.t
import com.example.common.component.ComponentHolder
import com.example.common.http.RetrofitHelper
import com.example.common.http.TrustManagerHelper
import com.example.common.page.CommonActivity
import com.example.common.page.CurrentActivityCallback
import com.example.common.util.image.ImageLoader
import com.github.anrwatchdog.ANRError
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.renvabex.common.utils.AppUtils
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.common.utils.ToastUtil
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.image.max_image.MaxImageLoader
import com.renvabex.common.widget.refreshView.RefreshFooterView
import com.renvabex.common.widget.refreshView.RefreshHeaderView
import com.renvabex.common.widget.titleview.TitleView
import com.renvabex.common.widget.titleview.TitleViewSettingBean
import com.renvabex.general.R
import com.renvabex.general.data.BaseUrlConstant
import com.renvabex.general.data.Constant
import com.renvabex.general.http.base.HttpHeader
import com.renvabex.general.utils.PushClickHelper
import com.renvabex.general.utils.UserDataManager
import com.renvabex.push.PushBean
import com.renvabex.push.PushHelper
import com.renvabex.push.PushResultListener
import com.umeng.commonsdk.UMConfigure
import e.b.a.a.c.a
import e.b.a.a.c.c_2
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

/**
 * Sets up the app at startup. Almost every step is queued on a fixed pool and runs in no set
 * order. Only ComponentHolder.init and initUM run on the calling thread.
 */
class Initialization(app: Application) {

    private val application:Application

    val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    /**
     * CPU_COUNT - 1 is kept between 2 and 4. For example, 8 cores gives 4, and 2 cores gives
     * max(2, 1) = 2.
     */
    val CORE_POOL_SIZE = max(2, min(CPU_COUNT - 1, 4))
    val service: ExecutorService = Executors.newFixedThreadPool(CORE_POOL_SIZE)

    init {
        application = app
        // This runs on the calling thread before any task is queued.
        ComponentHolder.init(app)
        submitService{initComponent()}
        submitService{initSmartRefreshLayout()}
        submitService{initLifeCycle()}
        submitService{ArouterInit()}
        submitService {
            e.q.b.c.l.c.a.a_4 = "courseapp"
            // This line must stay after the assignment above in the same task, because it builds
            // the path from a_4.
            e.q.b.c.l.c.a.c = e.q.b.c.l.c.a.b + File.separator + e.q.b.c.l.c.a.a_4
        }
        submitService { initTitle() }
        submitService { initHttp()}
        submitService { initStrictMode() }
        submitService { initBlockCanary() }
        submitService { initAnr() }
        // This runs synchronously, so its listener is in place before Initialization returns.
        // Queued tasks may still be running.
        initUM()
    }

    /**
     * Arouter预初始化
     */
    private fun ArouterInit() {
        val application = this.application
        // The whole block is skipped when a.b is already set, so later calls only count down the
        // latch.
        if (!a.b) {
            a.c_4 = c_2.a_4
            synchronized(c_2::class.java) {
                c_2.f = application
                t.g0(application, c_2.d)
                c_2.c_4 = true
                c_2.e_4 = Handler(Looper.getMainLooper())
            }
            a.b = true
            if (a.b) {
                c_2.g = a.b().a("/arouter/service/interceptor").b() as e.b.a.a.b.d.b
            }
        }
        // This counts down on both branches and releases any push events blocked in initUM.
        countDownLatch.countDown()
    }

    private fun initBlockCanary() {
    }

    private fun initAnr() {
    }

    private fun onAnrError(e: ANRError) {
        logCause(e.cause)
        val intent = application.packageManager
            .getLaunchIntentForPackage(application.packageName)!!
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        application.startActivity(intent)
        Process.killProcess(Process.myPid())
    }

    private fun logCause(t: Throwable?) {
        if (t?.cause != null) {
            val stackTraceElements = t?.cause?.stackTrace
            if (stackTraceElements != null) {
                for (i in stackTraceElements.indices) {
                    val content = stackTraceElements[i].toString()
                    if (content.indexOf("com.renvabex") != -1) {
                        println("ANR-WatchDog" + stackTraceElements[i])
                    }
                }
            }
            logCause(t?.cause)
        }
    }

    private fun initStrictMode() {
    }

    /**
     * The Future from submit is dropped, so an exception inside a task stays in it and is never
     * thrown here.
     */
    private fun submitService(method:() -> Unit){
        service.submit {
            method.invoke()
        }
    }

    private fun initComponent(){
        CommonActivity.setAnimLoadingDrawable("loading.json")
        ImageLoader.defHeader = R.drawable.ic_default_head
        MvSaveUtil.init()
        ToastUtil.init(application)
        LogHelper.init()
        UserDataManager.preparLogin()
        e.o.c_2.b.a.a = MaxImageLoader()
    }

    private fun initHttp(){
        TrustManagerHelper.init()
        RetrofitHelper.instance.headler = HttpHeader()
        RetrofitHelper.instance.initRetrofit(BaseUrlConstant.BASE_URL)
    }

    private fun initLifeCycle(){
        application.registerActivityLifecycleCallbacks(CurrentActivityCallback.Companion.instance)
    }

    private fun initSmartRefreshLayout() {
        ClassicsHeader.E = application.getString(R.string.common_refreshing)
        ClassicsHeader.F = application.getString(R.string.common_loading)
        ClassicsHeader.G = application.getString(R.string.common_release_refresh)
        ClassicsHeader.H = application.getString(R.string.common_refresh_success)
        ClassicsHeader.I = application.getString(R.string.common_refresh_error)
        ClassicsFooter.y = application.getString(R.string.common_pull_up_load_more)
        ClassicsFooter.z = application.getString(R.string.common_release_load)
        ClassicsFooter.B = application.getString(R.string.common_refreshing)
        ClassicsFooter.A = application.getString(R.string.common_loading)
        ClassicsFooter.C = application.getString(R.string.common_loading_success)
        ClassicsFooter.D = application.getString(R.string.common_loading_error)
        ClassicsFooter.E = application.getString(R.string.common_all_load_success)
        // Runs each time a layout needs a default header. It applies the colours before returning
        // the header view.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            val colorIds = intArrayOf(R.color.bg_color, R.color.color_666666)
            val refreshLayout = layout as SmartRefreshLayout
            // resolve the colour resources and apply them to the layout, its header and its footer
            val colors = IntArray(2)
            // The loop bound 2 must match the size of colorIds.
            for (i in 0 until 2) {
                colors[i] = c.g.b.a.b(refreshLayout.context, colorIds[i])
            }
            // The null-safe calls leave a missing header or footer untouched.
            refreshLayout.s0?.setPrimaryColors(*colors)
            refreshLayout.t0?.setPrimaryColors(*colors)
            refreshLayout.z = colors
            RefreshHeaderView(context, "upload.json")
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            RefreshFooterView(context, "upload.json")
        }
    }

    private fun initTitle(){
        val settingBean = TitleViewSettingBean(
            getColor(R.color.text_color),
            -1,
            18,
            R.drawable.ic_back,
            0,
            44
        )
        TitleView.init(settingBean)
    }

    private fun initUM() {
        // The channel comes from the manifest meta-data key UMENG_CHANNEL.
        val umchannel = AppUtils.readMetaData("UMENG_CHANNEL")
        val pushBean = PushBean()
        pushBean.UMAPPKEY = Constant.UMAPPKEY
        pushBean.UM_MESSAGE_SECRET = Constant.UM_MESSAGE_SECRET
        pushBean.XM_ID = Constant.XM_ID
        pushBean.XM_KEY = Constant.XM_KEY
        pushBean.OPPO_KEY = Constant.OPPO_KEY
        pushBean.OPPO_APPSECRET = Constant.OPPO_SECRET
        PushHelper.preInit(application, pushBean)
        // Both SDKs are only pre-initialised here.
        UMConfigure.preInit(application, Constant.UMAPPKEY, umchannel)
        UMConfigure.setLogEnabled(false)
        PushHelper.setPushResultListener(object : PushResultListener {
            override fun onEvent(map: Map<String, String>) {
                try {
                    // This blocks the thread delivering the event until ArouterInit has counted
                    // down. If the wait is interrupted, the exception is printed and the click is
                    // handled anyway.
                    countDownLatch.await()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                PushClickHelper.puchClickEvent(map)
            }
        })
    }

    companion object{
    /**
     * A count of 1 means one countDown opens it for good. Being in the companion, it is shared by
     * every Initialization instance.
     */
    val countDownLatch = CountDownLatch(1)
    }
}

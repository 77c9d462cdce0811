/*
 * Performs app startup when the Application is created: a few steps run on the calling thread, the
 * rest on a pool of two to four threads that may overlap. Most steps write global settings into
 * shared singletons for routing, HTTP, image storage, refresh and title widgets, and push. The
 * static countDownLatch links them: the routing task opens it, and push click events and
 * runAfterInit callers block on it until then.
 */
package com.renvabex.general.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Process
import com.example.common.component.ComponentHolder
import com.example.common.http.RetrofitHelper
import com.example.common.http.TrustManagerHelper
import com.example.common.page.CommonActivity
import com.example.common.page.CurrentActivityCallback
import com.example.common.util.image.saveImage.ImageStorage
import com.example.common.util.image.ImageLoader
import com.github.anrwatchdog.ANRError
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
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
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.previewlibrary.ZoomMediaLoader
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

/**
 * Sets up the app at startup. Almost every step is queued on a fixed pool and runs in no set
 * order. Only ComponentHolder.init, initLifeCycle and initUM run on the calling thread.
 */
class Initialization(app: Application) {

    private val application:Application

    /**
     * Pool size is CPU_COUNT - 1 held to 2..4: 8 cores give min(7, 4) = 4 threads, 2 cores give
     * max(2, 1) = 2.
     */
    val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    val CORE_POOL_SIZE = max(2, min(CPU_COUNT - 1, 4))
    val service: ExecutorService = Executors.newFixedThreadPool(CORE_POOL_SIZE)

    init {
        application = app
        ComponentHolder.init(app)
        // Steps that depend on each other must share one lambda, as the ImageStorage block below
        // does, since separate lambdas can overlap.
        submitService{initComponent()}
        submitService{initSmartRefreshLayout()}
        // Registered on the calling thread, so the callback is in place before the first Activity
        // is created.
        initLifeCycle()
        // The latch opens only at the end of this task, so runAfterInit blocks wait for all of it.
        submitService{ArouterInit()}
        submitService {
            ImageStorage.dirName = "courseapp"
            // This line must stay after the assignment above in the same task, because it builds
            // the path from dirName.
            ImageStorage.rootPath = ImageStorage.basePath + File.separator + ImageStorage.dirName
        }
        submitService { initTitle() }
        submitService { initHttp()}
        submitService { initStrictMode() }
        submitService { initBlockCanary() }
        submitService { initAnr() }
        initUM()
    }

    /**
     * Arouter预初始化
     */
    private fun ArouterInit() {
        registerRoutes()
        // ARouter.init does nothing when it already ran, so later calls only count down the latch.
        ARouter.init(application)
        // This counts down in both cases and releases any push events blocked in initUM.
        countDownLatch.countDown()
    }

    /**
     * 登记 arouter-compiler 生成的路由表，与 ARouter 的注册插件在打包时写入的代码相同
     */
    private fun registerRoutes() {
        // register is found on LogisticsCenter by reflection, made accessible and invoked with a
        // null receiver as for a static method; a missing method throws and ends this task before
        // the latch opens.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // arouter-api's own tables (its interceptor and autowired services), then the app's
        for (module in listOf("arouterapi", "shanghaoke")) {
            for (kind in listOf("Root", "Providers")) {
                // Four calls in all; for module "shanghaoke" and kind "Root" the escaped name is
                // com.alibaba.android.arouter.routes.ARouter$$Root$$shanghaoke.
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$kind\$\$$module")
            }
        }
    }

    private fun initBlockCanary() {
    }

    private fun initAnr() {
    }

    /**
     * Prints the app's frames from the cause chain, starts the package's launch activity with
     * FLAG_ACTIVITY_CLEAR_TOP, then kills this process; the !! throws NullPointerException when
     * the package has no launch intent.
     */
    private fun onAnrError(e: ANRError) {
        logCause(e.cause)
        val intent = application.packageManager
            .getLaunchIntentForPackage(application.packageName)!!
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        application.startActivity(intent)
        Process.killProcess(Process.myPid())
    }

    /**
     * Prints frames containing "com.renvabex" from t.cause, not t, then recurses on t.cause: for t
     * -> c1 -> c2 it prints c1's frames, then c2's, and stops because c2.cause is null.
     */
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
     * submit wraps the lambda in a Future that is discarded, so an exception from a step is kept
     * in that Future instead of being reported, and the rest of that lambda is skipped.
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
        ZoomMediaLoader.getInstance().init(MaxImageLoader())
    }

    private fun initHttp(){
        TrustManagerHelper.init()
        RetrofitHelper.instance.headler = HttpHeader()
        RetrofitHelper.instance.initRetrofit(BaseUrlConstant.BASE_URL)
    }

    private fun initLifeCycle(){
        application.registerActivityLifecycleCallbacks(CurrentActivityCallback.Companion.instance)
    }

    /**
     * Replaces the library's static label strings with app resources; since this runs on a pool
     * thread, they apply only once this task has run.
     */
    private fun initSmartRefreshLayout() {
        ClassicsHeader.REFRESH_HEADER_REFRESHING = application.getString(R.string.common_refreshing)
        ClassicsHeader.REFRESH_HEADER_LOADING = application.getString(R.string.common_loading)
        ClassicsHeader.REFRESH_HEADER_RELEASE = application.getString(R.string.common_release_refresh)
        ClassicsHeader.REFRESH_HEADER_FINISH = application.getString(R.string.common_refresh_success)
        ClassicsHeader.REFRESH_HEADER_FAILED = application.getString(R.string.common_refresh_error)
        ClassicsFooter.REFRESH_FOOTER_PULLING = application.getString(R.string.common_pull_up_load_more)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = application.getString(R.string.common_release_load)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = application.getString(R.string.common_refreshing)
        ClassicsFooter.REFRESH_FOOTER_LOADING = application.getString(R.string.common_loading)
        ClassicsFooter.REFRESH_FOOTER_FINISH = application.getString(R.string.common_loading_success)
        ClassicsFooter.REFRESH_FOOTER_FAILED = application.getString(R.string.common_loading_error)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = application.getString(R.string.common_all_load_success)
        // The creators are stored and called later, once for each layout that needs a default
        // header or footer, building a new view each time.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            // resolves the colour resources and applies them to the layout, its header and its footer
            layout.setPrimaryColorsId(R.color.bg_color, R.color.color_666666)
            RefreshHeaderView(context, "upload.json")
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            RefreshFooterView(context, "upload.json")
        }
    }

    /**
     * The six constructor arguments are positional, so their order must match
     * TitleViewSettingBean's parameters.
     */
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

    /**
     * Passes the UMENG_CHANNEL value, keys from Constant and the application to PushHelper.preInit
     * and UMConfigure.preInit on the calling thread, with UMConfigure logging turned off.
     */
    private fun initUM() {
        val umchannel = AppUtils.readMetaData("UMENG_CHANNEL")
        val pushBean = PushBean()
        pushBean.UMAPPKEY = Constant.UMAPPKEY
        pushBean.UM_MESSAGE_SECRET = Constant.UM_MESSAGE_SECRET
        pushBean.XM_ID = Constant.XM_ID
        pushBean.XM_KEY = Constant.XM_KEY
        pushBean.OPPO_KEY = Constant.OPPO_KEY
        pushBean.OPPO_APPSECRET = Constant.OPPO_SECRET
        PushHelper.preInit(application, pushBean)
        UMConfigure.preInit(application, Constant.UMAPPKEY, umchannel)
        UMConfigure.setLogEnabled(false)
        PushHelper.setPushResultListener(object : PushResultListener {
            override fun onEvent(map: Map<String, String>) {
                // Events can arrive before the routing task finishes, so onEvent blocks whichever
                // thread delivers them until the latch opens; if the wait is interrupted it prints
                // the exception and forwards the map anyway.
                try {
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
     * Starts at count 1, so the single countDown in ArouterInit opens it; once open it stays open,
     * later awaits return at once and further countDown calls do nothing.
     */
    val countDownLatch = CountDownLatch(1)

    /**
     * 在后台线程等 countDownLatch 打开，再回到 activity 的主线程执行 block；页面已关闭则不再执行。
     * 等待被打断只打印异常，block 照常执行
     */
    fun runAfterInit(activity: Activity, block: () -> Unit) {
        // Each call starts a new thread that holds a reference to activity and stays blocked until
        // the latch opens.
        Thread {
            try {
                countDownLatch.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity.runOnUiThread {
                // The state is checked on the UI thread at run time, because the activity may have
                // finished while this thread was waiting.
                if (!activity.isFinishing && !activity.isDestroyed) block()
            }
        }.start()
    }
    }
}

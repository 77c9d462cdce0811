package com.renvabex.common.widget.titleview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.drawerlayout.widget.DrawerLayout

import c.g.c.a
import c.j.f_2
import c.w.t

import com.renvabex.common.R
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.ScreenUtils

import e.l.a.c_2
import e.l.a.d_2
import e.l.a.e_2

import common.widget.title.databinding.ShareContentLayoutBinding

import java.lang.reflect.Method

/**
 * A title bar made of a status-bar spacer, a toolbar with a back button, a title and a right menu,
 * and a divider. Attributes come from XML, with defaults taken from the bean passed to init.
 */
class TitleView constructor(
    private val mContext: Context,
    attrs: AttributeSet
) :
    RelativeLayout(mContext, attrs) {

    private var mBinding: ShareContentLayoutBinding? = null

    companion object {
        /**
         * This is shared by every TitleView. init must be called before the first TitleView is
         * inflated, because parseAttr and initView dereference it with !! and would throw a
         * NullPointerException. A later init call only affects views created after it.
         */
        private var titleViewSettingBean: TitleViewSettingBean? = null

        fun init(bean: TitleViewSettingBean) {
            titleViewSettingBean = bean
        }
    }

    private var tittle: String? = null
    private var titleTextColor: Int = -0x1
    private var titleSize: Int = DensityUtils.dp2px(18)
    private var backButtonVisibility: Int = View.VISIBLE
    private var backButtonRes: Int = 0

    private var menuRightText: String? = null
    private var menuRightTextColor: Int = 0
    private var menuRightImg: Int = 0

    private var statusBarVisibility: Int = View.GONE
    private var statusBarBackgroundColor: Int = 0
    private var backgroundColor: Int = Color.parseColor("#E60017")
    private var fitStatusBarTextColor = false
    private var toolbarBackgroundColor: Int = 0
    private var dividerVisibility: Int = View.GONE
    private var dividerColor: Int = 0

    private val TAG = TitleView::class.java.simpleName

    /**
     * Kotlin runs property initializers and init blocks in source order. The fields above are set
     * to their defaults first, then parseAttr overwrites them. If this block moved above those
     * declarations, the defaults would replace the parsed values. parseAttr must also run before
     * initView, which pushes the parsed fields into the binding.
     */
    init {
        parseAttr(attrs)
        initView()
    }

    private fun initView() {
        mBinding = f_2.c(
            LayoutInflater.from(mContext),
            R.layout.title_view,
            this, true
        ) as ShareContentLayoutBinding

        setTitle(tittle)
        setTitleTextColor(titleTextColor)
        setTitleTextSize(titleSize)
        setBackButtonVisibility(backButtonVisibility)
        setBackButtonRes(backButtonRes)
        setMenuRightText(menuRightText)
        setMenuRightTextColor(menuRightTextColor)
        setMenuRightImg(menuRightImg)
        setStatusBarVisibility(statusBarVisibility)
        setStatusBarBackgroundColor(statusBarBackgroundColor)
        setFitStatusBarTextColor(fitStatusBarTextColor)
        setToolbarBackgroundColor(toolbarBackgroundColor)
        setDividerColor(dividerColor)
        setDividerVisibility(dividerVisibility)
        setBackgroundColor(backgroundColor)

        // Only an Activity context is finished. With any other context, such as a ContextWrapper,
        // the button does nothing by default.
        mBinding!!.ivBack.setOnClickListener {
            if (mContext is Activity) {
                mContext.finish()
            }
        }

        // The listener is read at click time, so one set after construction still applies. A null
        // listener makes the click a no-op.
        mBinding!!.tvMenuRight
            .setOnClickListener { view ->
                onTittleMenuClickListener?.onMenuRightClick(view)
            }

        val layoutParams = mBinding!!.toolbar.layoutParams
        // The bean's height is in dp and overrides whatever height the layout file declares for
        // the toolbar.
        layoutParams.height = DensityUtils.dp2px(titleViewSettingBean!!.height)
        mBinding!!.toolbar.layoutParams = layoutParams
    }

    private fun parseAttr(attrs: AttributeSet) {
        val array =
            mContext.theme.obtainStyledAttributes(attrs, R.styleable.TitleView, 0, 0)

        tittle = array.getString(R.styleable.TitleView_title)
        titleTextColor = array.getColor(
            R.styleable.TitleView_titleTextColor,
            titleViewSettingBean!!.titleColor
        )
        titleSize =
            array.getDimensionPixelSize(R.styleable.TitleView_titleSize, titleViewSettingBean!!.titleSize)

        backButtonRes =
            array.getResourceId(R.styleable.TitleView_backButtonRes, titleViewSettingBean!!.backButtonRes)
        // Visibility attributes are read as raw ints, so they must hold View.VISIBLE, INVISIBLE or
        // GONE (0, 4 or 8).
        backButtonVisibility = array.getInt(R.styleable.TitleView_backButtonVisibility, View.VISIBLE)

        menuRightText = array.getString(R.styleable.TitleView_menuRightText)
        menuRightTextColor = array.getColor(R.styleable.TitleView_menuRightTextColor, Color.parseColor("#333333"))
        menuRightImg = array.getResourceId(R.styleable.TitleView_menuRightImg, 0)

        backgroundColor = array.getColor(R.styleable.TitleView_backgroundColor, titleViewSettingBean!!.backgroundColor)
        statusBarBackgroundColor = array.getColor(R.styleable.TitleView_statusBarBackgroundColor, 0)
        statusBarVisibility = array.getInt(R.styleable.TitleView_statusBarVisibility, titleViewSettingBean!!.statusBarVisibility)
        fitStatusBarTextColor = array.getBoolean(R.styleable.TitleView_fitStatusBarTextColor, false)
        toolbarBackgroundColor = array.getColor(R.styleable.TitleView_toolbarBackgroundColor, 0)
        dividerColor = array.getColor(R.styleable.TitleView_dividerColor, getColor(R.color.common_title_line))
        dividerVisibility = array.getInt(R.styleable.TitleView_dividerVisibility, View.VISIBLE)

        // All reads must finish before recycle; the TypedArray must not be used after this.
        array.recycle()
    }

    fun getBackButton(): AppCompatImageButton {
        return mBinding!!.ivBack
    }

    fun getBinding(): ShareContentLayoutBinding? {
        return mBinding
    }

    fun getMBinding(): ShareContentLayoutBinding? {
        return mBinding
    }

    /**
     * This returns the menu view that carries the image as a compound drawable.
     */
    fun getMenuRightImg(): View {
        return mBinding!!.tvMenuRight
    }

    fun getMenuRightText(): String {
        return mBinding!!.tvMenuRight.text.toString()
    }

    /**
     * After detach, mBinding is null and every setter that uses !! throws. Re-attaching the same
     * instance does not inflate the layout again. getBinding and getMBinding return null from then
     * on.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding?.i()

        mBinding = null
    }

    fun setBackButtonRes(backButtonRes: Int) {
        this.backButtonRes = backButtonRes
        mBinding!!.ivBack.setImageResource(backButtonRes)
    }

    fun setBackButtonVisibility(backButtonVisibility: Int) {
        this.backButtonVisibility = backButtonVisibility
        mBinding!!.ivBack.visibility = backButtonVisibility
    }

    /**
     * INVISIBLE, unlike GONE, keeps the button's layout space.
     */
    fun setBackVisibility(visible: Boolean) {
        mBinding!!.ivBack.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * This overrides View.setBackgroundColor. It colours titleLayout inside the binding, not the
     * TitleView itself.
     */
    override fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
        mBinding!!.titleLayout.setBackgroundColor(this.backgroundColor)
    }

    fun setDividerColor(dividerColor: Int) {
        this.dividerColor = dividerColor
        mBinding!!.divider.setBackgroundColor(dividerColor)
    }

    fun setDividerVisibility(dividerVisibility: Int) {
        this.dividerVisibility = dividerVisibility
        mBinding!!.divider.visibility = dividerVisibility
    }

    /**
     * Work happens only when the flag is true and the context is an Activity. Passing false just
     * stores the value and leaves the window untouched.
     */
    fun setFitStatusBarTextColor(fitStatusBarTextColor: Boolean) {
        this.fitStatusBarTextColor = fitStatusBarTextColor
        if (fitStatusBarTextColor) {
            if (mContext is Activity) {
                val activity: Activity? = mContext
                if (activity == null) {
                    throw IllegalArgumentException("Activity\u4e0d\u80fd\u4e3anull")
                }
                // Status bar with the configured background colour and dark text
                val immersionBar = e_2(activity)
                val barParams = immersionBar.e
                val barConfig = immersionBar.f
                val barWindow = immersionBar.b
                val decorView = immersionBar.c
                val contentView = immersionBar.d
                // The status bar colour comes from statusBarBackgroundColor. initView therefore
                // calls setStatusBarBackgroundColor before this method; reversing that order would
                // use the earlier value.
                barParams.a = statusBarBackgroundColor
                barParams.d = true
                if (t.k0() || t.j0() || Build.VERSION.SDK_INT >= 23) {
                    barParams.b = 0.0f
                } else {
                    barParams.b = 0.0f
                }
                e_2.i.put(immersionBar.h, barParams)
                val sdkInt = Build.VERSION.SDK_INT
                // 256 is SYSTEM_UI_FLAG_LAYOUT_STABLE. 1280 adds SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // (0x100 | 0x400). 9472 further adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000),
                // which only exists from API 23, hence the sdkInt check.
                var flags = 256
                run layout@{
                    if (!t.h0()) {
                        flags = 1280
                        barWindow.clearFlags(67108864)
                        if (barConfig.c) {
                            barWindow.clearFlags(134217728)
                        }
                        barWindow.addFlags(Int.MIN_VALUE)
                        if (barParams.e) {
                            barWindow.statusBarColor = a.a(barParams.a, barParams.f, barParams.b)
                        } else {
                            barWindow.statusBarColor = a.a(barParams.a, 0, barParams.b)
                        }
                        if (barParams.l) {
                            barWindow.navigationBarColor = a.a(-16777216, barParams.g, 0.0f)
                        }
                        if (sdkInt >= 23 && barParams.d) {
                            flags = 9472
                        }
                        if (!t.h0()) {
                            val childCount = contentView.childCount
                            for (index in 0 until childCount) {
                                val child = contentView.getChildAt(index)
                                if (child is ViewGroup) {
                                    barParams.n = child.fitsSystemWindows
                                    if (barParams.n) {
                                        contentView.setPadding(0, 0, 0, 0)
                                        // return@layout leaves only the run block. The flags
                                        // computed so far are still written to systemUiVisibility,
                                        // and the later steps still run.
                                        return@layout
                                    }
                                }
                            }
                            contentView.setPadding(0, 0, 0, 0)
                        }
                    } else {
                        // Translucent bars with coloured placeholder views added to the decor view
                        barWindow.addFlags(67108864)
                        if (barParams.i == null) {
                            barParams.i = View(immersionBar.a)
                        }
                        // -1 is MATCH_PARENT and 48 is Gravity.TOP, so the placeholder spans the
                        // top of the decor view at barConfig.a pixels high.
                        val statusBarParams = FrameLayout.LayoutParams(-1, barConfig.a)
                        statusBarParams.gravity = 48
                        barParams.i.layoutParams = statusBarParams
                        if (barParams.e) {
                            barParams.i.setBackgroundColor(a.a(barParams.a, barParams.f, barParams.b))
                        } else {
                            barParams.i.setBackgroundColor(a.a(barParams.a, 0, barParams.b))
                        }
                        barParams.i.visibility = 0
                        // addView throws if the view still has a parent, so the reused placeholder
                        // is detached first. Repeated calls move the same view rather than adding
                        // a second one.
                        val statusParent = barParams.i.parent as ViewGroup?
                        if (statusParent != null) {
                            statusParent.removeView(barParams.i)
                        }
                        decorView.addView(barParams.i)
                        if (barConfig.c) {
                            if (barParams.l && barParams.m) {
                                barWindow.addFlags(134217728)
                            } else {
                                barWindow.clearFlags(134217728)
                            }
                            if (barParams.j == null) {
                                barParams.j = View(immersionBar.a)
                            }
                            val navigationBarParams: FrameLayout.LayoutParams
                            if (barConfig.c()) {
                                // 80 is Gravity.BOTTOM for a bottom navigation bar. Otherwise
                                // 8388613, which is Gravity.END, places a full-height strip of
                                // width barConfig.e on the end side.
                                navigationBarParams = FrameLayout.LayoutParams(-1, barConfig.d)
                                navigationBarParams.gravity = 80
                            } else {
                                navigationBarParams = FrameLayout.LayoutParams(barConfig.e, -1)
                                navigationBarParams.gravity = 8388613
                            }
                            barParams.j.layoutParams = navigationBarParams
                            if (barParams.l && barParams.m) {
                                val navigationBarColor = barParams.g
                                if (navigationBarColor == 0) {
                                    barParams.j.setBackgroundColor(a.a(-16777216, -16777216, 0.0f))
                                } else {
                                    barParams.j.setBackgroundColor(a.a(-16777216, navigationBarColor, 0.0f))
                                }
                            } else {
                                barParams.j.setBackgroundColor(0)
                            }
                            barParams.j.visibility = 0
                            val navigationParent = barParams.j.parent as ViewGroup?
                            if (navigationParent != null) {
                                navigationParent.removeView(barParams.j)
                            }
                            decorView.addView(barParams.j)
                        }
                        val childCount = contentView.childCount
                        for (index in 0 until childCount) {
                            val child = contentView.getChildAt(index)
                            if (child is ViewGroup) {
                                // A DrawerLayout is judged by its first child's fitsSystemWindows
                                // rather than its own.
                                if (child is DrawerLayout) {
                                    val drawerChild = child.getChildAt(0)
                                    if (drawerChild != null) {
                                        barParams.n = drawerChild.fitsSystemWindows
                                        if (barParams.n) {
                                            contentView.setPadding(0, 0, 0, 0)
                                            return@layout
                                        }
                                    }
                                } else {
                                    barParams.n = child.fitsSystemWindows
                                    if (barParams.n) {
                                        contentView.setPadding(0, 0, 0, 0)
                                        return@layout
                                    }
                                }
                            }
                        }
                        if (barConfig.c) {
                            if (barConfig.c()) {
                                if (barParams.l && barParams.m) {
                                    contentView.setPadding(0, 0, 0, barConfig.d)
                                } else {
                                    contentView.setPadding(0, 0, 0, 0)
                                }
                            } else {
                                if (barParams.l && barParams.m) {
                                    contentView.setPadding(0, 0, barConfig.e, 0)
                                } else {
                                    contentView.setPadding(0, 0, 0, 0)
                                }
                            }
                        } else {
                            contentView.setPadding(0, 0, 0, 0)
                        }
                    }
                }
                // This depends on the declaration order of the enum behind barParams.c. Reordering
                // its constants changes which flags are OR'd in.
                when (barParams.c.ordinal) {
                    0 -> flags = flags or 0x404
                    1 -> flags = flags or 0x202
                    2 -> flags = flags or 0x206
                    3 -> flags = flags or 0
                }
                // 0x1000 is always OR'd in, whichever branch ran above.
                val uiFlags = flags or 0x1000
                barWindow.decorView.systemUiVisibility = uiFlags
                if (t.k0()) {
                    // Dark status bar text through the MIUI window extra flags
                    val miuiWindow: Window? = barWindow
                    val darkFont = barParams.d
                    if (miuiWindow != null) {
                        val windowClass = miuiWindow.javaClass
                        try {
                            // Reflection failures are printed and swallowed, so the flag and
                            // colour steps that follow still run on other devices.
                            val layoutParamsClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                            val darkModeFlag =
                                layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass)
                            val extraFlagsMethod: Method = windowClass.getMethod(
                                "setExtraFlags",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            if (darkFont) {
                                extraFlagsMethod.invoke(miuiWindow, darkModeFlag, darkModeFlag)
                            } else {
                                extraFlagsMethod.invoke(miuiWindow, 0, darkModeFlag)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                if (t.j0()) {
                    if (Build.VERSION.SDK_INT < 23) {
                        c_2.b(immersionBar.a, barParams.d, true)
                    }
                }
                // For each registered view, the last entry of its inner map supplies the colour
                // pair. An empty inner map falls back to barParams.a and barParams.f.
                if (barParams.h.size != 0) {
                    for ((key, value) in barParams.h) {
                        var fromColor: Int = barParams.a
                        var toColor: Int = barParams.f
                        for ((colorKey, colorValue) in value) {
                            fromColor = colorKey
                            toColor = colorValue
                        }
                        if (key != null) {
                            if (Math.abs(0.0f) == 0.0f) {
                                key.setBackgroundColor(a.a(fromColor, toColor, barParams.b))
                                continue
                            }
                            key.setBackgroundColor(a.a(fromColor, toColor, 0.0f))
                        }
                    }
                }
                // Created lazily on the first call and reused on later calls.
                if (barParams.o == null) {
                    barParams.o = e.l.a.f_2(immersionBar.a, barWindow)
                }
                val keyboardPatch = barParams.o
                keyboardPatch.f = barParams
                val softInputMode = barParams.k
                keyboardPatch.b.setSoftInputMode(softInputMode)
                keyboardPatch.c_4.viewTreeObserver.removeOnGlobalLayoutListener(keyboardPatch.p)
                if ((t.h0() || t.b0().contains("EmotionUI_3.0")) && barConfig.c) {
                    if (barParams.l && barParams.m) {
                        if (barParams.p == null && barParams.j != null) {
                            // Handler() binds to the calling thread's Looper and throws on a
                            // thread without one, so this path must run on a Looper thread such as
                            // the main thread. The observer is created once and reused.
                            barParams.p = d_2(immersionBar, Handler())
                        }
                        immersionBar.a.contentResolver
                            .registerContentObserver(
                                Settings.System.getUriFor("navigationbar_is_min"), true,
                                barParams.p
                            )
                    }
                }
            }
        }
    }

    /**
     * Replacing the binding does not re-apply the stored fields or re-attach the click listeners.
     */
    fun setMBinding(mBinding: ShareContentLayoutBinding?) {
        this.mBinding = mBinding
    }

    fun setMenuRightEnabled(enable: Boolean) {
        mBinding!!.tvMenuRight.isEnabled = enable
    }

    fun setMenuRightImg(menuRightImg: Int) {
        this.menuRightImg = menuRightImg
        // The image goes in the left compound drawable slot. Resource 0 removes it.
        mBinding!!.tvMenuRight.setCompoundDrawablesWithIntrinsicBounds(menuRightImg, 0, 0, 0)
    }

    fun setMenuRightText(menuRightText: String?) {
        this.menuRightText = menuRightText
        mBinding!!.tvMenuRight.text = menuRightText
    }

    fun setMenuRightTextColor(menuRightTextColor: Int) {
        this.menuRightTextColor = menuRightTextColor
        mBinding!!.tvMenuRight.setTextColor(menuRightTextColor)
    }

    fun setMenuRightVisibility(menuRightVisibility: Int) {
        mBinding!!.tvMenuRight.visibility = menuRightVisibility
    }

    fun setOnTittleMenuClickListener(listener: OnTittleMenuClickListener?) {
        onTittleMenuClickListener = listener
    }

    fun setStatusBarBackgroundColor(statusBarBackgroundColor: Int) {
        this.statusBarBackgroundColor = statusBarBackgroundColor
        mBinding!!.statusBar.setBackgroundColor(statusBarBackgroundColor)
    }

    /**
     * Height is only replaced for VISIBLE or INVISIBLE; GONE leaves the old layout params in
     * place. LinearLayout.LayoutParams are set, which matches a LinearLayout parent.
     */
    fun setStatusBarVisibility(statusBarVisibility: Int) {
        this.statusBarVisibility = statusBarVisibility
        mBinding!!.statusBar.visibility = statusBarVisibility

        if (statusBarVisibility == View.VISIBLE || statusBarVisibility == View.INVISIBLE) {
            mBinding!!.statusBar.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight()
            )
        }
    }

    fun setTitle(tittle: String?) {
        this.tittle = tittle
        mBinding!!.tvTitle.text = tittle
    }

    fun setTitleTextColor(titleTextColor: Int) {
        this.titleTextColor = titleTextColor
        mBinding!!.tvTitle.setTextColor(titleTextColor)
    }

    /**
     * The size is interpreted in dp, not pixels.
     */
    fun setTitleTextSize(dp: Int) {
        mBinding!!.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat())
    }

    fun setToolbarBackgroundColor(toolbarBackgroundColor: Int) {
        this.toolbarBackgroundColor = toolbarBackgroundColor
        mBinding!!.toolbar.setBackgroundColor(toolbarBackgroundColor)
    }

    /**
     * This initializer runs after the init block, so a listener assigned during construction would
     * be reset to null here.
     */
    private var onTittleMenuClickListener: OnTittleMenuClickListener? = null

    interface OnTittleMenuClickListener {
        fun onMenuRightClick(v: View)
    }
}

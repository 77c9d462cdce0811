/*
 * Defines a reusable title bar that inflates a data-bound layout with a back button, a title, a
 * right-hand menu item, a status-bar spacer and a divider. Construction reads XML attributes into
 * fields and then inflates the layout, and each setter pushes its field onto the bound views.
 * Defaults come from one TitleViewSettingBean shared by every instance, so TitleView.init must run
 * before any TitleView is inflated. The binding is released on detach and rebuilt from the
 * existing child view on attach, so setters work only while a binding is held.
 */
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

import androidx.databinding.DataBindingUtil

import com.renvabex.common.R
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.ScreenUtils

import com.gyf.immersionbar.ImmersionBar

import com.renvabex.common.databinding.TitleViewBinding

import java.lang.reflect.Method

/**
 * Only the two-argument constructor exists, so this view is created by layout inflation and never
 * from code with a Context alone; the Context is kept to finish an Activity and to apply
 * ImmersionBar.
 */
class TitleView constructor(
    private val mContext: Context,
    attrs: AttributeSet
) :
    RelativeLayout(mContext, attrs) {

    /**
     * Set in initView; every setter and getter dereferences it with !!, so it must be non-null
     * whenever they run.
     */
    private var mBinding: TitleViewBinding? = null

    companion object {
        /**
         * Shared by all instances and never reset; parseAttr and initView dereference it with !!,
         * so inflating before init throws a NullPointerException.
         */
        private var titleViewSettingBean: TitleViewSettingBean? = null

        fun init(bean: TitleViewSettingBean) {
            titleViewSettingBean = bean
        }
    }

    private var tittle: String? = null
    /**
     * The defaults below are overwritten in parseAttr during construction, so they take effect
     * only where parseAttr falls back to them.
     */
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
     * Property initializers above run before this block in declaration order, so parseAttr
     * overwrites them; parseAttr must precede initView because initView hands these fields to
     * setters that need the binding.
     */
    init {
        parseAttr(attrs)
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.title_view,
            this, true
        )

        // Each setter both stores the field and updates its view, so this replay applies the
        // parsed attributes.
        setTitle(tittle)
        setTitleTextColor(titleTextColor)
        // titleSize is already in pixels from parseAttr, hence the PX unit here, whereas
        // setTitleTextSize takes dp.
        mBinding!!.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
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

        // Finishes the host only when the inflating Context is an Activity; with any other Context
        // the click does nothing.
        mBinding!!.ivBack.setOnClickListener {
            if (mContext is Activity) {
                mContext.finish()
            }
        }

        // The listener is read at click time, so one set after construction still receives clicks.
        mBinding!!.tvMenuRight
            .setOnClickListener { view ->
                onTittleMenuClickListener?.onMenuRightClick(view)
            }

        // The toolbar height always comes from the shared bean in dp, with no per-view attribute;
        // for example a bean height of 48 gives dp2px(48) pixels.
        val layoutParams = mBinding!!.toolbar.layoutParams
        layoutParams.height = DensityUtils.dp2px(titleViewSettingBean!!.height)
        mBinding!!.toolbar.layoutParams = layoutParams
    }

    /**
     * Only reads values into fields; it cannot touch views because the binding does not exist yet.
     */
    private fun parseAttr(attrs: AttributeSet) {
        val array =
            mContext.theme.obtainStyledAttributes(attrs, R.styleable.TitleView, 0, 0)

        tittle = array.getString(R.styleable.TitleView_title)
        titleTextColor = array.getColor(
            R.styleable.TitleView_titleTextColor,
            titleViewSettingBean!!.titleColor
        )
        // Falls back to the bean's size converted from dp, so the result is always in pixels.
        titleSize =
            array.getDimensionPixelSize(R.styleable.TitleView_titleSize, DensityUtils.dp2px(titleViewSettingBean!!.titleSize))

        backButtonRes =
            array.getResourceId(R.styleable.TitleView_backButtonRes, titleViewSettingBean!!.backButtonRes)
        // Visibility attributes are read as raw ints and later passed to View.visibility, so they
        // must hold View.VISIBLE, INVISIBLE or GONE values.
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

        // The TypedArray is recycled here, after every attribute has been read.
        array.recycle()
    }

    fun getBackButton(): AppCompatImageButton {
        return mBinding!!.ivBack
    }

    fun getBinding(): TitleViewBinding? {
        return mBinding
    }

    fun getMBinding(): TitleViewBinding? {
        return mBinding
    }

    /**
     * The right menu image is a compound drawable on tvMenuRight, so this returns the same view as
     * the menu text.
     */
    fun getMenuRightImg(): View {
        return mBinding!!.tvMenuRight
    }

    fun getMenuRightText(): String {
        return mBinding!!.tvMenuRight.text.toString()
    }

    /**
     * After detach, mBinding is null and every setter that uses !! throws until the same instance
     * is attached again, which binds the layout it already holds.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding?.unbind()

        mBinding = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After inflation with attachToParent true, child 0 is the layout root, so binding it
        // restores access to the same views.
        if (mBinding == null) mBinding = DataBindingUtil.bind(getChildAt(0))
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
     * Uses INVISIBLE rather than GONE, so the button keeps its space, and unlike
     * setBackButtonVisibility it leaves the stored field unchanged.
     */
    fun setBackVisibility(visible: Boolean) {
        mBinding!!.ivBack.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Colours the inner titleLayout rather than this RelativeLayout itself, so the outer view's
     * own background stays unchanged.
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
     * Passing false stores the flag but does nothing else, so an earlier ImmersionBar setup is not
     * undone.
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
                // The status bar colour comes from statusBarBackgroundColor. initView therefore calls
                // setStatusBarBackgroundColor before this method; reversing that order would use the
                // earlier value.
                ImmersionBar.with(activity).statusBarColorInt(statusBarBackgroundColor).statusBarDarkFont(true).init()
            }
        }
    }

    /**
     * Setters act on whichever binding is held, so a binding set here redirects every later setter
     * call.
     */
    fun setMBinding(mBinding: TitleViewBinding?) {
        this.mBinding = mBinding
    }

    fun setMenuRightEnabled(enable: Boolean) {
        mBinding!!.tvMenuRight.isEnabled = enable
    }

    fun setMenuRightImg(menuRightImg: Int) {
        this.menuRightImg = menuRightImg
        // The drawable goes on the left of the menu text; a resource id of 0 removes it.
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
     * Only VISIBLE and INVISIBLE resize the spacer to the status bar height, so INVISIBLE still
     * reserves that space; GONE keeps the previous layout params.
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
     * Takes dp, unlike the pixel size used at construction; setTitleTextSize(18) matches the
     * default of dp2px(18) pixels. It does not update titleSize.
     */
    fun setTitleTextSize(dp: Int) {
        mBinding!!.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat())
    }

    fun setToolbarBackgroundColor(toolbarBackgroundColor: Int) {
        this.toolbarBackgroundColor = toolbarBackgroundColor
        mBinding!!.toolbar.setBackgroundColor(toolbarBackgroundColor)
    }

    /**
     * Declared after the init block, so it is initialised to null after initView has run; this is
     * harmless because the click lambda reads it only when clicked.
     */
    private var onTittleMenuClickListener: OnTittleMenuClickListener? = null

    interface OnTittleMenuClickListener {
        fun onMenuRightClick(v: View)
    }
}

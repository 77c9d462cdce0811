/*
 * Shows a full-screen dialog that loads one medal by id, draws its image, title and two styled
 * text lines, and lets the user save a shareable picture of it. Loading starts in the constructor:
 * the save button stays disabled until the view model returns a medal, and a failed load swaps the
 * content for an empty state whose retry calls the same loader. Saving renders the share view to a
 * bitmap, requests storage permission if needed, writes the file and then animates a preview
 * thumbnail. That preview slides away after a restartable timer. Closing and detaching each report
 * to AginShowMedalHelper.
 */
package com.renvabex.reusemodule.page.medal.agin_show_dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.renvabex.reusemodule.databinding.DialogAginShowMedalBinding
import com.renvabex.common.widget.dialog.ButtonDialog
import com.example.common.component.ComponentHolder
import com.example.common.page.CommonActivity
import com.example.common.page.CurrentActivityCallback
import com.example.common.page.IBaseView
import com.example.common.util.image.saveImage.BodyMsgImageUtil
import com.renvabex.common.utils.AnimationHelper
import com.renvabex.common.utils.AnimatorType
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.Invisible
import com.renvabex.common.utils.MyPermissionUtils
import com.renvabex.common.utils.ScreenUtils
import com.renvabex.common.utils.ToastUtil
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.formatTimeMax
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.common.utils.vDelay
import com.renvabex.common.utils.image.max_image.MaxImageUtils
import com.renvabex.reusemodule.R
import com.renvabex.reusemodule.bean.MyMedalBean
import com.renvabex.reusemodule.page.medal.MedalHelper
import com.renvabex.widget.view.showBtnDialog
import com.renvabex.widget.view.showNetEmpty
import kotlinx.coroutines.Job

class AginShowMedalDialog(context: Context, private val id:Int) : ButtonDialog<DialogAginShowMedalBinding>(context, R.style.DialogCommonStyle){
    /**
     * The cast requires the current activity to be a CommonActivity; any other activity makes the
     * cast throw while the dialog is being built.
     */
    private val viewModel =
        AginShowMedalViewModel(CurrentActivityCallback.instance.getCurActivity() as CommonActivity)
    private var medalBean:MyMedalBean? = null
    private var filePath = ""
    private var baseView: IBaseView? = null
    private var job: Job? = null
    /**
     * initView must run first so the save button is disabled before the load callback can enable
     * it.
     */
    init {
        initView()
        aginShowMedal()
    }
    fun aginShowMedal() {
        // On success the medal is cached for saving, the content is shown and saving is enabled;
        // on failure the content is hidden and the empty state's retry repeats this whole request.
        viewModel.aginShowMedal(id.isJudgeNull(),{
            baseView?.showLoading(false)
            it?.run {
                medalBean = it
                mBinding?.clContent?.Visible()
                mBinding?.btnSave?.isEnabled = true
                initMedal(this)
            }
        }){ _, _ ->
            mBinding?.clContent?.Invisible()
            mBinding?.clContainer?.let {
                it.showNetEmpty(false, 0) { aginShowMedal() }
            }
        }
    }
    private fun initMedal(data: MyMedalBean) {
        data.run {
            MedalHelper.run {
                setMedalImage(data, mBinding?.ivMedal, mBinding?.ivMedalCover)
                setMedalTitle(data, mBinding?.tvMedalTitle, 16)
                //累计/连续学习提示
                val continueStudyTips = if (type == ADD_UP_LEARNING) {
                    ComponentHolder.applicationContext.getString(R.string.mine_add_up_learning_total_of, studyTime.isJudgeNull().toLong().formatTimeMax(getString(R.string.hour)!!, getString(R.string.minute)!!)+getString(R.string.mine_medal))
                } else {
                    val continueStudyDay = "${lxStudy.isJudgeNull()}${getString(R.string.day)}"
                    val continueStudyDayTips = continueStudyDay + getString(R.string.mine_medal)
                    ComponentHolder.applicationContext.getString(R.string.mine_continuous_learning, continueStudyDayTips)
                }
                // The enlarged span runs from index 4 to length minus 2 minus a suffix width of 2
                // for the total-time variant or 1 for the days variant. For a 20-character text
                // that gives an end of 16 or 17.
                val continueStudyDayTipsAfter = continueStudyTips.formatTextSize(16, 4, continueStudyTips.isJudgeNull().length-2-(if (type == ADD_UP_LEARNING) 2 else 1))
                mBinding?.tvStudyTips?.text = continueStudyDayTipsAfter

                val hadPeopleObtain = ComponentHolder.applicationContext.getString(R.string.mine_already_have_people, userNum.isJudgeNull())+getString(R.string.mine_should_medal)
                // The same range, from index 2 to length minus 6, gets size 14, the secondary text
                // color and bold. For a 30-character string that range is 2 to 24.
                val showSourceHadPeopleObtain = hadPeopleObtain.formatTextSize(14, 2, hadPeopleObtain.length-6)?.formatTextColor(getColor(R.color.text_type_second),2,hadPeopleObtain.length-6)?.formatTextBold(2,hadPeopleObtain.length-6)
                mBinding?.tvPeopleCount?.text = showSourceHadPeopleObtain

                mBinding?.lottieMedal?.Visible()
                mBinding?.ivMedalLight?.Visible()
                AnimationHelper.run {
                    mBinding?.lottieMedal?.playLottieAnimation("medal_rotation.json")
                }
            }
        }
    }
    private fun initView() {
        // Stretches the root to the full screen width and height, since the layout's own size is
        // replaced here.
        mBinding?.clRoot?.layoutParams?.apply{
            width = ScreenUtils.getScreenWidth(context)
            this.height = ScreenUtils.getScreenHeight()
        }
        // Stays disabled until aginShowMedal delivers a medal.
        mBinding?.btnSave?.isEnabled = false
        mBinding?.ivClose?.onClick {
            mBinding?.shareMedalView?.destory()
            dismiss()
        }
        mBinding?.btnSave?.onClick {
            // Saving is allowed only while the saved-image preview is GONE, so a new save waits
            // until the previous preview has slid out in startTime.
            if (mBinding?.ivSavedImage?.run { visibility == View.GONE }.isJudgeNull()) {
                saveMedalImage()
            }
        }
        // Opens the last saved file in the image viewer, starting at index 0 of a one-item list.
        mBinding?.ivSavedImage?.onClick {
            val list= ArrayList<String>()
            list.add(filePath)
            MaxImageUtils.showImageList(list, 0)
        }
    }
    /**
     * A detach without dismiss reports false, while dismiss reports true before it detaches.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AginShowMedalHelper.dialogClose(false)
    }
    override fun getContentViewLayoutID(): Int = R.layout.dialog_agin_show_medal

    /**
     * The binding is unbound before super.dismiss; ButtonDialog's binding cannot be cleared, so a later
     * bitmap or timer callback still reaches the detached views.
     */
    override fun dismiss() {
        AginShowMedalHelper.dialogClose(true)
        baseView = null
        job?.cancel()
        job = null
        mBinding?.unbind()
        super.dismiss()
    }
    /**
     * 保存勋章图片
     */
    fun saveMedalImage() {
        // Does nothing until a medal has loaded; an empty bitmap from the share view ends in an
        // error toast instead of a save.
        medalBean?.let { bean ->
            baseView?.showLoading(true)
            mBinding?.shareMedalView?.createBitmap(bean) { bitmap ->
                baseView?.hideLoading()
                if (bitmap.isVEmpty()) {
                    getString(R.string.share_image_error)!!.showToast()
                } else {
                    saveImage(bitmap!!)
                }
            }
        }
    }
    /**
     * 保存图片
     */
    private fun saveImage(bitmap: Bitmap) {
        // Without both storage permissions, a prompt is shown instead, and confirming it requests
        // the permissions with the file save as the grant callback. The early return keeps an
        // unpermitted save from running.
        if (!MyPermissionUtils.isPermission(
                context,
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            showBtnDialog(getString(R.string.share_save_image_permission)!!, getString(
                            R.string.go_open)!!, getString(R.string.no_open)!!) {
                it.dismiss()
                MyPermissionUtils.startPermission(context, arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    saveImageFile(bitmap)
                }
            }?.show()
            return
        }
        saveImageFile(bitmap)
    }
    fun saveImageFile(bitmap: Bitmap) {
        // The returned path is kept for the preview's click-to-enlarge.
        filePath = BodyMsgImageUtil.saveBitmapMsgImage(context, bitmap, true)
        mBinding?.ivSavedImage?.setImageBitmap(bitmap)
        // Resets the offset left at -150dp by the previous slide-out, so a repeated save shows the
        // preview in place again.
        mBinding?.ivSavedImage?.translationX = 0f
        mBinding?.ivSavedImage?.Visible()
        mBinding?.ivSavedImage?.apply {
            AnimationHelper.run {
                // Scales X and Y together from 0 to 1.05 over 200 ms, then brings Y and then X
                // back to 1 over 100 ms each. The slide-out timer starts after a 300 ms delay.
                startMyAnimator(this@apply, AnimatorType.ScaleX, 0f,1.05f,200)?.with {
                    startObjectAnimator(it, AnimatorType.ScaleY, 0f,1.05f,200)
                }?.before {
                    startObjectAnimator(it, AnimatorType.ScaleY, 1.05f,1f,100)
                }?.before {
                    startObjectAnimator(it, AnimatorType.ScaleX, 1.05f,1f,100)
                }?.delayMillis(300){
                    startTime()
                }?.start()
            }
        }
        ToastUtil.toast("保存成功")
    }
    /**
     * 保存成功之后 延时执行移出动画
     */
    fun startTime() {
        // Cancelling the previous job makes each new save restart the full 3000 ms wait instead of
        // stacking timers.
        job?.cancel()
        job = null
        job = vDelay(3000) {
            // The preview moves 150dp to the left over 300 ms and is set to GONE after 300 ms,
            // which re-enables the save click.
            val endDistance = -DensityUtils.dp2px(150).toFloat()
            mBinding?.ivSavedImage?.apply {
                AnimationHelper.run {
                    startMyAnimator(this@apply,AnimatorType.TranslationX, 0f,endDistance,300)?.delayMillis(300){
                        mBinding?.ivSavedImage?.visibility = View.GONE
                    }?.start()
                }
            }
        }
    }
}

/*
 * Renders a medal share card off screen and hands it back as a bitmap. createBitmap fills the
 * inflated layout with the current user's avatar and name, a QR code for the share URL, and the
 * medal's image, title and styled description. It then waits briefly on the main thread, sums the
 * heights of svSnapshot's children, draws svSnapshot into an RGB_565 bitmap and passes that
 * bitmap, with corners rounded by 10dp, to the caller's callback. All of these steps reach the
 * views through the single shared mBinding, which destory unbinds.
 */
package com.renvabex.reusemodule.page.medal.share_medal_detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.renvabex.reusemodule.databinding.LayoutShareMedalDetailBinding
import com.renvabex.common.bitmap.BitmapUtil

import com.example.common.component.ComponentHolder
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Invisible
import com.renvabex.common.utils.QRCodeUtil
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.formatTimeMax
import com.renvabex.common.utils.getColor
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.general.utils.UserUtils
import com.renvabex.reusemodule.R
import com.renvabex.reusemodule.bean.MyMedalBean
import com.renvabex.reusemodule.http.ReuseHttpUrls
import com.renvabex.reusemodule.page.medal.MedalHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareMedalDetailView(
    mContext: Context,
    attrs: AttributeSet
) : ConstraintLayout(mContext, attrs) {

    private val mContext:Context = mContext

    private var mBinding:LayoutShareMedalDetailBinding? = null

    init {
        init()
    }

    private fun init() {
        // Passing true attaches the inflated layout as a child of this view, so the binding's
        // views are drawn as part of it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
            R.layout.layout_share_medal_detail,this,true)
    }


    /**
     * 初始化勋章内容
     */
    private fun initMedalDetail(myMedalBean:MyMedalBean?) {

        mBinding?.ivMedal?.let {
            MedalHelper.setMedalImage(myMedalBean,
                it,
                mBinding?.medalOverlay
            )
        }

        // The prefix first holds the achievement phrase and is then wrapped in the "obtained
        // medal" sentence; middleStr keeps the inner phrase's length for the span offsets.
        var prefix:String//前缀
        //字号范围末尾需额外去掉的字符数
        val sizeEndTrim:Int
        // Accumulated-learning medals show studyTime formatted as hours and minutes and trim 2
        // more characters from the size span; every other type shows lxStudy days and trims 1.
        if(myMedalBean?.type == MedalHelper.ADD_UP_LEARNING) {
            prefix =
                ComponentHolder.applicationContext.getString(R.string.mine_add_up_learning_total_of,
                    (myMedalBean?.studyTime.isJudgeNull().toLong()).formatTimeMax(getString(R.string.hour)!!, getString(
                        R.string.minute)!!)
                )
            sizeEndTrim = 2
        }else{
            //持续学习n天
            prefix =
                ComponentHolder.applicationContext.getString(R.string.mine_continuous_learning,
                    "${myMedalBean?.lxStudy.isJudgeNull()}${getString(R.string.day)}")
            sizeEndTrim = 1
        }
        val middleStr = prefix
        prefix =
            ComponentHolder.applicationContext.getString(R.string.mine_con_obtain_medal, prefix)

        // If middleStr has 10 characters and sizeEndTrim is 1, size 16 applies from index 9 to 14,
        // while bold and colour cover indices 5 to 15.
        var builder = formatTextSize(prefix,16,9,middleStr.length + 9 - 4 - sizeEndTrim)
        builder = builder.let { formatTextBold(it,5,middleStr.length + 5) }
        builder = builder.let { formatTextColor(it, getColor(R.color.text_color),5,middleStr.length + 5) }
        mBinding?.tvMedalDesc?.text = builder
        MedalHelper.setMedalTitle(
            myMedalBean,
            mBinding?.tvMedalTitle,
            16
        )


    }

    /**
     * The callback runs on the main thread. It receives null when the measured height is zero or
     * less, and the rounded snapshot otherwise. The coroutine runs in GlobalScope, so it is not
     * cancelled with this view.
     */
    fun createBitmap(myMedalBean:MyMedalBean,method: (bitmap: Bitmap?) -> Unit){

        // The view is made invisible while it is rendered. Gone() is called only after a bitmap
        // has been produced.
        Invisible()

        UserUtils.getUserInfoBean()?.let {
            mBinding?.ivAvatar?.let { it1 ->
                ImageLoader.loadAvator(it1, it.avatar)
            }
            mBinding?.tvUserName?.text = it.name
        }
        mBinding?.ivQrCode?.setImageBitmap(
            QRCodeUtil.createCode(
                ReuseHttpUrls.SHARE_APP_H5URL,
                0
            )
        )

        //初始化数据
        initMedalDetail(myMedalBean)

        //生成快照
        GlobalScope.launch(Dispatchers.Main) {
            //延时用于绘制View
            withContext(Dispatchers.IO){
                // The delay gives the views time to lay out with the new data before their heights
                // are read. Control then resumes on Main for the drawing.
                delay(100)
            }
            //查找快照View，获取快照View高度
            var h = 0
            // With three children, r is 2 and the loop reads indices 0 to 2.
            val r = mBinding?.svSnapshot?.childCount.isJudgeNull() - 1
            var i = 0
            while (i <= r) {
                val r1 = mBinding?.svSnapshot?.getChildAt(i)?.height
                h += r1.isJudgeNull()
                System.out.println()
                i++
            }
            if(h<=0) {
               //快照View高度获取失败
                method.invoke(null)
            } else {
                //生成快照
                val bitmap = Bitmap.createBitmap(mBinding?.svSnapshot?.width.isJudgeNull(),h,Bitmap.Config.RGB_565)
                // Using the summed child heights rather than svSnapshot's own height lets the
                // bitmap cover child content that extends past the view's bounds.
                val canvas = Canvas(bitmap)
                mBinding?.svSnapshot?.draw(canvas)
                //返回快照Bitmap
                method.invoke(BitmapUtil.roundCorner(bitmap, DensityUtils.dp2px(10)))
                //隐藏快照View
                Gone()
            }


        }
    }

    fun destory() {
        // Only the binding is unbound. mBinding keeps its reference.
        mBinding?.unbind()
    }

}

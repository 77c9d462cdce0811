/*
 * A ConstraintLayout fills a certificate card from a MyCertificateBean and renders that card into
 * a Bitmap for sharing. createBitmap sets a QR code image, fills the text through
 * initCertificateDetail, then waits 100 ms in a coroutine. After the wait it sums the heights of
 * the container's children and draws the container onto a canvas. The callback gets the bitmap, or
 * null when the summed height is not positive.
 */
package com.renvabex.mine.page.my_certificate.my_certificate_list.share_certificate_detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.databinding.DataBindingUtil

import com.example.common.component.ComponentHolder
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Invisible
import com.renvabex.common.utils.QRCodeUtil
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.mine.R
import com.renvabex.mine.bean.MineConstant
import com.renvabex.mine.bean.MyCertificateBean
import com.renvabex.mine.databinding.LayoutShareCertificateDetailBinding
import com.renvabex.reusemodule.http.ReuseHttpUrls

import java.text.SimpleDateFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareCertificateDetailView(
    private val mContext: Context,
    attrs: AttributeSet,
) : ConstraintLayout(mContext, attrs) {
    /**
     * Set once by init; every later access goes through safe calls.
     */
    private var mBinding: LayoutShareCertificateDetailBinding? = null

    init {
        init()
    }

    private fun init() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.layout_share_certificate_detail,
            this,
            true
        )
    }

    /**
     * 创建分享图片
     */
    fun createBitmap(myCertificateBean: MyCertificateBean, method: ((bitmap: Bitmap?) -> Unit)) {
        this.Invisible()
        mBinding?.qrCodeImage?.setImageBitmap(
            QRCodeUtil.createCode(
                ReuseHttpUrls.SHARE_APP_H5URL,
                0
            )
        )
        initCertificateDetail(myCertificateBean)
        // Heights are read only after the delay, so the filled text can be laid out before it is
        // measured.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(100)
            }
            var sumHeight = 0

            // Sums the heights of the children; with no children the range is empty and the sum
            // stays 0.
            for (i in 0..isJudgeNull(mBinding?.certificateContainer?.childCount) - 1) {
                sumHeight += isJudgeNull(mBinding?.certificateContainer?.getChildAt(i)?.height)
                println("")
            }

            // On this path the view is never set to Gone; only a successful render hides it.
            if (sumHeight <= 0) {
                method.invoke(null)
                return@launch
            }
            // The bitmap uses the container's width and the summed child height; RGB_565 has no
            // alpha channel.
            val bitmap =
                Bitmap.createBitmap(
                    isJudgeNull(mBinding?.certificateContainer?.width),
                    sumHeight,
                    Bitmap.Config.RGB_565
                )
            val canvas = Canvas(bitmap)
            mBinding?.certificateContainer?.draw(canvas)
            method.invoke(bitmap)
            this@ShareCertificateDetailView.Gone()
        }
    }

    fun initCertificateDetail(myCertificateBean: MyCertificateBean) {
        mBinding?.userNameText?.text = myCertificateBean.userName
        // A grade outside the three constants gives an empty grade text.
        val string = when (myCertificateBean.grade) {
            MineConstant.CER_GRADE_JIGE -> getString(R.string.mine_certificate_grade_hege)!!
            MineConstant.CER_GRADE_LIANGHAO -> getString(R.string.mine_certificate_grade_lianghao)!!
            MineConstant.CER_GRADE_YOUXIU -> getString(R.string.mine_certificate_grade_youxiu)!!
            else -> ""
        }

        val stringFinish = ComponentHolder.applicationContext.getString(
            R.string.mine_certificate_finish,
            isJudgeNull(myCertificateBean.courseTitle),
            string
        )

        val start = 4
        //课程标题所在区间：放大、变色、加粗
        val end = start + 2 + isJudgeNull(myCertificateBean.courseTitle).length
        mBinding?.finishText?.text = stringFinish.formatTextSize(16, start, end)?.formatTextColor(
            Color.parseColor("#333333"), start, end
        )?.formatTextBold(start, end)


        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // createTime must match yyyy-MM-dd, or parse throws.
        val date = simpleDateFormat.parse(myCertificateBean.createTime)
        val dateString = SimpleDateFormat("yyyy年MM月dd日").format((date))
        // Ranges 0–4, 5–7 and 8–10 cover the year, month and day digits, so the separator
        // characters at 4, 7 and 10 keep their default size.
        mBinding?.dateText?.text = dateString?.formatTextSize(14, 0, 4)?.formatTextSize(14, 5, 7)
            ?.formatTextSize(14, 8, 10)
    }
}

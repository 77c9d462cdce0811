/*
 * Renders an off-screen share card of the user's avatar, name, an app QR code and a three-column
 * medal grid, then captures it as a bitmap. createBitmap fills the views, loads the medals through
 * initMyMedal, waits briefly, measures the content, and draws it into a bitmap. The adapter field
 * is kept across calls, so a second capture reuses the existing grid. The result, with rounded
 * corners, or null, is delivered through the callback on the main thread.
 */
package com.renvabex.mine.page.my_medal.my_meda_list.share_medal_list

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.example.common.util.image.ImageLoader
import com.renvabex.common.bitmap.BitmapUtil
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Invisible
import com.renvabex.common.utils.QRCodeUtil
import com.renvabex.common.utils.formatTextBold
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.R
import com.renvabex.mine.databinding.LayoutShareMedalListBinding
import com.renvabex.mine.page.my_medal.my_meda_list.MyMedalAdapter
import com.renvabex.reusemodule.bean.MyMedalBean
import com.renvabex.reusemodule.http.ReuseHttpUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareMedalListView(private val mContext: Context, attrs: AttributeSet) :
    ConstraintLayout(mContext, attrs) {

    private var mBinding: LayoutShareMedalListBinding? = null

    var adapter: MyMedalAdapter? = null

    init {
        init()
    }

    private fun init() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.layout_share_medal_list,
            this,
            true
        )
    }

    /**
     * 显示我的勋章
     */
    private fun initMyMedal(medalList: ArrayList<MyMedalBean>?) {
        //已获得
        val totalCount = medalList?.size.isJudgeNull()
        // With totalCount 12, the span runs from 4 to 4 + 2 = 6. The two characters at offset 4 of
        // the formatted string get size 14, bold and the #FF7718 colour. The string resource must
        // place the count at offset 4 for this to hit the number.
        mBinding?.medalCount?.text = context.getString(
            R.string.mine_have_got_total_of_medal,
            totalCount
        ).formatTextSize(
            14,
            4,
            4 + totalCount.toString().length
        )?.formatTextBold(
            4,
            4 + totalCount.toString().length
        )?.formatTextColor(
            Color.parseColor("#FF7718"),
            4,
            4 + totalCount.toString().length
        )

        // When adapter already passes isVNotEmpty, the grid is not rebuilt; this medalList is
        // applied to the existing adapter.
        if (adapter.isVNotEmpty()) {
            adapter?.setNewData(medalList)
            return
        }

        adapter = MyMedalAdapter()
        mBinding?.recyclerView?.apply {
            // Three medals per row.
            layoutManager = GridLayoutManager(mContext, 3)
            // Inside apply, plain adapter would mean the RecyclerView's own property, so the
            // qualifier is needed to read this view's field.
            adapter = this@ShareMedalListView.adapter
        }
        // The people-number display is switched off before data is loaded, so the card shows only
        // the medals.
        adapter?.isShowPeopleNumber = false
        adapter?.setNewData(medalList)
    }

    fun createBitmap(medalList: ArrayList<MyMedalBean>?, method: ((Bitmap?) -> Unit)) {
        // Invisible() runs before filling the views. Gone() runs only on the success path, not
        // when the callback gets null.
        Invisible()
        UserUtils.getUserInfoBean()?.apply {
            mBinding?.avatar?.let { ImageLoader.loadAvator(it, avatar) }
            mBinding?.name?.text = name
        }
        mBinding?.apply {
            qrCode?.setImageBitmap(QRCodeUtil.createCode(ReuseHttpUrls.SHARE_APP_H5URL, 0))
        }

        initMyMedal(medalList)
        // Runs on the main thread so the views are read and drawn there. The heights are measured
        // only after the 100 ms pause that follows setting the data.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(100L)
            }
            var scrollHeight = 0
            // The heights of the content's direct children are summed, so the bitmap covers the
            // whole content rather than the view's visible height. For example, children of 200,
            // 600 and 150 px give a 950 px tall bitmap.
            for (i in 0 until mBinding?.content?.childCount.isJudgeNull()) {
                mBinding?.content?.apply {
                    scrollHeight += getChildAt(i)?.height.isJudgeNull()
                }
                System.out.println("")
            }
            //说明子View已渲染出来
            if (scrollHeight > 0) {
                val bitmap = Bitmap.createBitmap(
                    mBinding?.content?.width.isJudgeNull(),
                    scrollHeight, Bitmap.Config.RGB_565
                )
                val canvas = Canvas(bitmap)
                mBinding?.content?.draw(canvas)
                // The corner radius of 10 dp is converted to pixels for the current density before
                // rounding.
                val shareBitmap = BitmapUtil.roundCorner(bitmap, DensityUtils.dp2px(10))
                method.invoke(shareBitmap)
                Gone()
            } else {
                // If no child has a height yet, the callback receives null, so callers must handle
                // a missing image.
                method.invoke(null)
            }
        }
    }

}

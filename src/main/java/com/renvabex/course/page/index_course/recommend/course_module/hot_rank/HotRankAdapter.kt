/*
 * Binds each hot-rank section row. The row's icon and title follow the item's hotType, and the row
 * gets a vertical nested list backed by a new HotRankItemAdapter. That adapter is stored in
 * adapterList under the same hotType and is then attached to the list. An empty course list calls
 * showBroccoli instead of setting data. Tapping the "all" area opens the hot course list page,
 * passing the tab position that matches the hotType.
 */
package com.renvabex.course.page.index_course.recommend.course_module.hot_rank

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.course.R
import com.renvabex.course.bean.CourseConstant
import com.renvabex.course.bean.HotRankCourseItemBean

class HotRankAdapter :
    BaseQuickAdapter<HotRankCourseItemBean, BaseViewHolder>(R.layout.layout_hot_rank_course) {

    /**
     * Holds one item adapter per hotType; binding a row of the same type again replaces the
     * earlier entry.
     */
    var adapterList = HashMap<Int, HotRankItemAdapter>()

    /**
     * Calls hideBroccoli on every stored adapter, then empties the map so none of them stay
     * referenced.
     */
    fun destory() {
        adapterList.forEach { (key, value) ->
            value?.hideBroccoli()
        }
        adapterList.clear()
    }

    override fun convert(
        helper: BaseViewHolder?,
        item: HotRankCourseItemBean?
    ) {

        if (item == null) return
        if (helper == null) return

        val iv_hot_rank = helper.getView<ImageView>(R.id.iv_hot_rank)
        val tv_hot_rank= helper.getView<TextView>(R.id.tv_hot_rank)
        val rv_hot_rank = helper.getView<RecyclerView>(R.id.rv_hot_rank)

        // A hotType matching neither constant leaves the icon and title as the recycled view last
        // held them.
        when (item.hotType) {
            CourseConstant.HOT_BUY_COURSE -> {
                iv_hot_rank.setImageResource(R.drawable.ic_course_hot_buy)
                tv_hot_rank.text = getString(R.string.course_buy_buy_list)
            }
            CourseConstant.HOT_LEARNING_COURSE -> {
                iv_hot_rank.setImageResource(R.drawable.ic_course_learning_rank)
                tv_hot_rank.text = getString(R.string.course_study_num_rank_list)
            }
        }

        // A fresh adapter is built on every bind, so data from an earlier bind never carries over.
        val adapter = HotRankItemAdapter()
        val manager = LinearLayoutManager(mContext);
        adapter.hotType = item.hotType
        manager.isSmoothScrollbarEnabled = true
        manager.isAutoMeasureEnabled = true

        rv_hot_rank.layoutManager = manager
        rv_hot_rank.setHasFixedSize(true)
        // The inner list does not scroll on its own inside the outer scrolling list.
        rv_hot_rank.isNestedScrollingEnabled = false
        adapterList[item.hotType] = adapter


        // On an empty list no data is set and only showBroccoli runs; otherwise the adapter is
        // filled before it is attached.
        if(item.list.isVEmpty()){
            adapterList[item.hotType]?.showBroccoli()
        }else{
            adapterList[item.hotType]?.hideBroccoli()
            adapterList[item.hotType]?.setNewData(item.list)
            adapterList[item.hotType]?.notifyDataSetChanged()
        }

        rv_hot_rank.adapter = adapterList[item.hotType]

        val ll_hot_rank_all = helper.getView<View>(R.id.ll_hot_rank_all)
        ll_hot_rank_all?.let {
            it.onClick {
                // The extra is 0 for the buy rank and 1 for the learning rank; any other type
                // registers a click that does nothing.
                when (item.hotType) {
                    CourseConstant.HOT_BUY_COURSE -> {
                        goPage("/course/hot_course_list") {
                            it.extras.putInt("position", 0)
                        }
                    }
                    CourseConstant.HOT_LEARNING_COURSE -> {
                        goPage("/course/hot_course_list") {
                            it.extras.putInt("position", 1)
                        }
                    }
                }
            }

        }
    }

}

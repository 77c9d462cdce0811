/*
 * Shows a course's detail as a description text above a vertical list of images. The broccoli
 * state of the layout and the adapter is turned on when the view is built, and turned off once
 * setCourseDetailBean supplies data or the view is destroyed.
 */
package com.renvabex.course.page.course_detail

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.page.BaseFragment
import com.renvabex.course.R
import com.renvabex.course.bean.CourseDetailDataBean
import com.renvabex.course.databinding.FragmentCourseDetailBinding
import com.renvabex.widget.adapter.ImageAdapter

/**
 * 课程详情
 */
class CourseDetailFragment:BaseFragment<FragmentCourseDetailBinding>() {

    private val imageAdapter by lazy { ImageAdapter() }

    private var courseDetailDataBean: CourseDetailDataBean? =null

    override fun getContentViewLayoutID(): Int  = R.layout.fragment_course_detail

    override fun initView(savedInstanceState: Bundle?) {

        // If the binding is null, the list gets no layout manager or adapter and shows nothing.
        getMBinding()?.recyclerView?.layoutManager = LinearLayoutManager(context)
        getMBinding()?.recyclerView?.adapter = imageAdapter
        showBrocooli()
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so both broccoli layers are turned off while the view
        // still exists.
        getMBinding()?.broccoliLayout?.hideBroccoli()
        imageAdapter.hideBroccoli()
        super.onDestroyView()
    }

    fun setCourseDetailBean(courseDetailDataBean: CourseDetailDataBean){
        // Turns off both layers that showBrocooli turned on before the real data is bound.
        getMBinding()?.broccoliLayout?.hideBroccoli()
        imageAdapter.hideBroccoli()

        this.courseDetailDataBean = courseDetailDataBean
        getMBinding()?.desc?.text = courseDetailDataBean.desc
        courseDetailDataBean.detailImg?.let{
            // Copies the images into a new mutable list for the adapter; a null detailImg keeps
            // whatever images were shown before.
            val imgList:MutableList<String> = ArrayList()
            imgList.addAll(it)
            imageAdapter.setNewData(imgList)
            imageAdapter.notifyDataSetChanged()
        }

    }

    fun showBrocooli(){
        getMBinding()?.broccoliLayout?.showBroccoli()
        imageAdapter.showBroccoli()
    }
}

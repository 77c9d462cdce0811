/*
 * Acts as an entry point for running the course module on its own: once app initialization
 * finishes, it opens the course learning page for one fixed course with the question flag turned
 * on, then closes itself.
 */
package com.renvabex.course.page

import android.content.Intent
import android.os.Bundle

import com.example.common.page.BaseActivity
import com.renvabex.common.utils.goPage
import com.renvabex.course.R
import com.renvabex.general.app.Initialization

import com.renvabex.reusemodule.databinding.ActivityModuleStartIndexBinding

class CourseModuleStartActivity : BaseActivity<ActivityModuleStartIndexBinding>() {
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_module_start_index
    }

    override fun initData() {
        goCourseDetail()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    private fun goCourseDetail() {
        // Wait off the main thread until app initialization has finished before routing
        Initialization.runAfterInit(this) {
            // CLEAR_TOP with SINGLE_TOP reuses an existing learning page in the task instead of
            // stacking a second copy.
            goPage(
                "/course/course_learning",
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            ) {
                it.extras.putString(
                    "courseId",
                    "30b8f69319e66e024e9c8a66f27ffbd9"
                )
                it.extras.putBoolean("isShowQuestion", true)
            }
            // Finishing here keeps Back on the learning page from returning to this empty screen.
            finish()
        }
    }
}

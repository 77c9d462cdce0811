/*
 * Feedback screen that collects question text and images, then submits them and opens the success
 * page. mImages backs FeedbackAdapter's grid, and its "add" entry stands for the upload tile. New
 * uploads go in at the front so that tile stays last. Deleting or uploading keeps at most one tile
 * and caps the grid at nine images. Before submitting, the tile entry is filtered out.
 */
package com.renvabex.mine.page.feedback.feedback

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.renvabex.mine.databinding.ActivityFeedbackBinding
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.textString
import com.renvabex.common.widget.view.EditUtils
import com.renvabex.mine.R
import com.renvabex.reusemodule.viewModel.upload.UploadViewModel

@Route(path = "/mine/feedback")
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    private val viewModel by lazy { FeedbackViewModel(this) }
    private val uploadViewModel by lazy { UploadViewModel(this) }

    private val adapter by lazy { FeedbackAdapter() }
    /**
     * Shared with the adapter through setNewData, so every change here is followed by
     * notifyDataSetChanged.
     */
    val mImages = arrayListOf<String>()

    /**
     * Sends only real image URLs, skipping the "add" sentinel.
     */
    private fun feedbackSubmit() {
        val content = mBinding.etQuestion.textString()
        val fileUrl = ArrayList<String>()
        for (files in mImages) {
            if (!files.equals("add")) {
                fileUrl.add(files)
            }
        }
        // The callback handed to feedbackSubmit opens the success page and closes this screen.
        viewModel.feedbackSubmit(content, fileUrl) {
            goPage("/mine/feedback_success")
            finish()
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_feedback
    }

    override fun initData() {
        // Seeds the grid so it starts with just the upload tile.
        mImages.add("add")
        adapter.setNewData(mImages)
        adapter.notifyDataSetChanged()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The counter only displays the length against 200; nothing here stops longer input.
        mBinding.tvWordCount.text = "0/200"
        mBinding.etQuestion.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val content = mBinding.etQuestion.textString()
                mBinding.tvWordCount.text = "${content.length}/200"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mBinding.rvImages.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvImages.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    mImages.removeAt(position)
                    // Restores the upload tile if the list had dropped it; for example, nine
                    // images with no tile, after one delete, become eight images plus the tile.
                    if (!mImages[mImages.size - 1].equals("add")) {
                        mImages.add("add")
                    }
                    adapter.notifyDataSetChanged()
                }
                R.id.ll_upload_image -> {
                    // New URLs are inserted at index 0 so the trailing "add" entry keeps its
                    // place.
                    uploadViewModel.uploadImage("avatar", 200, 200) {
                        mImages.add(0, it)
                        // Trace: eight images plus the tile, after one upload, gives size 10, and
                        // removing the last element drops the tile, leaving nine images and no way
                        // to add more.
                        if (mImages.size >= 10) {
                            mImages.removeAt(mImages.size - 1)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        EditUtils.isEditNullBtnDisplay(mBinding.btnSubmit, mBinding.etQuestion)

        mBinding.btnSubmit.onClick {
            feedbackSubmit()
        }


    }
}

/*
 * Shows a bottom sheet with camera, album and cancel choices inside a dialog that BottomDialogUtil
 * creates. show() drops any earlier dialog, takes this view out of its current parent and makes it
 * the dialog content. Tapping camera or album closes the sheet and then checks runtime
 * permissions. If they are granted, the caller's callback gets ReuseConstant.SELECT_CAMERA or
 * SELECT_ALBUM. Otherwise a prompt offers to request them, with the callback passed on to
 * MyPermissionUtils.startPermission. Detaching from the window dismisses the dialog and unbinds
 * the layout.
 */
package com.renvabex.reusemodule.utils

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil


import com.renvabex.common.utils.MyPermissionUtils
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.onClick
import com.renvabex.reusemodule.R
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.widget.view.BottomDialogUtil
import com.renvabex.widget.view.showBtnDialog

import com.renvabex.reusemodule.databinding.DialogSelectUploadImgTypeBinding

class SelectUploadImageTypeDialog @JvmOverloads constructor(
    context: Context,private val method: (type:Int) -> Unit,attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinding: DialogSelectUploadImgTypeBinding? = null
    /**
     * Stays null until show() runs, and goes back to null when the view is detached.
     */
    private var bottomDialog: Dialog? = null

    init {
        initView()
    }

    private fun initView(){
        // Passing true attaches the inflated layout as a child of this view, so this view is what
        // the dialog shows.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_upload_img_type, this, true)
        mBinding?.apply {
            cancelLayout?.onClick { dismiss() }
            // The sheet is dismissed before the permission check, so any prompt appears on its
            // own.
            cameraText?.onClick {
                dismiss()
                judgeCameraPermission()
            }
            albumText?.onClick {
                dismiss()
                judgeAlbumPermission()
            }
            // Tapping the area outside the options only closes the sheet and sends nothing to the
            // callback.
            outsideLayout?.onClick { dismiss() }
        }
    }

    /**
     * 判断 相册 权限
     */
    private fun judgeAlbumPermission() {
        // Album access asks for both the read and the write storage permissions.
        if (!MyPermissionUtils.isPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The !! throws if getString returns null for any of the three prompt texts.
            showBtnDialog(getString(R.string.album_phone_write_permission)!!,
                getString(R.string.go_open)!!,
                getString(R.string.no_open)!!,
                method =  {
                    it.dismiss()
                    MyPermissionUtils.startPermission(context, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        method =  {
                            method(ReuseConstant.SELECT_ALBUM)
                        }
                    )
                }
            )?.show()
        } else {
            method(ReuseConstant.SELECT_ALBUM)
        }
    }

    /**
     * 判断 相机 权限
     */
    private fun judgeCameraPermission() {
        // The camera path also needs the storage permissions, so all three are checked together.
        if (!MyPermissionUtils.isPermission(context, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showBtnDialog(getString(R.string.camera_permission)!!,
                getString(R.string.go_open)!!,
                getString(R.string.no_open)!!,
                method =  {
                    it.dismiss()
                    MyPermissionUtils.startPermission(context, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        method =  {
                            method(ReuseConstant.SELECT_CAMERA)
                        }
                    )
                }
            )?.show()
        } else {
            method(ReuseConstant.SELECT_CAMERA)
        }
    }

    /**
     * Does nothing when show() has not been called, or after the view was detached.
     */
    fun dismiss() {
        bottomDialog?.apply {
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bottomDialog?.apply {
            dismiss()
        }
        // Clearing the reference lets a later show() build a new dialog.
        bottomDialog = null
        mBinding?.apply {
            unbind()
        }
        mBinding = null
    }

    fun show() {
        // Dismissing the old dialog first means only one dialog holds this view at a time.
        if (bottomDialog != null) {
            bottomDialog?.apply {
                dismiss()
            }
            bottomDialog = null
        }
        bottomDialog = context?.let { with(BottomDialogUtil) { it.showBottomDialog() } }
        (parent as? ViewGroup)?.removeView(this)
        bottomDialog?.setContentView(this)
        bottomDialog?.show()
    }
}

/*
 * Shows an update prompt filled from the VersionBean: the version label, the release notes and a
 * close icon that is hidden when the update is forced. The back key cannot cancel it, so it closes
 * only through the close icon or the update button, which hands the download URL to the callback.
 */
package com.renvabex.reusemodule.page.update_dialog

import android.content.Context
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.onClick
import com.renvabex.reusemodule.R
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.bean.VersionBean
import com.renvabex.common.widget.dialog.ButtonDialog
import com.renvabex.reusemodule.databinding.DialogUpdateBinding

/**
 * 更新弹框
 */
class UpdateDialog(
    context: Context,
    var versionBean: VersionBean,
    method: (url: String) -> Unit //返回的下载地址
) :
    ButtonDialog<DialogUpdateBinding>(context, R.style.DialogCommonStyle) {

    override fun getContentViewLayoutID(): Int = R.layout.dialog_update
    init {
        mBinding?.tvVersion?.text = "V${versionBean.version}"
        mBinding?.tvContent?.text = versionBean.content
        //设置强制更新
        if (versionBean.forced == ReuseConstant.UPDATE_FORCED_FORCED_UPDATE) {
            mBinding?.ivClose?.Gone()
        }
        mBinding?.ivClose?.onClick {
            this@UpdateDialog.dismiss()
        }
        setCancelable(false)
        mBinding?.btnUpdate?.onClick {
            // A forced update leaves the dialog open after the callback, so the user cannot go
            // back to the app without updating.
            if (versionBean.forced != ReuseConstant.UPDATE_FORCED_FORCED_UPDATE) {
                this@UpdateDialog.dismiss()
            }
            method.invoke(versionBean.downloadUrl)
        }
    }
}

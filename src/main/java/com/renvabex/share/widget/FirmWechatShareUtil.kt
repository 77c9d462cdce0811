/*
 * Sends a link or image share to the WeWork app through its SDK. The API client is created on the
 * first share call and kept in a field for later calls. Each share call first checks that the app
 * is installed. It then builds a media object that matches the share type, fills in the app's
 * identity fields and sends the object.
 */
package com.renvabex.share.widget

import android.content.Context
import android.graphics.Bitmap
import com.renvabex.common.utils.AppUtils
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.image.ImageUtil
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.showToast
import com.renvabex.general.data.Constant
import com.renvabex.share.R
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWMediaImage
import com.tencent.wework.api.model.WWMediaLink
import com.tencent.wework.api.model.WWMediaMessage
import java.io.ByteArrayOutputStream

/**
 * 企业微信分享工具
 */
class FirmWechatShareUtil {

    /**
     * Stays null until the first share call, which calls init to create and register it.
     */
    private var iwwapi: IWWAPI?=null

    private fun init(context: Context) {
        // 初始化企业微信api
        iwwapi = WWAPIFactory.createWWAPI(context)
        iwwapi?.registerApp(Constant.firmWechatSCHEMA)
    }
    /**
     * Encodes the bitmap as PNG, so the quality value of 100 has no effect and the bytes hold the
     * full image.
     */
    fun bmpToByteArray(bitmap:Bitmap): ByteArray {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        return outputStream.toByteArray()
    }

    fun share(context: Context, shareContent: ShareBean, shareListener: ShareListener) {
        if (isVEmpty(iwwapi)) {
            init(context)
        }
        var mediaObject: WWMediaMessage.WWMediaObject?=null
        //判断企业微信是否已安装
        if (!iwwapi?.isWWAppInstalled!!) {
            showToast(getString(R.string.install_firm_wechat)!!)
            shareListener.cancel()
            return
        }
        when(shareContent.type){
            ShareConstant.SHARE_URL->{
                val link=WWMediaLink()
                mediaObject=link
                link.webpageUrl=shareContent.url
                link.title=shareContent.title
                link.description=shareContent.content
                // The thumbnail comes from the first source that is present: the image URL, then
                // the bitmap, then the resource id.
                if (shareContent.imageUrl.isVNotEmpty()){
                    link.thumbUrl=shareContent.imageUrl
                }else if (shareContent.imageBitmap.isVNotEmpty()){
                    link.thumbData=bmpToByteArray(shareContent.imageBitmap!!)
                }else {
                    link.thumbData=ImageUtil.resourceByBytes(context.resources,shareContent.imageResource)
                }

            }
            ShareConstant.SHARE_IMAGE->{
                val image=WWMediaImage()
                mediaObject=image
                // An image share needs imageBitmap to be set, and the whole PNG becomes the file
                // data.
                image.fileData=bmpToByteArray(shareContent.imageBitmap!!)
            }
        }
        //APP的包名
        mediaObject?.appPkg = AppUtils.packageName
        //应用标识
        mediaObject?.appId = Constant.firmWechatAppid
        mediaObject?.agentId = Constant.firmWechatAGENTID
        //应用名称
        mediaObject?.appName = getString(R.string.app_name)
        iwwapi?.sendMessage(mediaObject)
    }


}

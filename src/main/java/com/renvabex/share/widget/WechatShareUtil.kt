/*
 * Sends a share request to WeChat through its OpenSDK, either as a web page link or as an image,
 * into a chat or the moments timeline. share is the entry point. It stores the listener in the
 * companion object and creates and registers the API handle on first use. It then checks that
 * WeChat is installed and picks a bitmap from an image URL, a resource id or a supplied bitmap.
 * Finally it calls wechatShare, which builds the message and sends it.
 */
package com.renvabex.share.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.showToast
import com.renvabex.common.utils.image.ImageUtil
import com.renvabex.general.data.Constant
import com.renvabex.share.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WechatShareUtil {
    /**
     * Stays null until the first share call runs init, and is then reused by later calls on the
     * same instance.
     */
    private var iwapi: IWXAPI? = null
    private fun init(context: Context) {
        // The app id has to be registered before sendReq is called, so init runs before any
        // request is built.
        iwapi = WXAPIFactory.createWXAPI(context, Constant.wechatAppId, true)
        iwapi?.registerApp(Constant.wechatAppId)
    }

    /**
     * Two separate switches fill the request: shareContent.type picks the media object and
     * shareType picks the target scene. A value other than 1 or 2 leaves that field at its
     * default.
     */
    private fun wechatShare(shareType: Int, shareContent: ShareBean, bitmap: Bitmap?) {
        var webpage: WXWebpageObject? = null
        webpage = WXWebpageObject()
        val msg = WXMediaMessage(webpage)
        val req = SendMessageToWX.Req()
        // 1: web page, 2: image
        when (shareContent.type) {
            1 -> {
                webpage.webpageUrl = shareContent.url
                msg.title = shareContent.title
                msg.description = shareContent.content
                // For a link share the bitmap serves only as the thumbnail shown with the title
                // and description.
                msg.setThumbImage(bitmap)

                req.transaction = "webPage"
            }
            2 -> {
                // For an image share the same bitmap is the whole payload, and it replaces the web
                // page object passed to the message constructor.
                val imgObj = WXImageObject(bitmap)
                msg.mediaObject = imgObj

                // Appending the current time in milliseconds gives each image request its own
                // transaction string.
                req.transaction = "imgshareappdate${System.currentTimeMillis()}"
            }
        }
        req.message = msg
        // 1: chat session, 2: moments timeline
        when (shareType) {
            1 -> {
                req.scene = SendMessageToWX.Req.WXSceneSession
            }
            2 -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
        }
        iwapi?.sendReq(req)
    }

    fun share(
        context: Context, shareType: Int, shareContent: ShareBean, authLoginListener: ShareListener
    ) {
        // Kept in the companion object so it can be reached without a reference to this instance.
        shareListener = authLoginListener
        if (iwapi.isVEmpty()) {
            init(context)
        }
        if (iwapi?.isWXAppInstalled!!) {
            if (shareContent.imageUrl.isVNotEmpty()) {
                // The load runs on the IO dispatcher and the share runs back on Main. GlobalScope
                // means the job is not tied to the caller's lifecycle.
                GlobalScope.launch(Dispatchers.Main) {
                    val imageData = withContext(Dispatchers.IO) {
                        return@withContext try {
                            Glide.with(context)
                                .asDrawable()
                                .load(shareContent.imageUrl)
                                .submit(400, 300)
                                .get()
                        } catch (e: Exception) {
                            // Any load failure becomes null, and the branch below then shares with
                            // no bitmap at all.
                            null
                        }
                    }
                    if (imageData.isVNotEmpty()) {
                        if (imageData is BitmapDrawable) {
                            wechatShare(shareType,shareContent,imageData.bitmap)
                        }
                    }else{
                        wechatShare(shareType,shareContent,null)
                    }
                    LogHelper.d("")
                }
            }else{
                // With no image URL, a non-zero resource id takes priority over a supplied bitmap.
                if (shareContent.imageResource != 0) {
                    wechatShare(shareType,shareContent, ImageUtil.resourceByBitmap(context.resources, shareContent.imageResource))
                } else if (shareContent.imageBitmap != null) {
                    wechatShare(shareType,shareContent, shareContent.imageBitmap)
                }
            }

        } else {
            // When WeChat is not installed, the user sees a toast and the listener's cancel is
            // called right away, so no request is sent.
            getString(R.string.install_wechat)!!.showToast()
            authLoginListener.cancel()
        }
    }

    companion object {
        var shareListener: ShareListener? = null //分享回调
    }
}

package com.renvabex.share.widget

/**
 * Integer codes for the share types held in ShareBean.type, plus two WeChat codes.
 */
object ShareConstant {


     const val SHARE_IMAGE=2
     const val SHARE_URL=1
     const val SHARE_WECHAT_CONFIRM=2
     const val SHARE_WECHAT=1
}

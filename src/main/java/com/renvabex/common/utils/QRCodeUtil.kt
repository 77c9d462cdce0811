package com.renvabex.common.utils

import android.Manifest
import android.graphics.Bitmap
import com.example.common.page.CurrentActivityCallback
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase

class QRCodeUtil {
    companion object {
        //打开二维码扫描界面请求码，可自定义
        val REQUEST_CODE_DEFAULT_MODE = 1

        /**
         * create QR code bitmap
         * @param str content of the code
         * @param width width of barBitmap
         * @param height height of barBitmap
         * @return the bitmap, or null if it can't be built
         */
        fun createCode(str: String,margin:Int, width:Int = 400,height:Int = 400): Bitmap?{
            // Null when ScanUtil cannot encode str. Width and height default to 400 pixels.
            var bitmap: Bitmap?
            //Create barcode or QR code through buildBitmap.
            //Set the barcodes to be generated.
            val hmsBuildBitmapOption = HmsBuildBitmapOption.Creator().setBitmapMargin(margin)
                .create()
            try {
                bitmap = ScanUtil.buildBitmap(str, HmsScanBase.QRCODE_SCAN_TYPE, width, height, hmsBuildBitmapOption)
            } catch (e: WriterException) {
                bitmap = null
                LogHelper.e("creaeBitmap",e)
            }
            return bitmap
        }


        /**
         * start scan Code
         */
        fun startScanCode(){
            // Throws if no current activity is tracked.
            val activity = CurrentActivityCallback.getInstance().getCurActivity()!!
            // The scanner starts only from the granted callback, so the camera permission is in
            // place first.
            MyPermissionUtils.startPermission(activity,arrayOf(Manifest.permission.CAMERA), method = {
                // 这里设置扫描二维码
                // This sets the scan code
                val options =
                    HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0)
                        .create()
                ScanUtil.startScan(
                    CurrentActivityCallback.getInstance().getCurActivity(),
                    REQUEST_CODE_DEFAULT_MODE,
                    options
                )
            })

        }
    }
}

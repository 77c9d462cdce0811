/*
 * Uploads an image the user picks or shoots. uploadImage stores the success callback, shows a
 * camera/album chooser and registers a result handler that hands the resulting file to
 * getUploadFile. getUploadFile compresses the file with Luban, then getUploadFileData asks
 * ReuseSubscription for upload data for the key. On success, uploadTask sends the file and passes
 * the joined domain, filePath and fileName to the stored callback. Loading is shown when
 * getUploadFile starts and hidden on its failure paths and after the upload.
 */
package com.renvabex.reusemodule.viewModel.upload

import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope

import com.example.common.component.ComponentHolder
import com.example.common.page.CurrentActivityCallback
import com.example.common.page.IBaseView
import com.renvabex.common.page.BaseViewModel
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.showToast
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.reusemodule.bean.UploadDataBean
import com.renvabex.reusemodule.http.ReuseSubscription
import com.renvabex.reusemodule.utils.MyPictureSelectUtils
import com.renvabex.reusemodule.utils.SelectUploadImageTypeDialog
import com.renvabex.reusemodule.utils.UploadFileUtil
import com.wildma.pictureselector.PictureBean

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import top.zibin.luban.Luban

class UploadViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {
    /**
     * Set only by uploadImage; reading it before uploadImage has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var success:(path:String)->Unit

    /**
     * 文件上传
     */
    private fun getUploadFileData(key: String, file: File) {
        var uploadData = StateLiveData<ArrayList<UploadDataBean>>()
        // The result is assigned on the main-bound viewModelScope, and the observer registered
        // below still receives it because LiveData delivers the latest value.
        viewModelScope.launch { uploadData.value = ReuseSubscription.getUploadData(key, file) }
        uploadData.observeState(iBaseView?.owner!!) {
            onSuccess {
                arrayListOf<String>().add(file.path)
                Thread{
                    // Only the first UploadDataBean in the response is used.
                    this@UploadViewModel.uploadTask(it.data!![0],file)
                }.start()
            }
            onError { code, msg ->
                iBaseView?.hideLoading()
                showToast(msg)
            }
        }
    }

    /**
     * 上传文件
     */
    private fun uploadTask(uploadDataBean:UploadDataBean,file: File){
        GlobalScope.launch(Dispatchers.Main) {
            // The upload runs on the IO dispatcher, then resumes on Main so that hideLoading, the
            // toast and the callback run on the main thread.
            var uploadResult = withContext(Dispatchers.IO) {
                UploadFileUtil.getInstance().uploadFile(uploadDataBean, file)
            }
            iBaseView?.hideLoading()
            if(uploadResult!!.success){
                LogHelper.d("上传成功:${uploadDataBean.domain}${uploadDataBean.filePath}${uploadDataBean.fileName}")
                // The URL is plain concatenation: domain "d/", filePath "p/" and fileName "a.jpg"
                // give "d/p/a.jpg".
                success.invoke(uploadDataBean.domain+uploadDataBean.filePath+uploadDataBean.fileName)
            }else{
                showToast(uploadResult.msg)
            }
        }
    }

    /**
     * 获取上传文件
     */
    fun getUploadFile(key: String, pictureBean: PictureBean?) {
        iBaseView?.showLoading(false)
        if (isVEmpty(pictureBean)) {
            iBaseView?.hideLoading()
            showToast("上传失败")
            return
        }
        // A cropped bean uses its path, with null becoming "". Otherwise the path of its uri is
        // used.
        var filePath: String = if (pictureBean!!.isCut) pictureBean.path ?: "" else pictureBean.uri.path!!
        // An IOException from compression yields null, which leads to the "选择图片失败" branch.
        var files = try{Luban.with(ComponentHolder.applicationContext).load(filePath).get()}catch (e:IOException){e.printStackTrace();null}
        if (files!=null&&files.size>0) {
            getUploadFileData(key,files.first())
        } else {
            iBaseView?.hideLoading()
            showToast("选择图片失败")
        }
    }

    /**
     * 上传图片
     */
    fun uploadImage(type: String,width:Int = 0,height:Int = 0,ratioWidth:Int = 1,ratioHeight:Int = 1,success:(path:String)->Unit) {
        // Each call replaces the previous callback.
        this.success = success
        // Choice 1 opens the camera and 2 opens the album. Any other value does nothing.
        SelectUploadImageTypeDialog(CurrentActivityCallback.instance.curActivity!!,{
            when (it) {
                1 -> MyPictureSelectUtils.getByCamera(CurrentActivityCallback.instance.curActivity!!)
                2 -> MyPictureSelectUtils.getByAlbum(CurrentActivityCallback.instance.curActivity!!)
            }
        }).show()
        // The handler fires for request codes 17 to 19 and passes -1 as the result code. Cropping
        // is requested only when width is nonzero.
        iBaseView?.addResult(intArrayOf(17, 18, 19)) { requestCode, _, data ->
            var resultPath =
                MyPictureSelectUtils.onActivityResult(CurrentActivityCallback.instance.curActivity!!,requestCode,-1, data, width != 0, width, height,ratioWidth,ratioHeight)
            // An empty result is ignored silently.
            if (!TextUtils.isEmpty(resultPath)) {
                var pictureBean = PictureBean()
                pictureBean.path = resultPath
                pictureBean.isCut = true
                // On Android Q and above the uri comes from FileProvider with the authority
                // "<package>.fileprovider". Because isCut is true, getUploadFile reads path, not
                // this uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    pictureBean.uri = FileProvider.getUriForFile(CurrentActivityCallback.instance.curActivity!!, "${ComponentHolder.applicationContext.packageName}.fileprovider", File(resultPath))
                } else {
                    pictureBean.uri = Uri.fromFile(File(resultPath))
                }
                LogHelper.d("输出路径:$resultPath")
                // type becomes the upload key.
                getUploadFile(type,pictureBean)
            }
        }
    }
}

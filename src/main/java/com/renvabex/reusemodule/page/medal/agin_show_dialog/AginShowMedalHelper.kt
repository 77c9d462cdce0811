/*
 * Queues medal ids and certificate ids and shows them one dialog at a time. Adding ids while no
 * dialog is up sends ORI_SCREEN, then after a 500 ms delay pauses the course video and shows the
 * head of the queue on the main thread. dialogClose drains medals before certificates and sends
 * COURSE_VIDEO_PLAY only when both queues are empty and isPlay is true.
 */
package com.renvabex.reusemodule.page.medal.agin_show_dialog

import android.app.Activity
import com.example.common.page.CurrentActivityCallback
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.resource.R
import com.renvabex.widget.view.showBtnDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AginShowMedalHelper {

    /**
     * Set before the delayed launch, so calls arriving during the 500 ms only enqueue ids instead
     * of starting a second chain.
     */
    var isShowDialog=false

    var showMedalList = ArrayList<Int>()

    var showCertificate = ArrayList<Int>()


    private fun showCertificateDialog(){
        // Expects a non-empty queue; the head is removed only after the dialog is built and shown.
        val certificateId = showCertificate[0]
        isShowDialog=true
        // Dismissing passes true so playback may resume; the read button opens the certificate
        // list for this id and passes false, keeping the video paused.
        showBtnDialog(getString(R.string.mine_con_obtain_course_certificate)!!,
            getString(R.string.mine_go_read), null, {
                it.dismiss()
                dialogClose(true)
            }) {
            goPage("/mine/my_certificate_list", method = {
                it.extras.putInt("certificateId",certificateId)
            })
            it.dismiss()
            dialogClose(false)
        }?.show()
        showCertificate.removeAt(0)
    }


    private fun showDialog(){
        val activity: Activity =
            CurrentActivityCallback.instance.curActivity ?: run { isShowDialog=false; return }
        if (showMedalList.size>0){
            val medalId = showMedalList[0]
            AginShowMedalDialog(activity, medalId).show()
            showMedalList.removeAt(0)
            isShowDialog=true
        }
    }

    fun addShowCertificate(showList: ArrayList<Int>){
        kotlin.synchronized(this) {
            showCertificate.addAll(showList)
            if (isShowDialog) return
            sendLiveEvent(LiveEventConstant.ORI_SCREEN)
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) { delay(500) }
                sendLiveEvent(LiveEventConstant.COURSE_VIDEO_PAUSE)
                showCertificateDialog()
            }
            isShowDialog=true
        }
    }

    fun addShowMedalList(showList: ArrayList<Int>) {
        kotlin.synchronized(this){
            showMedalList.addAll(showList)
            if (isShowDialog) return
            sendLiveEvent(LiveEventConstant.ORI_SCREEN)
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) { delay(500) }
                sendLiveEvent(LiveEventConstant.COURSE_VIDEO_PAUSE)
                showDialog()
            }
            isShowDialog=true
        }
    }


    fun dialogClose(isPlay:Boolean){
        kotlin.synchronized(this) {
            isShowDialog = false
            // Medals take priority: certificates wait until showMedalList is empty.
            if (showMedalList.size > 0) {
                showDialog()
            } else if (showCertificate.size>0){
                showCertificateDialog()
            }else if (isPlay){
                sendLiveEvent(LiveEventConstant.COURSE_VIDEO_PLAY)
            }
        }

    }


}

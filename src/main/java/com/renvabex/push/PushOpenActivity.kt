/*
 * Handles a notification click delivered through UmengNotifyClickActivity. onMessage reads the
 * JSON "body" from the intent, either from the extras bundle or, when there are none, as a string
 * extra. It then copies every key of the body's "extra" object into a string map, passes the map
 * to PushHelper.listener and finishes the activity.
 */
package com.renvabex.push

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.isVNotEmpty
import com.umeng.message.UmengNotifyClickActivity
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * @Description 点击推送内容反馈
 */
class PushOpenActivity :UmengNotifyClickActivity(){
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        setContentView(R.layout.activity_push)
    }

    /**
     * For example, a body of {"extra":{"page":"home"}} yields the map {page=home}.
     */
    public override fun onMessage(intent:Intent){
        super.onMessage(intent)
        val bundle = intent.extras
        if(null !=bundle){
            LogHelper.d("点击推送消息bundle")
            try {
                // If "body" is missing, toString yields "null" and the JSONObject constructor
                // throws; the catch below swallows the error, so the listener is not called.
                var bodyStr: String = bundle["body"].toString()
                val bodyJsonObj = JSONObject(bodyStr)
                // A missing "extra" key throws JSONException and a non-object value throws
                // ClassCastException; the broad catch handles both.
                val extraObj: JSONObject = bodyJsonObj["extra"] as JSONObject
                val it = extraObj.keys()
                val map = HashMap<String,String>()
                while (it.hasNext()){//遍历JSONObject
                    val key = it.next() as String
                    // getString also returns numbers and booleans in their text form, so every
                    // value fits the String map.
                    val value = extraObj.getString(key)
                    map[key] = value
                }
                PushHelper.listener?.onEvent(map)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Placed after the try block so the activity closes whether or not parsing succeeded.
            finish()
        }else{
            val body = intent.getStringExtra("body")
            LogHelper.d("点击推送消息:$body")
            if(isVNotEmpty(body)){
                try {
                    val bodyJsonObj = JSONObject(body)
                    val extraObj: JSONObject = bodyJsonObj["extra"] as JSONObject
                    val it = extraObj.keys()
                    val map = HashMap<String,String>()
                    while (it.hasNext()){//遍历JSONObject
                        val key = it.next() as String
                        val value = extraObj.getString(key)
                        map[key] = value
                    }
                    PushHelper.listener?.onEvent(map)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                finish()
            }else{
                // An empty body closes the activity without notifying the listener.
                finish()
            }
        }
    }
}

/*
 * Acts as a LayoutInflater factory that builds only views whose XML carries the Broccoli enable
 * flag, tags each one "showBrocooli" and starts its placeholder on the given Broccoli. For every
 * other view it returns null, so the inflater creates it normally.
 */
package com.renvabex.common.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.renvabex.common.bean.BroccoliConstant
import com.renvabex.common.utils.startBroccoli
import me.samlss.broccoli.Broccoli

class BroccoliInflaterFactory(val broccoli: Broccoli) : LayoutInflater.Factory2 {
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return this.onCreateView(name, context, attrs)
    }


    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {

        // The flag is read with a null namespace and defaults to false, so views without it are
        // left to the inflater.
        if (!attrs.getAttributeBooleanValue(null, BroccoliConstant.Brocooli_ENABLE, false)) return null
        val view: View? = createView(context, name, attrs) ?: return null
        // This tag is the marker the activity helper's traversal looks for.
        view!!.tag = "showBrocooli"

        view.startBroccoli(broccoli)

        return view
    }


    private fun createView(context: Context, name: String, attrs: AttributeSet): View? {
        var v: View? = null
        try {
            // Bare tags get a package prefix: "View" is looked up under android.view., others such
            // as "TextView" under android.widget. then android.webkit.; dotted names are used as
            // written.
            if (-1 == name.indexOf('.')) {
                v = if ("View" == name) LayoutInflater.from(context).createView(name, "android.view.", attrs) else v
                v = if (v == null) LayoutInflater.from(context).createView(name, "android.widget.", attrs) else v
                v = if (v == null) LayoutInflater.from(context).createView(name, "android.webkit.", attrs) else v
            } else {
                v =
                LayoutInflater.from(context).createView(name, null, attrs)
            }
        } catch (e: Exception) {
            // 创建失败时返回 null
        }

        return v
    }
}

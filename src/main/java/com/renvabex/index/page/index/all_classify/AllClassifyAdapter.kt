/*
 * Binds each CategoryClassBean's name into one grid cell and registers the cell's root view, so a
 * tap there reaches the adapter's item-child click listener.
 */
package com.renvabex.index.page.index.all_classify

import com.renvabex.index.R
import com.renvabex.reusemodule.db.categoryClass.CategoryClassBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AllClassifyAdapter : BaseQuickAdapter<CategoryClassBean, BaseViewHolder>(R.layout.item_all_classify) {
    override fun convert(helper: BaseViewHolder?, item: CategoryClassBean?) {
        // Null holder or item leaves the cell unbound instead of throwing.
        item ?: return
        helper ?: return

        helper.setText(R.id.tv_classify, item.name)
        helper.addOnClickListener(R.id.ll_root)

    }
}

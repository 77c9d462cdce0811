package com.renvabex.index.page.index.all_classify

import com.renvabex.index.R
import com.renvabex.reusemodule.db.categoryClass.CategoryClassBean
import e.g.a.a.a.b
import e.g.a.a.a.c_2

class AllClassifyAdapter : b<CategoryClassBean, c_2>(R.layout.item_all_classify) {
    override fun convert(helper: c_2?, item: CategoryClassBean?) {
        // A null item or holder leaves the row unbound.
        item ?: return
        helper ?: return

        helper.d(R.id.tv_classify, item.name)
        helper.a(R.id.ll_root)

    }
}

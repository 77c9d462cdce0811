// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served here.
package com.chad.library.adapter.base.entity;

/** An item that picks its row layout by type in a BaseMultiItemQuickAdapter. */
public interface MultiItemEntity {
    int getItemType();
}

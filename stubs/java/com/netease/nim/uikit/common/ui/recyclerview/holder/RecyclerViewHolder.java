// Stand-in for the NetEase IM UI kit's recycler view holder (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.common.ui.recyclerview.holder;

/**
 * The part of a multi-type list item that binds one kind of data (e.g. one kind of message) into
 * the item's views. BaseMultiItemFetchLoadAdapter makes one per item view, through the
 * constructor that takes the adapter.
 */
public abstract class RecyclerViewHolder<T, V extends BaseViewHolder, K> {
    private final T adapter;

    public RecyclerViewHolder(T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    public abstract void convert(V holder, K data, int position, boolean isScrolling);
}

/*
 * Stand-in for zhy's baseAdapter (recyclerview) CommonAdapter: every row is inflated from the one
 * layout given to the constructor and bound by the subclass's convert().
 */
package com.zhy.adapter.recyclerview;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    int getItemLayoutId() {
        return mLayoutId;
    }

    @Override
    void bindItem(ViewHolder holder, T t, int position) {
        convert(holder, t, position);
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}

/*
 * Callback for an item click, given the view, its position and its data.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View v, int pos, T t);
}

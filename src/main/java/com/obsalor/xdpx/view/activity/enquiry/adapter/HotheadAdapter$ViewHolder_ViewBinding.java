/*
 * Binds the hotlist field of HotheadAdapter.ViewHolder to hotbrand_list inside the given view, and
 * clears it again on unbind.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class HotheadAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HotheadAdapter.ViewHolder target;

    @UiThread
    public HotheadAdapter$ViewHolder_ViewBinding(HotheadAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or is not a RecyclerView.
        target.hotlist = Utils.findRequiredViewAsType(source, R.id.hotbrand_list, "field 'hotlist'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotheadAdapter.ViewHolder target = this.target;
        // unbind works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotlist = null;
    }
}

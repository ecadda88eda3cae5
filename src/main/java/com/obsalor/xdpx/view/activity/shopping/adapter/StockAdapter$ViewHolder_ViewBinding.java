/*
 * Wires the ten view fields of a StockAdapter.ViewHolder to views found by id inside a row's view,
 * and clears them again on unbind. The constructor fills every field at once. unbind reverses
 * that, and it may run only once per binding object. Between the two calls the holder's fields
 * point at the row's views.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class StockAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is how a second unbind call is
     * detected.
     */
    private StockAdapter.ViewHolder target;

    @UiThread
    public StockAdapter$ViewHolder_ViewBinding(StockAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view with the id is missing from source or has a
        // different class than the one given. A layout lacking any of these ten ids therefore
        // fails here, not later.
        target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", RelativeLayout.class);
        target.item_img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'item_img'", ImageView.class);
        target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
        target.item_oem = Utils.findRequiredViewAsType(source, R.id.item_oem, "field 'item_oem'", TextView.class);
        target.item_classfly = Utils.findRequiredViewAsType(source, R.id.item_classfly, "field 'item_classfly'", TextView.class);
        target.item_price = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'item_price'", TextView.class);
        target.item_states = Utils.findRequiredViewAsType(source, R.id.item_states, "field 'item_states'", TextView.class);
        target.item_shopname = Utils.findRequiredViewAsType(source, R.id.item_shopname, "field 'item_shopname'", TextView.class);
        target.item_btn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'item_btn'", TextView.class);
        target.item_more = Utils.findRequiredViewAsType(source, R.id.item_more, "field 'item_more'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockAdapter.ViewHolder target = this.target;
        // A second call would otherwise try to null fields on a holder it no longer owns, so it is
        // rejected with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views, so the holder no
        // longer keeps those views reachable.
        target.item_layout = null;
        target.item_img = null;
        target.item_name = null;
        target.item_oem = null;
        target.item_classfly = null;
        target.item_price = null;
        target.item_states = null;
        target.item_shopname = null;
        target.item_btn = null;
        target.item_more = null;
    }
}

/*
 * Fills the view fields of each part-row ViewHolder by looking up views by id, and clears them
 * again on unbind.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class PurchasePartAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PurchasePartAdapter.ViewHolder target;

    @UiThread
    public PurchasePartAdapter$ViewHolder_ViewBinding(PurchasePartAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has the wrong type, naming the
        // field in the message.
        target.partname = Utils.findRequiredViewAsType(source, R.id.item_part_name, "field 'partname'", TextView.class);
        target.classly = Utils.findRequiredViewAsType(source, R.id.item_part_classly, "field 'classly'", TextView.class);
        target.brandname = Utils.findRequiredViewAsType(source, R.id.item_brand_name, "field 'brandname'", TextView.class);
        target.itemremake = Utils.findRequiredViewAsType(source, R.id.item_part_remake, "field 'itemremake'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.item_part_price, "field 'price'", TextView.class);
        target.reducebtn = Utils.findRequiredViewAsType(source, R.id.reduce_btn, "field 'reducebtn'", ImageView.class);
        target.addbtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addbtn'", ImageView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.part_item_num, "field 'num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchasePartAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the row views.
        target.partname = null;
        target.classly = null;
        target.brandname = null;
        target.itemremake = null;
        target.price = null;
        target.reducebtn = null;
        target.addbtn = null;
        target.num = null;
    }
}

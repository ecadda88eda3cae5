/*
 * Binds SendInventoryActivity's layout views to its fields by id and sends taps on the brand
 * image, the brand text, the submit button and the add-part text to the activity's onViewClicked.
 * The add-part view gets a listener but no field, and the part list and title get fields but no
 * listener. Every clickable view is kept in a field of this class so unbind can detach its
 * listener. unbind clears the five activity fields and the four listeners, then leaves target null
 * so a second call throws.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SendInventoryActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which marks the bindings as cleared.
     */
    private SendInventoryActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners after the activity fields are
     * nulled.
     */
    private View viewFragFastIvBrand;
    private View viewFragFastTvBrand;
    private View viewFragBtEnter;
    private View viewFragJingqueTvAddPart;

    @UiThread
    public SendInventoryActivity_ViewBinding(SendInventoryActivity target) {
        // Searches from the window's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendInventoryActivity_ViewBinding(final SendInventoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message text names the field and
        // method involved.
        view = Utils.findRequiredView(source, R.id.frag_fast_iv_brand, "field 'frag_fast_iv_brand' and method 'onViewClicked'");
        target.frag_fast_iv_brand = Utils.castView(view, R.id.frag_fast_iv_brand, "field 'frag_fast_iv_brand'", ImageView.class);
        viewFragFastIvBrand = view;
        // Debounced listener: a tap arriving while another bound click is pending is dropped, so
        // repeat taps don't start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_fast_tv_brand, "field 'frag_fast_tv_brand' and method 'onViewClicked'");
        target.frag_fast_tv_brand = Utils.castView(view, R.id.frag_fast_tv_brand, "field 'frag_fast_tv_brand'", TextView.class);
        viewFragFastTvBrand = view;
        // Both brand views call onViewClicked, which treats the image and the text alike.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are only looked up and type-checked, with no click handling.
        target.frag_jingque_rv_part = Utils.findRequiredViewAsType(source, R.id.frag_jingque_rv_part, "field 'frag_jingque_rv_part'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_bt_enter, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.frag_bt_enter, "field 'btn'", TextView.class);
        viewFragBtEnter = view;
        // The submit button shares the same handler, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click target: the activity has no field for this view, so nothing is assigned to
        // it.
        view = Utils.findRequiredView(source, R.id.frag_jingque_tv_add_part, "method 'onViewClicked'");
        viewFragJingqueTvAddPart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendInventoryActivity target = this.target;
        // Refuses a second unbind, when the stored views would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frag_fast_iv_brand = null;
        target.frag_fast_tv_brand = null;
        target.frag_jingque_rv_part = null;
        target.title = null;
        target.btn = null;

        // Each listener is removed so the views no longer hold the anonymous listener and, through
        // it, the activity.
        viewFragFastIvBrand.setOnClickListener(null);
        viewFragFastIvBrand = null;
        viewFragFastTvBrand.setOnClickListener(null);
        viewFragFastTvBrand = null;
        viewFragBtEnter.setOnClickListener(null);
        viewFragBtEnter = null;
        viewFragJingqueTvAddPart.setOnClickListener(null);
        viewFragJingqueTvAddPart = null;
    }
}

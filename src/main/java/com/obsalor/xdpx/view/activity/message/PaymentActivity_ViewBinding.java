/*
 * Links PaymentActivity's price and remark inputs, avatar, nickname and flow image to views in its
 * layout. Clicks on five views, namely the flow image, back bar, pay button, flow button and order
 * record, all go to onViewClicked, which has to tell them apart by view id. Four of these
 * clickable views have no field in the activity and are held only here. unbind nulls the
 * activity's fields, clears every listener and allows just one call.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class PaymentActivity_ViewBinding implements Unbinder {

    private PaymentActivity target;

    /**
     * The flow image is both a field and a click target, so its lookup message names both.
     */
    private View viewFlowImg;

    /**
     * Saved only so unbind can clear this listener; the activity holds no reference to this view.
     */
    private View viewRlBack;

    private View viewBtnPay;

    private View viewBtnFlow;

    private View viewOrderRecord;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // Uses the window's decor view, so this must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is absent from the layout or the view has the wrong type.
        target.price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'price'", EditText.class);
        target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", ImageView.class);
        target.Nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'Nickname'", TextView.class);
        target.remaker = Utils.findRequiredViewAsType(source, R.id.remak, "field 'remaker'", EditText.class);
        view = Utils.findRequiredView(source, R.id.flow_img, "field 'flowimg' and method 'onViewClicked'");
        target.flowimg = Utils.castView(view, R.id.flow_img, "field 'flowimg'", ImageView.class);
        viewFlowImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A click-only binding: the view is looked up by id and given a listener, but nothing is
        // assigned to the activity.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_flow, "method 'onViewClicked'");
        viewBtnFlow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_record, "method 'onViewClicked'");
        viewOrderRecord = view;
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
        PaymentActivity target = this.target;
        // unbind may run only once; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.price = null;
        target.avator = null;
        target.Nickname = null;
        target.remaker = null;
        target.flowimg = null;

        // Each click listener is cleared through the view saved at bind time, including the four
        // views the activity never stored.
        viewFlowImg.setOnClickListener(null);
        viewFlowImg = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewBtnFlow.setOnClickListener(null);
        viewBtnFlow = null;
        viewOrderRecord.setOnClickListener(null);
        viewOrderRecord = null;
    }
}

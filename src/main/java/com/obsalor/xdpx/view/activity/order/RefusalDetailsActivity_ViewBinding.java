/*
 * Connects the refused-refund details layout to RefusalDetailsActivity. Twelve views are looked up
 * and assigned to its fields, and four clickable views forward their clicks to its single
 * onViewClicked method, which tells them apart by id. The constructor does all lookups at once,
 * and unbind reverses them exactly once by nulling the fields and removing each listener.
 */
package com.obsalor.xdpx.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class RefusalDetailsActivity_ViewBinding implements Unbinder {
    private RefusalDetailsActivity target;

    /**
     * The clickable views are kept here rather than in the activity, so unbind can detach
     * listeners even from views that have no field.
     */
    private View viewIvLeft;
    private View viewLlServiceRecord;
    private View viewServiceBtn;
    private View viewIvRight;

    @UiThread
    public RefusalDetailsActivity_ViewBinding(RefusalDetailsActivity target) {
        // Searches from the window's decor view, so the ids can sit anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefusalDetailsActivity_ViewBinding(final RefusalDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with its description string if the id is missing or the view has
        // another class, so the layout and the field types must stay in step.
        target.refundtxt = Utils.findRequiredViewAsType(source, R.id.refund_txt, "field 'refundtxt'", TextView.class);
        target.rvRefundList = Utils.findRequiredViewAsType(source, R.id.rv_refundList, "field 'rvRefundList'", RecyclerView.class);
        target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        target.tvRefundNote = Utils.findRequiredViewAsType(source, R.id.tv_refund_note, "field 'tvRefundNote'", TextView.class);
        target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
        target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
        target.rvRefundImageList = Utils.findRequiredViewAsType(source, R.id.rv_refundImageList, "field 'rvRefundImageList'", RecyclerView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
        target.refusaltxt = Utils.findRequiredViewAsType(source, R.id.refusaltxt, "field 'refusaltxt'", TextView.class);
        target.rvefusalImageList = Utils.findRequiredViewAsType(source, R.id.rv_refusalImageList, "field 'rvefusalImageList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        viewIvLeft = view;
        // Each listener is debounced, so a rapid repeat tap is dropped instead of calling
        // onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_serviceRecord, "method 'onViewClicked'");
        viewLlServiceRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_btn, "method 'onViewClicked'");
        viewServiceBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_right is bound as well, although onViewClicked does nothing for it.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        viewIvRight = view;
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
        RefusalDetailsActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on views
        // already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.refundtxt = null;
        target.rvRefundList = null;
        target.tvRefundType = null;
        target.tvRefundReason = null;
        target.tvRefundNote = null;
        target.tvRefundPrice = null;
        target.tvRefundCount = null;
        target.rvRefundImageList = null;
        target.tvRefundTime = null;
        target.tvRefundNumber = null;
        target.refusaltxt = null;
        target.rvefusalImageList = null;

        // Once the listeners are removed, taps after unbind no longer reach the activity.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewLlServiceRecord.setOnClickListener(null);
        viewLlServiceRecord = null;
        viewServiceBtn.setOnClickListener(null);
        viewServiceBtn = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
    }
}

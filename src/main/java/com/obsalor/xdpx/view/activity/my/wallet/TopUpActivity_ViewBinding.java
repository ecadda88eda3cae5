/*
 * Looks up the pay-method icon, the pay-method name, the amount field and the top-up button in the
 * activity's layout and assigns them to its fields. It also sends taps on the button, the back
 * view and the pay-method row to the single onViewClicked(View), which branches on the id. unbind
 * clears the fields and all three listeners and can run only once.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class TopUpActivity_ViewBinding implements Unbinder {
    private TopUpActivity target;

    /**
     * The three clicked views are kept only so unbind can detach their listeners.
     */
    private View viewBtnTopUp;
    private View viewBackPublic;
    private View viewLlChangePayWay;

    @UiThread
    public TopUpActivity_ViewBinding(TopUpActivity target) {
        // The activity's decor view is the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
        this.target = target;

        View view;
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etTopUpBalance = Utils.findRequiredViewAsType(source, R.id.et_topUpBalance, "field 'etTopUpBalance'", EditText.class);
        // The button is both a field and a click source, so it is found once and then cast to
        // Button for the field.
        view = Utils.findRequiredView(source, R.id.btn_topUp, "field 'btnTopUp' and method 'onViewClicked'");
        target.btnTopUp = Utils.castView(view, R.id.btn_topUp, "field 'btnTopUp'", Button.class);
        viewBtnTopUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed along because all three listeners share one handler
                // that switches on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
        viewBackPublic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_changePayWay, "method 'onViewClicked'");
        viewLlChangePayWay = view;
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
        TopUpActivity target = this.target;
        // A repeated unbind fails here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvName = null;
        target.etTopUpBalance = null;
        target.btnTopUp = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the activity.
        viewBtnTopUp.setOnClickListener(null);
        viewBtnTopUp = null;
        viewBackPublic.setOnClickListener(null);
        viewBackPublic = null;
        viewLlChangePayWay.setOnClickListener(null);
        viewLlChangePayWay = null;
    }
}

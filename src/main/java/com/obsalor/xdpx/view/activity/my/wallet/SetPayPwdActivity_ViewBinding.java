/*
 * Binds the title, password input, note and modify-note views of the pay-password screen into the
 * activity's fields, and sends taps on the back icon to its onViewClicked. The constructor
 * performs every lookup. unbind reverses them and works only once.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.customView.PayPwdInputView;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
    private SetPayPwdActivity target;

    /**
     * Holds the back icon so unbind can remove its listener; the other bound views get no
     * listeners.
     */
    private View viewIvLeft;

    @UiThread
    public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
        // The activity's decor view is used as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.payPwdInputView = Utils.findRequiredViewAsType(source, R.id.payPwdInputView, "field 'payPwdInputView'", PayPwdInputView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        // tvModifyNote is bound here even though SetPayPwdActivity never reads it, so the layout
        // must still contain this id.
        target.tvModifyNote = Utils.findRequiredViewAsType(source, R.id.tv_modifyNote, "field 'tvModifyNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPayPwdActivity target = this.target;
        // Calling unbind again after target was cleared throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.payPwdInputView = null;
        target.tvNote = null;
        target.tvModifyNote = null;

        // Removing the listener drops the anonymous class that holds the activity.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}

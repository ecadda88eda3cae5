/*
 * Binds the title text, phone text and password input of the code-entry screen into the activity's
 * fields, and sends clicks on the back icon to the activity's onViewClicked. unbind undoes both
 * and must run at most once, after the constructor.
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

public class GetCodeForSetPayPwdActivity_ViewBinding implements Unbinder {
    private GetCodeForSetPayPwdActivity target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View viewIvLeft;

    @UiThread
    public GetCodeForSetPayPwdActivity_ViewBinding(GetCodeForSetPayPwdActivity target) {
        // With only the activity given, the window's decor view is the root that every id below is
        // searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetCodeForSetPayPwdActivity_ViewBinding(final GetCodeForSetPayPwdActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if the id is missing from the layout or the view has a
        // different type, instead of leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.payPwdInputView = Utils.findRequiredViewAsType(source, R.id.payPwdInputView, "field 'payPwdInputView'", PayPwdInputView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        viewIvLeft = view;
        // The debouncing listener can drop a click that arrives right after another, so quick
        // repeated taps on back do not each call onViewClicked.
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
        GetCodeForSetPayPwdActivity target = this.target;
        // A second unbind fails here, because target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPhone = null;
        target.payPwdInputView = null;

        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}

/*
 * Binds CallRecodActivity's layout views to its fields with ButterKnife and routes clicks on
 * iv_left to its onClick. The constructor looks up every view under the source root. unbind
 * reverses this by clearing the fields and the click listener, and it may run only once per
 * binding.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class CallRecodActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private CallRecodActivity target;

    private View ivLeft;

    @UiThread
    public CallRecodActivity_ViewBinding(CallRecodActivity target) {
        // With no explicit root, the window's decor view is searched, so ids anywhere in the
        // activity's content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallRecodActivity_ViewBinding(final CallRecodActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rb_left = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rb_left'", RadioButton.class);
        target.rb_right = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rb_right'", RadioButton.class);
        target.left_txt = Utils.findRequiredViewAsType(source, R.id.left_txt, "field 'left_txt'", TextView.class);
        target.left_num = Utils.findRequiredViewAsType(source, R.id.left_num, "field 'left_num'", TextView.class);
        target.left_line = Utils.findRequiredView(source, R.id.buttom_left, "field 'left_line'");
        target.right_txt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'right_txt'", TextView.class);
        target.right_num = Utils.findRequiredViewAsType(source, R.id.right_num, "field 'right_num'", TextView.class);
        target.right_line = Utils.findRequiredView(source, R.id.buttom_right, "field 'right_line'");
        target.callliseView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'callliseView'", RecyclerView.class);
        // iv_left is bound only to a method, so it gets no field; it is kept in ivLeft so unbind
        // can remove the listener.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        ivLeft = view;
        // The debouncing listener filters repeated clicks, then forwards the click to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CallRecodActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.rb_left = null;
        target.rb_right = null;
        target.left_txt = null;
        target.left_num = null;
        target.left_line = null;
        target.right_txt = null;
        target.right_num = null;
        target.right_line = null;
        target.callliseView = null;

        // Removing the listener drops the anonymous class's reference to the activity it captured
        // as target.
        ivLeft.setOnClickListener(null);
        ivLeft = null;
    }
}

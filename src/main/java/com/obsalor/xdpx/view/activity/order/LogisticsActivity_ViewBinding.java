/*
 * Wires LogisticsActivity's annotated fields to views found in a source view and routes clicks on
 * the finish, back and carrier-picker views into its onViewClicked, then undoes this in unbind.
 * The constructor looks up and casts each view, keeping the three clickable ones so unbind can
 * later detach their listeners. Unbind clears the target first, so a second call fails.
 */
package com.obsalor.xdpx.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    private View viewFinshBtn;
    private View viewRlBack;
    private View viewSelectLogistics;

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // Uses the window's decor view as the root, so it only finds views once the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // description string names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.logisticsName = Utils.findRequiredViewAsType(source, R.id.logistics_name, "field 'logisticsName'", TextView.class);
        target.logisticsNum = Utils.findRequiredViewAsType(source, R.id.logistics_num, "field 'logisticsNum'", EditText.class);
        target.logisticsPhone = Utils.findRequiredViewAsType(source, R.id.logistics_phone, "field 'logisticsPhone'", EditText.class);
        target.editlatout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editlatout'", LinearLayout.class);
        // finsh_btn is both a bound field and a click source, so it is found once, cast for the
        // field, and kept for detaching its listener.
        view = Utils.findRequiredView(source, R.id.finsh_btn, "field 'finsh_btn' and method 'onViewClicked'");
        target.finsh_btn = Utils.castView(view, R.id.finsh_btn, "field 'finsh_btn'", SuperButton.class);
        viewFinshBtn = view;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a
        // fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_logistics, "method 'onViewClicked'");
        viewSelectLogistics = view;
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
        LogisticsActivity target = this.target;
        // Binding state lives in target, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.logisticsName = null;
        target.logisticsNum = null;
        target.logisticsPhone = null;
        target.editlatout = null;
        target.finsh_btn = null;

        // Listeners are removed so the views no longer hold anonymous listeners that refer to the
        // activity.
        viewFinshBtn.setOnClickListener(null);
        viewFinshBtn = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewSelectLogistics.setOnClickListener(null);
        viewSelectLogistics = null;
    }
}

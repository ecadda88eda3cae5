package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.MySwitchButton;

/**
 * Wires IMInfoSettingActivity's views by id and sends the clicks of six views (delete_btn,
 * rl_back, send_card, complain_layout, add_blacklist, rename_layout) to the one target.onClick,
 * which must tell them apart by view id.
 */
public class IMInfoSettingActivity_ViewBinding implements Unbinder {
    private IMInfoSettingActivity target;
    private View view2131296574;
    private View view2131296304;
    private View view2131297842;
    private View view2131297806;
    private View view2131297970;
    private View view2131296621;

    @UiThread
    public IMInfoSettingActivity_ViewBinding(IMInfoSettingActivity target) {
        // The window's decor view is the search root, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IMInfoSettingActivity_ViewBinding(final IMInfoSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout; the quoted field name
        // only labels that error.
        target.etRename = Utils.findRequiredViewAsType(source, R.id.et_rename, "field 'etRename'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.my_switchbutton, "field 'switchButton'", MySwitchButton.class);
        // delete_btn is both a field and a click source, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deletebtn' and method 'onClick'");
        target.deletebtn = Utils.castView(view, R.id.delete_btn, "field 'deletebtn'", Button.class);
        view2131296621 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view2131297842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_card, "method 'onClick'");
        view2131297970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.complain_layout, "method 'onClick'");
        view2131296574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_blacklist, "method 'onClick'");
        view2131296304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rename_layout, "method 'onClick'");
        view2131297806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IMInfoSettingActivity target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRename = null;
        target.switchButton = null;
        target.deletebtn = null;

        // Clearing each listener drops the anonymous classes' hold on the activity; the view
        // reference is released only after its listener is removed.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131297842.setOnClickListener(null);
        view2131297842 = null;
        view2131297970.setOnClickListener(null);
        view2131297970 = null;
        view2131296574.setOnClickListener(null);
        view2131296574 = null;
        view2131296304.setOnClickListener(null);
        view2131296304 = null;
        view2131297806.setOnClickListener(null);
        view2131297806 = null;
    }
}

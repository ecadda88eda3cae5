/*
 * Connects an IMInfoSettingActivity to its layout. The constructor looks up a rename text view, a
 * switch button and a delete button and stores them in the activity's fields. It then gives six
 * views a debouncing click listener, and each listener forwards to the activity's single onClick.
 * unbind undoes this once, clearing the fields and detaching every listener, and a second call
 * throws.
 */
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

public class IMInfoSettingActivity_ViewBinding implements Unbinder {
    private IMInfoSettingActivity target;
    /**
     * Each clickable view is kept here so that unbind can later remove its listener.
     */
    private View viewComplainLayout;
    private View viewAddBlacklist;
    private View viewRlBack;
    private View viewRenameLayout;
    private View viewSendCard;
    private View viewDeleteBtn;

    @UiThread
    public IMInfoSettingActivity_ViewBinding(IMInfoSettingActivity target) {
        // With no explicit root, lookups search the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IMInfoSettingActivity_ViewBinding(final IMInfoSettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent under source or the view has the wrong type, so a layout
        // mismatch fails at bind time rather than as a later null field.
        target.etRename = Utils.findRequiredViewAsType(source, R.id.et_rename, "field 'etRename'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.my_switchbutton, "field 'switchButton'", MySwitchButton.class);
        // The delete button is both a field and a click source, so it is found once as a plain
        // View, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deletebtn' and method 'onClick'");
        target.deletebtn = Utils.castView(view, R.id.delete_btn, "field 'deletebtn'", Button.class);
        viewDeleteBtn = view;
        // The debouncing listener ignores another click that arrives before clicks are re-enabled
        // on the main thread, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These five views have only a click handler and no field, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_card, "method 'onClick'");
        viewSendCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.complain_layout, "method 'onClick'");
        viewComplainLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_blacklist, "method 'onClick'");
        viewAddBlacklist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rename_layout, "method 'onClick'");
        viewRenameLayout = view;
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
        // Nulling target first makes a second unbind fail here with a clear message, instead of
        // hitting a NullPointerException on the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRename = null;
        target.switchButton = null;
        target.deletebtn = null;

        // Removing each listener drops its anonymous class's reference to the activity, so the
        // views no longer keep the activity reachable.
        viewDeleteBtn.setOnClickListener(null);
        viewDeleteBtn = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewSendCard.setOnClickListener(null);
        viewSendCard = null;
        viewComplainLayout.setOnClickListener(null);
        viewComplainLayout = null;
        viewAddBlacklist.setOnClickListener(null);
        viewAddBlacklist = null;
        viewRenameLayout.setOnClickListener(null);
        viewRenameLayout = null;
    }
}

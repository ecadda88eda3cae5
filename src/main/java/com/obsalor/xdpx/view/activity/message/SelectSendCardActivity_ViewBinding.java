/*
 * Binds SelectSendCardActivity's layout views to its fields by id and routes taps on the cancel
 * text and the search row to the activity's single onClick method. The view lookups throw if an id
 * is missing, so the constructor needs a root view whose layout is already inflated. unbind
 * reverses the work once: it clears the activity's fields, detaches both listeners, and nulls
 * target, so a second call throws.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SelectSendCardActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; null once unbind has run, which is how a repeated unbind
     * is detected.
     */
    private SelectSendCardActivity target;

    /**
     * Clickable views are kept so unbind can still detach their listeners after the activity
     * fields are cleared.
     */
    private View viewTvCancel;
    private View viewRlSearch;

    @UiThread
    public SelectSendCardActivity_ViewBinding(SelectSendCardActivity target) {
        // The window's decor view is used as the root, so ids anywhere in the activity's layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSendCardActivity_ViewBinding(final SelectSendCardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        // ButterKnife's debouncing listener drops a tap that arrives while another bound click is
        // still pending, so rapid repeat taps call onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        viewRlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views get no click handler, only a type-checked assignment.
        target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
        target.tvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'tvCharacter'", TextView.class);
        target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSendCardActivity target = this.target;
        // Guards against a second unbind, after which the views below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.rlSearch = null;
        target.rvContact = null;
        target.tvCharacter = null;
        target.sidebar = null;

        // Listeners are removed so the views stop referencing the anonymous listeners, and through
        // them the activity.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewRlSearch.setOnClickListener(null);
        viewRlSearch = null;
    }
}

/*
 * Links SysNotificationActivity's annotated fields to views found by id under a root view and
 * wires the back button to the activity's onClick. The constructors do all lookups at once,
 * throwing if a required view is missing; unbind nulls those fields and detaches the back
 * listener, and may run only once.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SysNotificationActivity_ViewBinding implements Unbinder {
    private SysNotificationActivity target;

    private View ivBackView;

    @UiThread
    public SysNotificationActivity_ViewBinding(SysNotificationActivity target) {
        // Uses the window's decor view as the root, so every id must be in the activity's content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SysNotificationActivity_ViewBinding(final SysNotificationActivity target, View source) {
        this.target = target;

        View view;
        target.mtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mtitle'", TextView.class);
        target.autoSrl = Utils.findRequiredViewAsType(source, R.id.auto_srl, "field 'autoSrl'", SmartRefreshLayout.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
        // The back button has no field; it is kept here only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession before forwarding to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SysNotificationActivity target = this.target;
        // Clearing target first makes a second unbind fail instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtitle = null;
        target.autoSrl = null;
        target.rvSearchResult = null;
        target.emptyView = null;
        target.gif = null;

        // Detaching the listener stops it from keeping the activity alive through the view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

/*
 * Binds the refund search screen's views to fields of RefundSearchActivity and routes clicks on
 * the delete icon and the cancel text to its onViewClicked method. The constructor looks up each
 * view by id under a root view and installs debounced click listeners. unbind must then be called
 * once to null the fields and remove the listeners.
 */
package com.obsalor.xdpx.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class RefundSearchActivity_ViewBinding implements Unbinder {
    private RefundSearchActivity target;

    private View viewIvDelete;
    private View viewTvCancel;

    @UiThread
    public RefundSearchActivity_ViewBinding(RefundSearchActivity target) {
        // Uses the window's decor view as the root, so every id can be found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundSearchActivity_ViewBinding(final RefundSearchActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the layout has no view with this id, so a missing id
        // shows up when the screen opens rather than as a later null field.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The cancel view gets a listener but no field in the activity; keeping it in viewTvCancel
        // is what lets unbind remove that listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewTvCancel = view;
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
        RefundSearchActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivDelete = null;
        target.etKeyword = null;
        target.recyclerView = null;

        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}

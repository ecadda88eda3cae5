/*
 * Attaches the part-selection screen's views to fields of SelectPartActivity and sends taps on the
 * back, search-entry and confirm views to its onViewClicked. The one-argument constructor roots
 * the lookups at the window's decor view, so the layout must be set first. Each required id is
 * found and cast to the field's type; the three clickable views are also stored here with a
 * DebouncingOnClickListener. unbind nulls every bound field, removes the three listeners through
 * the saved references, and throws if it is called a second time.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SelectPartActivity_ViewBinding implements Unbinder {
    private SelectPartActivity target;

    /**
     * Held so unbind can detach listeners after the matching target fields have been cleared.
     */
    private View viewBackPublic;
    private View viewEdSscx;
    private View viewPublicRightTv;

    @UiThread
    public SelectPartActivity_ViewBinding(SelectPartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPartActivity_ViewBinding(final SelectPartActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the layout
        // lacks this id; views that are both fields and click sources are looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.back_public, "field 'backPublic' and method 'onViewClicked'");
        target.backPublic = Utils.castView(view, R.id.back_public, "field 'backPublic'", ImageView.class);
        viewBackPublic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlePublic = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'titlePublic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ed_sscx, "field 'edSscx' and method 'onViewClicked'");
        target.edSscx = Utils.castView(view, R.id.ed_sscx, "field 'edSscx'", TextView.class);
        viewEdSscx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
        target.public_select_rv = Utils.findRequiredViewAsType(source, R.id.public_select_rv, "field 'public_select_rv'", RecyclerView.class);
        target.public_num = Utils.findRequiredViewAsType(source, R.id.public_num, "field 'public_num'", TextView.class);
        // Taps here reach onViewClicked, which posts the chosen parts and closes the screen.
        view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'public_right_tv' and method 'onViewClicked'");
        target.public_right_tv = Utils.castView(view, R.id.public_right_tv, "field 'public_right_tv'", TextView.class);
        viewPublicRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.select_num = Utils.findRequiredViewAsType(source, R.id.select_num, "field 'select_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPartActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind stops at the guard above.
        this.target = null;

        target.backPublic = null;
        target.titlePublic = null;
        target.edSscx = null;
        target.public_rv = null;
        target.public_select_rv = null;
        target.public_num = null;
        target.public_right_tv = null;
        target.select_num = null;

        // Listeners are removed through the saved View references because the target fields were
        // nulled just above.
        viewBackPublic.setOnClickListener(null);
        viewBackPublic = null;
        viewEdSscx.setOnClickListener(null);
        viewEdSscx = null;
        viewPublicRightTv.setOnClickListener(null);
        viewPublicRightTv = null;
    }
}

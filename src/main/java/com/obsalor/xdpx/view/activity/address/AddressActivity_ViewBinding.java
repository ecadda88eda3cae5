/*
 * Binds AddressActivity's views with ButterKnife. The constructor finds each required view under
 * the source root, casts it to the field's type and stores it on the activity. It also routes
 * clicks on the right title text and the back button to the activity's one onViewClicked handler
 * through debounced listeners. unbind clears those fields and detaches both listeners, and it can
 * run only once.
 */
package com.obsalor.xdpx.view.activity.address;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    /**
     * These two clickable views are also held here, so unbind can still remove their listeners
     * after it has nulled the activity's own fields.
     */
    private View viewPublicRightTv;
    private View viewBackPublic;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set or
        // the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
        // The quoted description goes into the error message if the id is missing or has the wrong
        // view type, so the layout must contain every id bound here.
        view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'public_right_tv' and method 'onViewClicked'");
        target.public_right_tv = Utils.castView(view, R.id.public_right_tv, "field 'public_right_tv'", TextView.class);
        viewPublicRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
        target.back_public = view;
        viewBackPublic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.public_refresh = Utils.findRequiredViewAsType(source, R.id.public_refresh, "field 'public_refresh'", SmartRefreshLayout.class);
        target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
        target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
        target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        // The target is cleared on the next line, so a second unbind throws instead of writing
        // into views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_public = null;
        target.public_right_tv = null;
        target.back_public = null;
        target.public_refresh = null;
        target.gif = null;
        target.no_data = null;
        target.public_rv = null;

        // Listeners are removed only after the fields are nulled. This works because the views are
        // reached through this class's own references.
        viewPublicRightTv.setOnClickListener(null);
        viewPublicRightTv = null;
        viewBackPublic.setOnClickListener(null);
        viewBackPublic = null;
    }
}

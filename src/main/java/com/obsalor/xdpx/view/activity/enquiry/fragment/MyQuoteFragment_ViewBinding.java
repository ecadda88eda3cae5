/*
 * Finds the four views that MyQuoteFragment uses in the given root view and stores them in its
 * fields. unbind sets those fields back to null. The constructor has to run first. unbind may run
 * only once, because a second call finds target null and throws.
 */
package com.obsalor.xdpx.view.activity.enquiry.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuoteFragment_ViewBinding implements Unbinder {
    private MyQuoteFragment target;

    @UiThread
    public MyQuoteFragment_ViewBinding(MyQuoteFragment target, View source) {
        this.target = target;

        // If an id is missing from source, or a typed lookup finds a view of another class,
        // Butterknife throws an exception that names the field. no_data is bound as a plain View.
        target.public_refresh = Utils.findRequiredViewAsType(source, R.id.public_refresh, "field 'public_refresh'", SmartRefreshLayout.class);
        target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
        target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
        target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQuoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.public_refresh = null;
        target.gif = null;
        target.no_data = null;
        target.public_rv = null;
    }
}

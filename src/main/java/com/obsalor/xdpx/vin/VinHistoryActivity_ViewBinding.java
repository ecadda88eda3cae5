/*
 * Binds VinHistoryActivity's views into its fields and routes taps on the back button to
 * onViewClicked, then clears all of it on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root it is given.
 */
package com.obsalor.xdpx.vin;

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

public class VinHistoryActivity_ViewBinding implements Unbinder {
  private VinHistoryActivity target;

  private View viewBackPublic;

  @UiThread
  public VinHistoryActivity_ViewBinding(VinHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VinHistoryActivity_ViewBinding(final VinHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout mismatch shows up at bind time.
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    target.public_refresh = Utils.findRequiredViewAsType(source, R.id.public_refresh, "field 'public_refresh'", SmartRefreshLayout.class);
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    viewBackPublic = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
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
    VinHistoryActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_public = null;
    target.public_refresh = null;
    target.public_rv = null;
    target.gif = null;
    target.no_data = null;

    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
  }
}

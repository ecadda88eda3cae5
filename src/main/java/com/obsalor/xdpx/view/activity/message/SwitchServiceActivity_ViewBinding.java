/*
 * Binds the back area, loading image, list, empty view and refresh layout of SwitchServiceActivity
 * to its fields by id and sends back-area clicks to the activity's onClick. unbind clears these
 * fields and the listener, and may be called only once.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SwitchServiceActivity_ViewBinding implements Unbinder {
  private SwitchServiceActivity target;

  private View viewRlBack;

  @UiThread
  public SwitchServiceActivity_ViewBinding(SwitchServiceActivity target) {
    // The decor view is the lookup root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchServiceActivity_ViewBinding(final SwitchServiceActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the rlBack field and the click listener, so rl_back must be a
    // RelativeLayout or castView throws.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The view is also kept here so unbind can still remove the listener after the rlBack field
    // has been nulled.
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws when the id is missing or the view has another type, so layout
    // mismatches fail at bind time.
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.autoSrl = Utils.findRequiredViewAsType(source, R.id.auto_srl, "field 'autoSrl'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SwitchServiceActivity target = this.target;
    // Nulling target before the fields makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.gif = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.autoSrl = null;

    // Removing the listener means the back view no longer reaches the activity through the
    // anonymous listener.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

/*
 * Wires AftersaleActivity's refresh layout, list, empty view and loading image to views found by
 * id. Clicks on the back area and on the message button go to the activity's single onClick, which
 * branches on the view id. The two clicked views are stored so unbind can remove their listeners;
 * unbind clears the target first and throws if it is called again.
 */
package com.obsalor.xdpx.view.activity.order;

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

public class AftersaleActivity_ViewBinding implements Unbinder {
  private AftersaleActivity target;

  private View viewRlBack;

  private View viewMessageSeller;

  @UiThread
  public AftersaleActivity_ViewBinding(AftersaleActivity target) {
    // Uses the window's decor view so the lookups search the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AftersaleActivity_ViewBinding(final AftersaleActivity target, View source) {
    this.target = target;

    View view;
    target.autoSrl = Utils.findRequiredViewAsType(source, R.id.auto_srl, "field 'autoSrl'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'listView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
    // Both click targets pass the tapped view on, so onClick can tell them apart with getId.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_seller, "method 'onClick'");
    viewMessageSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AftersaleActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoSrl = null;
    target.listView = null;
    target.emptyView = null;
    target.gif = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewMessageSeller.setOnClickListener(null);
    viewMessageSeller = null;
  }
}

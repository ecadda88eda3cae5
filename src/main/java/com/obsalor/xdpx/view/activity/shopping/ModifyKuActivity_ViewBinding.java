/*
 * Binds the product-name text and the recycler view of ModifyKuActivity from the source view and
 * sends back-button clicks to onViewClicked through a debouncing listener. unbind nulls both
 * fields, removes the back listener and throws if it is called a second time.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * modify ku
 */

public class ModifyKuActivity_ViewBinding implements Unbinder {
  private ModifyKuActivity target;

  private View rlBackClick;

  @UiThread
  public ModifyKuActivity_ViewBinding(ModifyKuActivity target) {
    // The decor view is the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyKuActivity_ViewBinding(final ModifyKuActivity target, View source) {
    this.target = target;

    View view;
    target.shopping_name = Utils.findRequiredViewAsType(source, R.id.shopping_name, "field 'shopping_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClick = view;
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
    ModifyKuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopping_name = null;
    target.recyclerView = null;

    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}

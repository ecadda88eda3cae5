/*
 * Binds the back view of ComplainInfoActivity to onViewClicked through a debouncing listener and
 * stores no other fields. unbind clears that listener and may be called only once.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ComplainInfoActivity_ViewBinding implements Unbinder {
  private ComplainInfoActivity target;

  private View viewRlBack;

  @UiThread
  public ComplainInfoActivity_ViewBinding(ComplainInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainInfoActivity_ViewBinding(final ComplainInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if rl_back is missing from source.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared here, so a second unbind throws at the check above instead of touching viewRlBack,
    // which is already null by then.
    target = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

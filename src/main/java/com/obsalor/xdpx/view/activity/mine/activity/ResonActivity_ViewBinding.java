/*
 * Assigns ResonActivity's list and reason-container fields from the layout and sends back-button
 * clicks to onViewClicked; unbind reverses this, once only. The one-argument constructor searches
 * from the window's decor view.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ResonActivity_ViewBinding implements Unbinder {
  private ResonActivity target;

  private View viewRlBack;

  @UiThread
  public ResonActivity_ViewBinding(ResonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResonActivity_ViewBinding(final ResonActivity target, View source) {
    this.target = target;

    View view;
    target.resShenheLv = Utils.findRequiredViewAsType(source, R.id.res_shenhe_lv, "field 'resShenheLv'", RecyclerView.class);
    target.rlYuanyin = Utils.findRequiredViewAsType(source, R.id.rl_yuanyin, "field 'rlYuanyin'", RelativeLayout.class);
    // rl_back has no field on the activity, so the reference kept here exists only to clear its
    // listener later.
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
    ResonActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resShenheLv = null;
    target.rlYuanyin = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

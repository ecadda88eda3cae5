/*
 * Connects WodeZyActivity's annotated view fields and its onViewClicked handler to views found
 * under a source view, and removes those links on unbind. The one-argument constructor uses the
 * activity's decor view as the source. Each required view is looked up and cast once. The four
 * clickable views keep a reference here so that their listeners can be removed later.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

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

public class WodeZyActivity_ViewBinding implements Unbinder {
  private WodeZyActivity target;

  private View viewPublicRightTv;

  private View viewXzcxpp;

  private View viewXzzypj;

  private View viewRlBack;

  @UiThread
  public WodeZyActivity_ViewBinding(WodeZyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WodeZyActivity_ViewBinding(final WodeZyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'publicRightTv' and method 'onViewClicked'");
    target.publicRightTv = Utils.castView(view, R.id.public_right_tv, "field 'publicRightTv'", TextView.class);
    viewPublicRightTv = view;
    // Every listener forwards to onViewClicked, which tells the buttons apart by view id; the
    // debouncing base class drops a click that follows another one immediately.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xzcxpp, "field 'xzcxpp' and method 'onViewClicked'");
    target.xzcxpp = Utils.castView(view, R.id.xzcxpp, "field 'xzcxpp'", TextView.class);
    viewXzcxpp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grids are bound without a click listener, so no view reference is kept for them.
    target.xzcxppLv = Utils.findRequiredViewAsType(source, R.id.xzcxpp_lv, "field 'xzcxppLv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.xzzypj, "field 'xzzypj' and method 'onViewClicked'");
    target.xzzypj = Utils.castView(view, R.id.xzzypj, "field 'xzzypj'", TextView.class);
    viewXzzypj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xzzypjLv = Utils.findRequiredViewAsType(source, R.id.xzzypj_lv, "field 'xzzypjLv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.rl_back, "field 'backimg'", ImageView.class);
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
    WodeZyActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRightTv = null;
    target.xzcxpp = null;
    target.xzcxppLv = null;
    target.xzzypj = null;
    target.xzzypjLv = null;
    target.backimg = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, along with the
    // field references cleared above.
    viewPublicRightTv.setOnClickListener(null);
    viewPublicRightTv = null;
    viewXzcxpp.setOnClickListener(null);
    viewXzcxpp = null;
    viewXzzypj.setOnClickListener(null);
    viewXzzypj = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

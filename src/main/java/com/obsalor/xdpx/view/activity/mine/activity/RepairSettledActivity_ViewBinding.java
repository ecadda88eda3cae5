/*
 * Connects RepairSettledActivity's ten annotated fields to views under a root view. Clicks on
 * rl_back, form_submit and qiehuan are sent to its onViewClicked, which branches on the view id.
 * Each clickable view is kept in its own field so unbind can remove its listener. unbind also
 * nulls every bound field and the target, and can run only once. The one-argument constructor
 * searches from the window's decor view.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class RepairSettledActivity_ViewBinding implements Unbinder {
  private RepairSettledActivity target;

  private View viewRlBack;

  private View viewFormSubmit;

  private View viewQiehuan;

  @UiThread
  public RepairSettledActivity_ViewBinding(RepairSettledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairSettledActivity_ViewBinding(final RepairSettledActivity target, View source) {
    this.target = target;

    View view;
    // rl_back is both the backPublic field and a click source, so it is looked up once and then
    // cast to ImageView; castView rejects a view of any other type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'backPublic' and method 'onViewClicked'");
    target.backPublic = Utils.castView(view, R.id.rl_back, "field 'backPublic'", ImageView.class);
    viewRlBack = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not step back
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlePublic'", TextView.class);
    target.flFrom = Utils.findRequiredViewAsType(source, R.id.fl_from, "field 'flFrom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.form_submit, "field 'formSubmit' and method 'onViewClicked'");
    target.formSubmit = Utils.castView(view, R.id.form_submit, "field 'formSubmit'", TextView.class);
    viewFormSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.il2 = Utils.findRequiredViewAsType(source, R.id.il2, "field 'il2'", ImageView.class);
    target.jbxx = Utils.findRequiredViewAsType(source, R.id.jbxx, "field 'jbxx'", TextView.class);
    target.rzxxbt = Utils.findRequiredViewAsType(source, R.id.rzxxbt, "field 'rzxxbt'", TextView.class);
    target.rlYuanyin = Utils.findRequiredViewAsType(source, R.id.rl_yuanyin, "field 'rlYuanyin'", RelativeLayout.class);
    target.resShenheLv = Utils.findRequiredViewAsType(source, R.id.res_shenhe_lv, "field 'resShenheLv'", RecyclerView.class);
    // The qiehuan listener is attached even when initView later hides the view.
    view = Utils.findRequiredView(source, R.id.qiehuan, "field 'qiehuan' and method 'onViewClicked'");
    target.qiehuan = Utils.castView(view, R.id.qiehuan, "field 'qiehuan'", TextView.class);
    viewQiehuan = view;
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
    RepairSettledActivity target = this.target;
    // target was cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPublic = null;
    target.titlePublic = null;
    target.flFrom = null;
    target.formSubmit = null;
    target.il2 = null;
    target.jbxx = null;
    target.rzxxbt = null;
    target.rlYuanyin = null;
    target.resShenheLv = null;
    target.qiehuan = null;

    // Detaching each listener stops the clickable views from keeping a reference to the activity
    // after unbind.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewFormSubmit.setOnClickListener(null);
    viewFormSubmit = null;
    viewQiehuan.setOnClickListener(null);
    viewQiehuan = null;
  }
}

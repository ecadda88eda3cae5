/*
 * Butter Knife view binding for SettLedinActivity: finds each required view by ID, casts it into
 * the activity's fields, and routes clicks on rl_back and form_submit to onViewClicked. Each click
 * goes through a debouncing listener and passes the clicked view, so the activity can switch on
 * its ID. unbind nulls every bound field, detaches both listeners and throws if bindings were
 * already cleared.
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

public class SettLedinActivity_ViewBinding implements Unbinder {
  private SettLedinActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View viewRlBack;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View viewFormSubmit;

  @UiThread
  public SettLedinActivity_ViewBinding(SettLedinActivity target) {
    // Searches the decor view, so every bound ID must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettLedinActivity_ViewBinding(final SettLedinActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'backPublic' and method 'onViewClicked'");
    target.backPublic = Utils.castView(view, R.id.rl_back, "field 'backPublic'", ImageView.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can tell the two buttons apart by ID.
        target.onViewClicked(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlePublic'", TextView.class);
    target.flFrom = Utils.findRequiredViewAsType(source, R.id.fl_from, "field 'flFrom'", FrameLayout.class);
    // Same pattern as rl_back: one view fills a field and gets a click listener.
    view = Utils.findRequiredView(source, R.id.form_submit, "field 'formSubmit' and method 'onViewClicked'");
    target.formSubmit = Utils.castView(view, R.id.form_submit, "field 'formSubmit'", TextView.class);
    viewFormSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one method; form_submit reaches it with its own view as the argument.
        target.onViewClicked(p0);
      }
    });
    target.il2 = Utils.findRequiredViewAsType(source, R.id.il2, "field 'il2'", ImageView.class);
    target.jbxx = Utils.findRequiredViewAsType(source, R.id.jbxx, "field 'jbxx'", TextView.class);
    target.rzxxbt = Utils.findRequiredViewAsType(source, R.id.rzxxbt, "field 'rzxxbt'", TextView.class);
    target.rzxxxt = Utils.findRequiredViewAsType(source, R.id.rzxxxt, "field 'rzxxxt'", TextView.class);
    target.rlYuanyin = Utils.findRequiredViewAsType(source, R.id.rl_yuanyin, "field 'rlYuanyin'", RelativeLayout.class);
    target.resShenheLv = Utils.findRequiredViewAsType(source, R.id.res_shenhe_lv, "field 'resShenheLv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettLedinActivity target = this.target;
    // Clearing target before nulling fields makes a second unbind fail here, not partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPublic = null;
    target.titlePublic = null;
    target.flFrom = null;
    target.formSubmit = null;
    target.il2 = null;
    target.jbxx = null;
    target.rzxxbt = null;
    target.rzxxxt = null;
    target.rlYuanyin = null;
    target.resShenheLv = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewFormSubmit.setOnClickListener(null);
    viewFormSubmit = null;
  }
}

/*
 * Connects WodeZyCxActivity's annotated fields and its onViewClicked handler to views found under
 * a source view, which by default is the activity's decor view, and removes those links on unbind.
 * Three views get click listeners that forward to onViewClicked. Those views are kept here so that
 * unbind can clear their listeners.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.widget.MyLetterView;

public class WodeZyCxActivity_ViewBinding implements Unbinder {
  private WodeZyCxActivity target;

  private View viewPublicRightTv;

  private View viewPublicEd;

  private View viewRlBack;

  @UiThread
  public WodeZyCxActivity_ViewBinding(WodeZyCxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WodeZyCxActivity_ViewBinding(final WodeZyCxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'publicRightTv' and method 'onViewClicked'");
    target.publicRightTv = Utils.castView(view, R.id.public_right_tv, "field 'publicRightTv'", TextView.class);
    viewPublicRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_ed, "field 'publicEd' and method 'onViewClicked'");
    target.publicEd = Utils.castView(view, R.id.public_ed, "field 'publicEd'", EditText.class);
    viewPublicEd = view;
    // The search field also forwards its clicks, but onViewClicked takes no action for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the letter index are bound only as fields; the activity sets their listeners
    // itself.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.myletterview = Utils.findRequiredViewAsType(source, R.id.myletterview, "field 'myletterview'", MyLetterView.class);
    // The back view has no field and serves only as a click target, so only its local reference is
    // kept, for unbind.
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
    WodeZyCxActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRightTv = null;
    target.publicEd = null;
    target.lv = null;
    target.myletterview = null;

    viewPublicRightTv.setOnClickListener(null);
    viewPublicRightTv = null;
    viewPublicEd.setOnClickListener(null);
    viewPublicEd = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

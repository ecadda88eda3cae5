/*
 * Wires ConfirmPcLoginActivity's three clickable ids, tv_confirm, iv_back and tv_cancel, to
 * onViewClicked through debouncing listeners, and stores tv_confirm in the tvConfirm field. The
 * other two have no field; their references here exist only so unbind can drop their listeners.
 * unbind throws on a second call, nulls tvConfirm, then removes all three listeners.
 */
package com.obsalor.xdpx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Binds ConfirmPcLoginActivity's confirm button and its onViewClicked handler; unbind clears both.
 */
public class ConfirmPcLoginActivity_ViewBinding implements Unbinder {
  private ConfirmPcLoginActivity target;

  private View viewTvConfirm;
  private View viewIvBack;
  private View viewTvCancel;

  @UiThread
  public ConfirmPcLoginActivity_ViewBinding(ConfirmPcLoginActivity target) {
    // The decor view root means the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPcLoginActivity_ViewBinding(final ConfirmPcLoginActivity target, View source) {
    this.target = target;

    View view;
    // Found once and used both as the tvConfirm field and as the click source; a missing id or a
    // view that is not a TextView throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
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
    ConfirmPcLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.tvConfirm = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}

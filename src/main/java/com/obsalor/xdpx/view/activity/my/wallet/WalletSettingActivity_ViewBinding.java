/*
 * Connects WalletSettingActivity to its layout by filling its two label fields and routing clicks
 * on the certification, trader-password and back rows to its onViewClicked. The one-argument
 * constructor uses the activity window's decor view as the source to search. unbind undoes the
 * wiring, and a second call throws because the target has already been cleared.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class WalletSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity, and null means unbind has already run.
   */
  private WalletSettingActivity target;

  /**
   * Kept so that unbind can remove the listener from this row later.
   */
  private View certificationView;

  private View traderPasswordView;

  private View rlBackView;

  @UiThread
  public WalletSettingActivity_ViewBinding(WalletSettingActivity target) {
    // Searches the whole window, so the ids must be in the content view the activity has set by
    // this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletSettingActivity_ViewBinding(final WalletSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.certification_txt = Utils.findRequiredViewAsType(source, R.id.certification_txt, "field 'certification_txt'", TextView.class);
    target.password_txt = Utils.findRequiredViewAsType(source, R.id.password_txt, "field 'password_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certification, "method 'onViewClicked'");
    certificationView = view;
    // The debouncing listener ignores a click that follows another too quickly, and every row
    // passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trader_password, "method 'onViewClicked'");
    traderPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    WalletSettingActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail here, before it touches fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certification_txt = null;
    target.password_txt = null;

    // Removing the listeners keeps the rows from holding the activity through their anonymous
    // listeners.
    certificationView.setOnClickListener(null);
    certificationView = null;
    traderPasswordView.setOnClickListener(null);
    traderPasswordView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}

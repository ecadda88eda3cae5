/*
 * Connects WalletActivity's annotated fields and click handler to the views of its layout, and
 * undoes that link on unbind. The constructor looks up six views by id into the activity's fields.
 * It then finds fourteen clickable views and gives each a debouncing listener that forwards to
 * onViewClicked. A reference to each clickable view is kept so unbind can remove its listener
 * later. unbind clears the target first, so a second call fails; it then nulls the activity's view
 * fields and detaches every listener.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. It is set in the constructor and nulled by unbind, which
   * uses that null to detect a repeated call.
   */
  private WalletActivity target;

  /**
   * These fields are held only so unbind can clear their listeners. There is one per id in the
   * activity's click list.
   */
  private View viewBackPublic;

  private View viewTvRecord;

  private View viewWalletMine;

  private View viewTopUpMine;

  private View viewTypelayout1;

  private View viewTypelayout0;

  private View viewTypelayout2;

  private View viewTypelayout3;

  private View viewSettingWallet;

  private View viewDismissDialog;

  private View viewGoSettled;

  private View viewDismissSettled;

  private View viewTvUnReceived;

  private View viewTvWithdrawing;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // The one-argument form searches the whole window by taking the decor view as the root. It
    // must therefore run after the content view is set, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class. The quoted text names the field in that message.
    target.tvMainBalance = Utils.findRequiredViewAsType(source, R.id.tv_mainBalance, "field 'tvMainBalance'", TextView.class);
    target.tvUnReceived = Utils.findRequiredViewAsType(source, R.id.tv_unReceived, "field 'tvUnReceived'", TextView.class);
    target.tvWithdrawing = Utils.findRequiredViewAsType(source, R.id.tv_withdrawing, "field 'tvWithdrawing'", TextView.class);
    target.tvallAmount = Utils.findRequiredViewAsType(source, R.id.tv_allAmount, "field 'tvallAmount'", TextView.class);
    // dialoglayout is typed as RelativeLayout, so the layout must declare wallet_dialog as one.
    target.dialoglayout = Utils.findRequiredViewAsType(source, R.id.wallet_dialog, "field 'dialoglayout'", RelativeLayout.class);
    target.tvundraw = Utils.findRequiredViewAsType(source, R.id.tv_undraw, "field 'tvundraw'", TextView.class);
    // The local variable view is reused for each click target. The copy into a field is what
    // unbind later relies on.
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    viewBackPublic = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // its re-enable post runs on the main thread. As a result, a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view unchanged, and the activity tells the fourteen
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    viewTvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_mine, "method 'onViewClicked'");
    viewWalletMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topUp_mine, "method 'onViewClicked'");
    viewTopUpMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typelayout1, "method 'onViewClicked'");
    viewTypelayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typelayout0, "method 'onViewClicked'");
    viewTypelayout0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typelayout2, "method 'onViewClicked'");
    viewTypelayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typelayout3, "method 'onViewClicked'");
    viewTypelayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_wallet, "method 'onViewClicked'");
    viewSettingWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_dialog, "method 'onViewClicked'");
    viewDismissDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_settled, "method 'onViewClicked'");
    viewGoSettled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_settled, "method 'onViewClicked'");
    viewDismissSettled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_unReceived and tv_withdrawing are also bound as text fields above, so the same view both
    // shows an amount and opens its explanation.
    view = Utils.findRequiredView(source, R.id.tv_unReceived, "method 'onViewClicked'");
    viewTvUnReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawing, "method 'onViewClicked'");
    viewTvWithdrawing = view;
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
    WalletActivity target = this.target;
    // Checked before anything is cleared, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so any later call hits the check above.
    this.target = null;

    // Once these fields are nulled, the activity no longer holds these views, and reading them
    // afterwards gives null.
    target.tvMainBalance = null;
    target.tvUnReceived = null;
    target.tvWithdrawing = null;
    target.tvallAmount = null;
    target.dialoglayout = null;
    target.tvundraw = null;

    // Each listener captures target, so it is removed before its view reference is dropped.
    // Otherwise views still in use would keep calling into the activity.
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewTvRecord.setOnClickListener(null);
    viewTvRecord = null;
    viewWalletMine.setOnClickListener(null);
    viewWalletMine = null;
    viewTopUpMine.setOnClickListener(null);
    viewTopUpMine = null;
    viewTypelayout1.setOnClickListener(null);
    viewTypelayout1 = null;
    viewTypelayout0.setOnClickListener(null);
    viewTypelayout0 = null;
    viewTypelayout2.setOnClickListener(null);
    viewTypelayout2 = null;
    viewTypelayout3.setOnClickListener(null);
    viewTypelayout3 = null;
    viewSettingWallet.setOnClickListener(null);
    viewSettingWallet = null;
    viewDismissDialog.setOnClickListener(null);
    viewDismissDialog = null;
    viewGoSettled.setOnClickListener(null);
    viewGoSettled = null;
    viewDismissSettled.setOnClickListener(null);
    viewDismissSettled = null;
    viewTvUnReceived.setOnClickListener(null);
    viewTvUnReceived = null;
    viewTvWithdrawing.setOnClickListener(null);
    viewTvWithdrawing = null;
  }
}

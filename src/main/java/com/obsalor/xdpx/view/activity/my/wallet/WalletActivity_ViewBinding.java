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

/**
 * Binds WalletActivity's views and click handlers. Every lookup is required, so a layout missing
 * any of these ids fails while this constructor runs.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view2131296370;

  private View view2131298469;

  private View view2131298616;

  private View view2131298210;

  private View view2131298563;

  private View view2131298562;

  private View view2131298564;

  private View view2131298565;

  private View view2131297984;

  private View view2131296698;

  private View view2131296899;

  private View view2131296699;

  private View view2131298512;

  private View view2131298521;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // The window's decor view is the lookup root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of another type. The quoted text names the field in the
    // error message.
    target.tvMainBalance = Utils.findRequiredViewAsType(source, R.id.tv_mainBalance, "field 'tvMainBalance'", TextView.class);
    target.tvUnReceived = Utils.findRequiredViewAsType(source, R.id.tv_unReceived, "field 'tvUnReceived'", TextView.class);
    target.tvWithdrawing = Utils.findRequiredViewAsType(source, R.id.tv_withdrawing, "field 'tvWithdrawing'", TextView.class);
    target.tvallAmount = Utils.findRequiredViewAsType(source, R.id.tv_allAmount, "field 'tvallAmount'", TextView.class);
    target.dialoglayout = Utils.findRequiredViewAsType(source, R.id.wallet_dialog, "field 'dialoglayout'", RelativeLayout.class);
    target.tvundraw = Utils.findRequiredViewAsType(source, R.id.tv_undraw, "field 'tvundraw'", TextView.class);
    // Each clickable view is kept in a field so unbind can remove exactly the listener set here.
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    view2131296370 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled.
    // Fast double taps therefore reach onViewClicked only once, so a screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    view2131298469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_mine, "method 'onViewClicked'");
    view2131298616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topUp_mine, "method 'onViewClicked'");
    view2131298210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typelayout1, "method 'onViewClicked'");
    view2131298563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typelayout0, "method 'onViewClicked'");
    view2131298562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typelayout2, "method 'onViewClicked'");
    view2131298564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typelayout3, "method 'onViewClicked'");
    view2131298565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_wallet, "method 'onViewClicked'");
    view2131297984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_dialog, "method 'onViewClicked'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_settled, "method 'onViewClicked'");
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_settled, "method 'onViewClicked'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unReceived, "method 'onViewClicked'");
    view2131298512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawing, "method 'onViewClicked'");
    view2131298521 = view;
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
    // unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so the activity no longer points at views of a destroyed
    // layout.
    target.tvMainBalance = null;
    target.tvUnReceived = null;
    target.tvWithdrawing = null;
    target.tvallAmount = null;
    target.dialoglayout = null;
    target.tvundraw = null;

    // Listeners are removed because each anonymous listener captures target. Leaving them set
    // would keep the activity reachable from its views.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131298469.setOnClickListener(null);
    view2131298469 = null;
    view2131298616.setOnClickListener(null);
    view2131298616 = null;
    view2131298210.setOnClickListener(null);
    view2131298210 = null;
    view2131298563.setOnClickListener(null);
    view2131298563 = null;
    view2131298562.setOnClickListener(null);
    view2131298562 = null;
    view2131298564.setOnClickListener(null);
    view2131298564 = null;
    view2131298565.setOnClickListener(null);
    view2131298565 = null;
    view2131297984.setOnClickListener(null);
    view2131297984 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131298512.setOnClickListener(null);
    view2131298512 = null;
    view2131298521.setOnClickListener(null);
    view2131298521 = null;
  }
}

/*
 * Connects WalletDetailActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also wires two views to the activity's
 * onViewClicked through debouncing click listeners. unbind undoes that work by nulling the
 * activity's fields and detaching both listeners, so it must come after construction and may run
 * only once.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity also holds it as
   * llAllRecord.
   */
  private View viewLlAllRecord;

  /**
   * The left icon has no field on the activity, so this reference is the only one unbind can use
   * to detach its listener.
   */
  private View viewIvLeft;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_incomeNum, "field 'tvIncomeNum'", TextView.class);
    target.tvSpend = Utils.findRequiredViewAsType(source, R.id.tv_spend, "field 'tvSpend'", TextView.class);
    target.tvSpendNum = Utils.findRequiredViewAsType(source, R.id.tv_spendNum, "field 'tvSpendNum'", TextView.class);
    target.tvAllRecord = Utils.findRequiredViewAsType(source, R.id.tv_allRecord, "field 'tvAllRecord'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing view reports which bindings needed it.
    view = Utils.findRequiredView(source, R.id.ll_allRecord, "field 'llAllRecord' and method 'onViewClicked'");
    target.llAllRecord = Utils.castView(view, R.id.ll_allRecord, "field 'llAllRecord'", LinearLayout.class);
    viewLlAllRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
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
    WalletDetailActivity target = this.target;
    // Nulling target right after this check makes a second unbind call throw instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIncome = null;
    target.tvIncomeNum = null;
    target.tvSpend = null;
    target.tvSpendNum = null;
    target.tvAllRecord = null;
    target.llAllRecord = null;
    target.recyclerView = null;

    viewLlAllRecord.setOnClickListener(null);
    viewLlAllRecord = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}

/*
 * Binds the withdraw screen's view fields and click handlers. The constructor looks up each view
 * by id under the given root view, stores it in the activity's field, and routes clicks on the
 * withdraw button, back button, record link and binding entry to onViewClicked through debouncing
 * listeners. unbind clears the fields and listeners and can run only once.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View viewBtnWithdraw;

  private View viewBackPublic;

  private View viewTvRecord;

  private View viewLlBindZhiFuBao;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'titlePublic'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBindTime = Utils.findRequiredViewAsType(source, R.id.tv_bindTime, "field 'tvBindTime'", TextView.class);
    target.tvBindZhiFuBao = Utils.findRequiredViewAsType(source, R.id.tv_bindZhiFuBao, "field 'tvBindZhiFuBao'", TextView.class);
    target.etWithdrawalBalance = Utils.findRequiredViewAsType(source, R.id.et_withdrawalBalance, "field 'etWithdrawalBalance'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    // The withdraw button is both a field and a click target, so it is found once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    viewBtnWithdraw = view;
    // DebouncingOnClickListener drops quick repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are click targets only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    viewBackPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.ll_bindZhiFuBao, "method 'onViewClicked'");
    viewLlBindZhiFuBao = view;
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
    WithdrawActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlePublic = null;
    target.tvName = null;
    target.tvBindTime = null;
    target.tvBindZhiFuBao = null;
    target.etWithdrawalBalance = null;
    target.tvBalance = null;
    target.tvTips = null;
    target.llWithdraw = null;
    target.btnWithdraw = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewTvRecord.setOnClickListener(null);
    viewTvRecord = null;
    viewLlBindZhiFuBao.setOnClickListener(null);
    viewLlBindZhiFuBao = null;
  }
}

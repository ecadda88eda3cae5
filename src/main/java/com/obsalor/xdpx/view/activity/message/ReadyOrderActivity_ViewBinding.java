/*
 * Wires ReadyOrderActivity's annotated fields and click handler to views found under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. Each required lookup fails if the id is absent or has the wrong type, naming the
 * field in the error. btn_pay and back_public both send clicks to onViewClicked through a
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;

public class ReadyOrderActivity_ViewBinding implements Unbinder {
  private ReadyOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener; back_public has no field on the activity.
   */
  private View viewBackPublic;

  private View viewBtnPay;

  @UiThread
  public ReadyOrderActivity_ViewBinding(ReadyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadyOrderActivity_ViewBinding(final ReadyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.all_price = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'all_price'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSellerRemark = Utils.findRequiredViewAsType(source, R.id.tvSellerRemark, "field 'tvSellerRemark'", TextView.class);
    target.tvSellerInvoice = Utils.findRequiredViewAsType(source, R.id.tvSellerInvoice, "field 'tvSellerInvoice'", TextView.class);
    // btn_pay is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", SuperButton.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.etBuyRemark = Utils.findRequiredViewAsType(source, R.id.etBuyRemark, "field 'etBuyRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    viewBackPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadyOrderActivity target = this.target;
    // The target is nulled before anything else, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.all_price = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvSellerRemark = null;
    target.tvSellerInvoice = null;
    target.btn_pay = null;
    target.mRecycler = null;
    target.llRemark = null;
    target.etBuyRemark = null;

    // Removing the listeners drops their references to the activity along with the field
    // references above.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
  }
}

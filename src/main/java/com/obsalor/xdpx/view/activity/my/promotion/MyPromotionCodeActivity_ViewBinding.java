/*
 * Butterknife binding for MyPromotionCodeActivity. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. The three clickable views also get a
 * debouncing listener that forwards to the activity's onClick, and the binding keeps its own
 * references to those three. unbind uses those references to clear the listeners and nulls every
 * bound field. unbind may run only once per binding.
 */
package com.obsalor.xdpx.view.activity.my.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class MyPromotionCodeActivity_ViewBinding implements Unbinder {
  private MyPromotionCodeActivity target;

  private View ivBackView;
  private View tvMyCompanyView;
  private View tvPromoteRecordView;

  @UiThread
  public MyPromotionCodeActivity_ViewBinding(MyPromotionCodeActivity target) {
    // This form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPromotionCodeActivity_ViewBinding(final MyPromotionCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception that is thrown if this id is missing under
    // the root.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_company, "field 'tvMyCompany' and method 'onClick'");
    target.tvMyCompany = Utils.castView(view, R.id.tv_my_company, "field 'tvMyCompany'", TextView.class);
    tvMyCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promote_record, "field 'tvPromoteRecord' and method 'onClick'");
    target.tvPromoteRecord = Utils.castView(view, R.id.tv_promote_record, "field 'tvPromoteRecord'", TextView.class);
    tvPromoteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so no separate reference is kept for them.
    target.ivPromoteCode = Utils.findRequiredViewAsType(source, R.id.iv_promote_code, "field 'ivPromoteCode'", ImageView.class);
    target.tvNoIdentification = Utils.findRequiredViewAsType(source, R.id.tv_no_identification, "field 'tvNoIdentification'", TextView.class);
    target.llHasIdentification = Utils.findRequiredViewAsType(source, R.id.ll_has_identification, "field 'llHasIdentification'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then nulled first, so a second call fails fast with
    // IllegalStateException instead of clearing fields again.
    MyPromotionCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvMyCompany = null;
    target.tvPromoteRecord = null;
    target.ivPromoteCode = null;
    target.tvNoIdentification = null;
    target.llHasIdentification = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMyCompanyView.setOnClickListener(null);
    tvMyCompanyView = null;
    tvPromoteRecordView.setOnClickListener(null);
    tvPromoteRecordView = null;
  }
}

/*
 * Binds a BilldetailsActivity's layout to its sixteen view fields and routes clicks on three views
 * to the activity's onViewClicked handler, following ButterKnife's Unbinder contract. The to_order
 * view is both stored in a field and given a click listener; rl_back and to_bill only get
 * listeners. The binding keeps its own references to these three clickable views so that unbind
 * can detach their listeners after nulling every field, and a second unbind call throws.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class BilldetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BilldetailsActivity target;

  /**
   * These three fields exist only so unbind can remove each view's listener.
   */
  private View toOrderView;

  private View rlBackView;

  private View toBillView;

  @UiThread
  public BilldetailsActivity_ViewBinding(BilldetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BilldetailsActivity_ViewBinding(final BilldetailsActivity target, View source) {
    this.target = target;

    View view;
    target.userhead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userhead'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'username'", TextView.class);
    target.billprice = Utils.findRequiredViewAsType(source, R.id.bill_price, "field 'billprice'", TextView.class);
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.ordertype_top, "field 'toplayout'", LinearLayout.class);
    target.orderprice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderprice'", TextView.class);
    target.servicecharge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'servicecharge'", TextView.class);
    target.statetxt = Utils.findRequiredViewAsType(source, R.id.state_txt, "field 'statetxt'", TextView.class);
    target.paytitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'paytitle'", TextView.class);
    target.paytype = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'paytype'", TextView.class);
    target.paylayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'paylayout'", RelativeLayout.class);
    target.explaintitle = Utils.findRequiredViewAsType(source, R.id.explain_title, "field 'explaintitle'", TextView.class);
    target.billexplain = Utils.findRequiredViewAsType(source, R.id.bill_explain, "field 'billexplain'", TextView.class);
    target.billclassfly = Utils.findRequiredViewAsType(source, R.id.bill_classfly, "field 'billclassfly'", TextView.class);
    // The same view is fetched once and then both cast into the toOrder field and given a
    // listener, so the description mentions the field and the method.
    view = Utils.findRequiredView(source, R.id.to_order, "field 'toOrder' and method 'onViewClicked'");
    // castView checks the view found above against RelativeLayout without searching the layout a
    // second time.
    target.toOrder = Utils.castView(view, R.id.to_order, "field 'toOrder'", RelativeLayout.class);
    toOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.creattime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'creattime'", TextView.class);
    target.flowcode = Utils.findRequiredViewAsType(source, R.id.flow_code, "field 'flowcode'", TextView.class);
    // The back button and to_bill are not fields of the activity, so only the listener holds them
    // besides this binding.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_bill, "method 'onViewClicked'");
    toBillView = view;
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
    BilldetailsActivity target = this.target;
    // Calling unbind twice throws here rather than failing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userhead = null;
    target.username = null;
    target.billprice = null;
    target.toplayout = null;
    target.orderprice = null;
    target.servicecharge = null;
    target.statetxt = null;
    target.paytitle = null;
    target.paytype = null;
    target.paylayout = null;
    target.explaintitle = null;
    target.billexplain = null;
    target.billclassfly = null;
    target.toOrder = null;
    target.creattime = null;
    target.flowcode = null;

    // Listeners are detached after the fields are nulled; each listener captured the activity, so
    // leaving them attached would keep it reachable through the views.
    toOrderView.setOnClickListener(null);
    toOrderView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    toBillView.setOnClickListener(null);
    toBillView = null;
  }
}

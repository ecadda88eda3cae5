/*
 * Butter Knife view binding for QuoteInventoryActivity: it looks up each bound view by id and
 * stores it in the activity's fields. It routes clicks on bt_enter, back_public and car_layout to
 * onViewClicked through DebouncingOnClickListener. It keeps the three clicked views so that unbind
 * can remove their listeners, and unbind clears every field it set.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class QuoteInventoryActivity_ViewBinding implements Unbinder {
  private QuoteInventoryActivity target;

  private View viewBtEnter;

  private View viewBackPublic;

  private View viewCarLayout;

  @UiThread
  public QuoteInventoryActivity_ViewBinding(QuoteInventoryActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteInventoryActivity_ViewBinding(final QuoteInventoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    target.quote_tv_name = Utils.findRequiredViewAsType(source, R.id.quote_tv_name, "field 'quote_tv_name'", TextView.class);
    target.quote_tv_type = Utils.findRequiredViewAsType(source, R.id.quote_tv_type, "field 'quote_tv_type'", TextView.class);
    target.quote_tv_vin = Utils.findRequiredViewAsType(source, R.id.quote_tv_vin, "field 'quote_tv_vin'", TextView.class);
    target.quote_tv_num = Utils.findRequiredViewAsType(source, R.id.quote_tv_num, "field 'quote_tv_num'", TextView.class);
    // bt_enter is both a field and a click target, so it is found once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.bt_enter, "field 'bt_enter' and method 'onViewClicked'");
    target.bt_enter = Utils.castView(view, R.id.bt_enter, "field 'bt_enter'", TextView.class);
    viewBtEnter = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, in
    // addition to the ButtonClickUtil check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quote_et_remark = Utils.findRequiredViewAsType(source, R.id.quote_et_remark, "field 'quote_et_remark'", TextView.class);
    target.quote_iv_logo = Utils.findRequiredViewAsType(source, R.id.quote_iv_logo, "field 'quote_iv_logo'", ImageView.class);
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    // back_public and car_layout have no fields; they are kept here only so their listeners can be
    // cleared.
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    viewBackPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_layout, "method 'onViewClicked'");
    viewCarLayout = view;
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
    QuoteInventoryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.title_public = null;
    target.quote_tv_name = null;
    target.quote_tv_type = null;
    target.quote_tv_vin = null;
    target.quote_tv_num = null;
    target.bt_enter = null;
    target.quote_et_remark = null;
    target.quote_iv_logo = null;
    target.public_rv = null;

    viewBtEnter.setOnClickListener(null);
    viewBtEnter = null;
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewCarLayout.setOnClickListener(null);
    viewCarLayout = null;
  }
}

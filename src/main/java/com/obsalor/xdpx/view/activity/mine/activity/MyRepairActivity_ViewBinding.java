/*
 * Connects MyRepairActivity's annotated fields to views under a given root and sends clicks on
 * four of them to onViewClicked. The constructor looks up each id, checks the view's type and
 * assigns the activity's field. For each clickable view it also keeps a reference so unbind can
 * remove the listener later. unbind clears every field and listener, and a second call throws.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class MyRepairActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is also how it detects a repeated
   * call.
   */
  private MyRepairActivity target;

  /**
   * Kept only so unbind can remove these views' click listeners; the target's fields are cleared
   * separately.
   */
  private View viewRlBack;
  private View viewPublicRightTv;
  private View viewFormSubmit;
  private View viewToSettled;

  @UiThread
  public MyRepairActivity_ViewBinding(MyRepairActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRepairActivity_ViewBinding(final MyRepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, and
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'backPublic' and method 'onViewClicked'");
    target.backPublic = Utils.castView(view, R.id.rl_back, "field 'backPublic'", ImageView.class);
    viewRlBack = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlePublic'", TextView.class);
    target.il2 = Utils.findRequiredViewAsType(source, R.id.il2, "field 'il2'", ImageView.class);
    target.jbxx = Utils.findRequiredViewAsType(source, R.id.jbxx, "field 'jbxx'", TextView.class);
    target.rzxxbt = Utils.findRequiredViewAsType(source, R.id.rzxxbt, "field 'rzxxbt'", TextView.class);
    target.rlYuanyin = Utils.findRequiredViewAsType(source, R.id.rl_yuanyin, "field 'rlYuanyin'", RelativeLayout.class);
    target.resShenheLv = Utils.findRequiredViewAsType(source, R.id.res_shenhe_lv, "field 'resShenheLv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'public_right_tv' and method 'onViewClicked'");
    target.public_right_tv = Utils.castView(view, R.id.public_right_tv, "field 'public_right_tv'", TextView.class);
    viewPublicRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.formArea = Utils.findRequiredViewAsType(source, R.id.form_area, "field 'formArea'", TextView.class);
    target.fromDelAddress = Utils.findRequiredViewAsType(source, R.id.from_del_address, "field 'fromDelAddress'", TextView.class);
    target.fromphonetxt = Utils.findRequiredViewAsType(source, R.id.from_phonetxt, "field 'fromphonetxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.form_submit, "field 'formSubmit' and method 'onViewClicked'");
    target.formSubmit = Utils.castView(view, R.id.form_submit, "field 'formSubmit'", TextView.class);
    viewFormSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvIdentify'", TextView.class);
    target.addressRzShopHead = Utils.findRequiredViewAsType(source, R.id.address_rz_shop_head, "field 'addressRzShopHead'", ImageView.class);
    target.addressRzShopImg1 = Utils.findRequiredViewAsType(source, R.id.address_rz_shop_img1, "field 'addressRzShopImg1'", ImageView.class);
    target.addressRzShopImg2 = Utils.findRequiredViewAsType(source, R.id.address_rz_shop_img2, "field 'addressRzShopImg2'", ImageView.class);
    target.shopRzHoldIdCard = Utils.findRequiredViewAsType(source, R.id.shop_rz_hold_id_card, "field 'shopRzHoldIdCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.to_settled, "field 'to_settled' and method 'onViewClicked'");
    target.to_settled = Utils.castView(view, R.id.to_settled, "field 'to_settled'", RelativeLayout.class);
    viewToSettled = view;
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
    MyRepairActivity target = this.target;
    // Throws if unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPublic = null;
    target.titlePublic = null;
    target.il2 = null;
    target.jbxx = null;
    target.rzxxbt = null;
    target.rlYuanyin = null;
    target.resShenheLv = null;
    target.public_right_tv = null;
    target.formArea = null;
    target.fromDelAddress = null;
    target.fromphonetxt = null;
    target.formSubmit = null;
    target.tvIdentify = null;
    target.addressRzShopHead = null;
    target.addressRzShopImg1 = null;
    target.addressRzShopImg2 = null;
    target.shopRzHoldIdCard = null;
    target.to_settled = null;

    // Removing the listeners drops the anonymous listeners' references to the activity from the
    // views.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewPublicRightTv.setOnClickListener(null);
    viewPublicRightTv = null;
    viewFormSubmit.setOnClickListener(null);
    viewFormSubmit = null;
    viewToSettled.setOnClickListener(null);
    viewToSettled = null;
  }
}

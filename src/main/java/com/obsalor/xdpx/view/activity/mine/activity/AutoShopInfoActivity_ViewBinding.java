/*
 * Connects AutoShopInfoActivity to its layout. The constructor fills the activity's image and text
 * fields from the view tree and gives five views a click listener that forwards to onClick, which
 * tells them apart by id. The phone, WeChat and QQ views are both fields and click targets, so
 * each is looked up once, cast to TextView and reused for its listener. Each clickable view is
 * kept in a field so unbind can remove its listener; unbind then clears every reference and can
 * run only once.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class AutoShopInfoActivity_ViewBinding implements Unbinder {
  private AutoShopInfoActivity target;

  private View viewLlHeadss;

  private View viewFormPhone;

  private View viewFormWX;

  private View viewFormQQ;

  private View viewRlBack;

  @UiThread
  public AutoShopInfoActivity_ViewBinding(AutoShopInfoActivity target) {
    // The decor view as root lets lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoShopInfoActivity_ViewBinding(final AutoShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.headimg = Utils.findRequiredViewAsType(source, R.id.from_img, "field 'headimg'", ImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.from_name, "field 'tvname'", TextView.class);
    target.tvsf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvsf'", TextView.class);
    target.tvclass = Utils.findRequiredViewAsType(source, R.id.from_classification, "field 'tvclass'", TextView.class);
    target.tvarea = Utils.findRequiredViewAsType(source, R.id.form_area, "field 'tvarea'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.from_del_address, "field 'tvaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.form_phone, "field 'tvphone' and method 'onClick'");
    target.tvphone = Utils.castView(view, R.id.form_phone, "field 'tvphone'", TextView.class);
    viewFormPhone = view;
    // Debouncing listeners ignore a repeat click that arrives before the first one has been
    // handled, so a double tap opens only one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_WX, "field 'tvWX' and method 'onClick'");
    target.tvWX = Utils.castView(view, R.id.form_WX, "field 'tvWX'", TextView.class);
    viewFormWX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_QQ, "field 'tvQQ' and method 'onClick'");
    target.tvQQ = Utils.castView(view, R.id.form_QQ, "field 'tvQQ'", TextView.class);
    viewFormQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and head row have no field; they are kept only so their listeners can be
    // removed.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_headss, "method 'onClick'");
    viewLlHeadss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoShopInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headimg = null;
    target.tvname = null;
    target.tvsf = null;
    target.tvclass = null;
    target.tvarea = null;
    target.tvaddress = null;
    target.tvphone = null;
    target.tvWX = null;
    target.tvQQ = null;

    // Removing the listeners stops these views from holding the activity after unbinding.
    viewLlHeadss.setOnClickListener(null);
    viewLlHeadss = null;
    viewFormPhone.setOnClickListener(null);
    viewFormPhone = null;
    viewFormWX.setOnClickListener(null);
    viewFormWX = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewFormQQ.setOnClickListener(null);
    viewFormQQ = null;
  }
}

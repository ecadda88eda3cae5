/*
 * Binds QuotePreciseActivity's views from a layout tree and wires its click handling, in the style
 * of a ButterKnife binder. The constructor looks up each required view by id, casts it and stores
 * it in the activity's field. It gives six views debounced click listeners that all forward to
 * target.onViewClicked, so that method must tell the sources apart by view id. unbind() clears
 * every field, removes those six listeners and releases the activity; it may run only once, and
 * the bound fields are null afterwards.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.widget.MyRadioGroup;

public class QuotePreciseActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binder's whole life and nulled by unbind(); null is how a repeated unbind() is
   * detected.
   */
  private QuotePreciseActivity target;

  /**
   * This and the other view* fields hold the raw click-source views only so that unbind() can
   * remove their listeners; three of them (back_public, car_layout, ll_addPart) have no field on
   * the activity at all.
   */
  private View viewBtEnter;

  private View viewBackPublic;

  private View viewRelDetail;

  private View viewDetailTvVinSee;

  private View viewCarLayout;

  private View viewLlAddPart;

  /**
   * Searches the window's decor view, so the activity's layout must already be set; otherwise the
   * first required lookup throws.
   */
  @UiThread
  public QuotePreciseActivity_ViewBinding(QuotePreciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotePreciseActivity_ViewBinding(final QuotePreciseActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each click source so it can be cast, stored and given a listener
    // in turn.
    View view;
    // findRequiredViewAsType both finds and casts; if the view exists but is another class, the
    // cast failure names 'title_public' in its message.
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    target.quote_tv_name = Utils.findRequiredViewAsType(source, R.id.quote_tv_name, "field 'quote_tv_name'", TextView.class);
    target.quote_tv_type = Utils.findRequiredViewAsType(source, R.id.quote_tv_type, "field 'quote_tv_type'", TextView.class);
    target.quote_tv_vin = Utils.findRequiredViewAsType(source, R.id.quote_tv_vin, "field 'quote_tv_vin'", TextView.class);
    target.quote_tv_num = Utils.findRequiredViewAsType(source, R.id.quote_tv_num, "field 'quote_tv_num'", TextView.class);
    // bt_enter is both a field and a click source, so the raw view is also kept in viewBtEnter.
    // unbind() uses it to detach the listener.
    view = Utils.findRequiredView(source, R.id.bt_enter, "field 'bt_enter' and method 'onViewClicked'");
    target.bt_enter = Utils.castView(view, R.id.bt_enter, "field 'bt_enter'", TextView.class);
    viewBtEnter = view;
    // The debouncing listener drops rapid repeat clicks, and doClick passes the clicked view
    // through so the shared onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quote_et_remark = Utils.findRequiredViewAsType(source, R.id.quote_et_remark, "field 'quote_et_remark'", EditText.class);
    target.quote_iv_logo = Utils.findRequiredViewAsType(source, R.id.quote_iv_logo, "field 'quote_iv_logo'", ImageView.class);
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The layout must declare radioGroup_invoice as the custom MyRadioGroup class, not a plain
    // RadioGroup, or this cast fails.
    target.radioGroupinvoice = Utils.findRequiredViewAsType(source, R.id.radioGroup_invoice, "field 'radioGroupinvoice'", MyRadioGroup.class);
    target.price_ed = Utils.findRequiredViewAsType(source, R.id.price_ed, "field 'price_ed'", EditText.class);
    // The four invoice buttons are bound separately from their group so the activity can read or
    // set each option directly.
    target.radioNoinvoice = Utils.findRequiredViewAsType(source, R.id.radio_no_invoice, "field 'radioNoinvoice'", RadioButton.class);
    target.radioSspecial = Utils.findRequiredViewAsType(source, R.id.radio_special_invoice, "field 'radioSspecial'", RadioButton.class);
    target.radioOrdinary = Utils.findRequiredViewAsType(source, R.id.radio_ordinary_invoice, "field 'radioOrdinary'", RadioButton.class);
    target.radio_e_invoice = Utils.findRequiredViewAsType(source, R.id.radio_e_invoice, "field 'radio_e_invoice'", RadioButton.class);
    target.radio_button = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radio_button'", RadioButton.class);
    target.radio_button2 = Utils.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    // relDetail and detail_tv_vin_see follow the same pattern as bt_enter, kept in viewRelDetail
    // and viewDetailTvVinSee.
    view = Utils.findRequiredView(source, R.id.relDetail, "field 'relDetail' and method 'onViewClicked'");
    target.relDetail = Utils.castView(view, R.id.relDetail, "field 'relDetail'", RelativeLayout.class);
    viewRelDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yincang_btn = Utils.findRequiredViewAsType(source, R.id.yincang_btn, "field 'yincang_btn'", TextView.class);
    target.detail_tv_vin = Utils.findRequiredViewAsType(source, R.id.detail_tv_vin, "field 'detail_tv_vin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_tv_vin_see, "field 'detail_tv_vin_see' and method 'onViewClicked'");
    target.detail_tv_vin_see = Utils.castView(view, R.id.detail_tv_vin_see, "field 'detail_tv_vin_see'", TextView.class);
    viewDetailTvVinSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detail_tv_remark = Utils.findRequiredViewAsType(source, R.id.detail_tv_remark, "field 'detail_tv_remark'", TextView.class);
    target.xuqiu_layout = Utils.findRequiredViewAsType(source, R.id.xuqiu_layout, "field 'xuqiu_layout'", LinearLayout.class);
    target.xuqiu_rv = Utils.findRequiredViewAsType(source, R.id.xuqiu_rv, "field 'xuqiu_rv'", RecyclerView.class);
    target.tvSellerInvoice = Utils.findRequiredViewAsType(source, R.id.tvSellerInvoice, "field 'tvSellerInvoice'", TextView.class);
    target.detail_rv1 = Utils.findRequiredViewAsType(source, R.id.detail_rv1, "field 'detail_rv1'", RecyclerView.class);
    target.detail_rv2 = Utils.findRequiredViewAsType(source, R.id.detail_rv2, "field 'detail_rv2'", RecyclerView.class);
    // back_public has only a click binding, with no field, so viewBackPublic is the binder's only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    viewBackPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // car_layout and ll_addPart below also bind the method only, forwarding to the same
    // onViewClicked as every other click source here.
    view = Utils.findRequiredView(source, R.id.car_layout, "method 'onViewClicked'");
    viewCarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addPart, "method 'onViewClicked'");
    viewLlAddPart = view;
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
    QuotePreciseActivity target = this.target;
    // A second unbind() fails loudly here instead of dereferencing the already-nulled listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means that even if a later step throws, the
    // binder no longer holds the activity.
    this.target = null;

    // After this point any activity code that touches these fields will see null, so nothing may
    // use them once unbind() has run.
    target.title_public = null;
    target.quote_tv_name = null;
    target.quote_tv_type = null;
    target.quote_tv_vin = null;
    target.quote_tv_num = null;
    target.bt_enter = null;
    target.quote_et_remark = null;
    target.quote_iv_logo = null;
    target.public_rv = null;
    target.radioGroup = null;
    target.radioGroupinvoice = null;
    target.price_ed = null;
    target.radioNoinvoice = null;
    target.radioSspecial = null;
    target.radioOrdinary = null;
    target.radio_e_invoice = null;
    target.radio_button = null;
    target.radio_button2 = null;
    target.llDetail = null;
    target.relDetail = null;
    target.yincang_btn = null;
    target.detail_tv_vin = null;
    target.detail_tv_vin_see = null;
    target.detail_tv_remark = null;
    target.xuqiu_layout = null;
    target.xuqiu_rv = null;
    target.tvSellerInvoice = null;
    target.detail_rv1 = null;
    target.detail_rv2 = null;

    // The anonymous listeners capture target; removing them stops each view from holding onto the
    // activity after unbind.
    viewBtEnter.setOnClickListener(null);
    viewBtEnter = null;
    viewRelDetail.setOnClickListener(null);
    viewRelDetail = null;
    viewDetailTvVinSee.setOnClickListener(null);
    viewDetailTvVinSee = null;
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewCarLayout.setOnClickListener(null);
    viewCarLayout = null;
    viewLlAddPart.setOnClickListener(null);
    viewLlAddPart = null;
  }
}

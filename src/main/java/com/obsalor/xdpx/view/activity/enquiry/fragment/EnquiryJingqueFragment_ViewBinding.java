/*
 * Binds every view that EnquiryJingqueFragment uses out of an inflated layout into the fragment's
 * fields, and sends taps on fifteen views to the fragment's single onViewClicked method. The
 * constructor must run on the UI thread once the layout exists. A missing id or a wrong view type
 * throws there and then. For each tappable view it also keeps its own reference, so unbind can
 * detach the listener after the fragment's fields are gone. Four tap targets have no fragment
 * field at all. unbind clears the fragment fields and the listener references. It may run only
 * once per binding.
 */
package com.obsalor.xdpx.view.activity.enquiry.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.vin.EditView;
import com.obsalor.xdpx.vin.SKeyboardView;

/**
 * Binds EnquiryJingqueFragment's views from frag_enquiry_jingque and routes the model, VIN,
 * address, parts, photo, validity and submit views to onViewClicked. vin_ed and keyboard_view
 * must be the vin package's EditView and SKeyboardView.
 */
public class EnquiryJingqueFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings. It is set to null by unbind, and that null is how a
   * second unbind call is caught.
   */
  private EnquiryJingqueFragment target;

  /**
   * The fields from here to viewLlTime hold the raw tappable views for unbind. They cannot be read
   * back from target then, because unbind has already nulled target's fields, and some of these
   * views have no target field.
   */
  private View viewFragJingqueIvBrand;

  private View viewFragJingqueTvBrand;

  private View viewFragJingqueLayBrand1;

  private View viewFragJingqueLayBrand0;

  private View viewFragJingqueLayBrand2;

  private View viewFragQingqueSearch;

  private View viewFragJingqueIvEditAddress;

  private View viewFragJingqueTvEditAddress;

  private View viewResetLocation;

  private View viewFragJingqueTvAddress;

  private View viewFragJingqueTvAddPart;

  private View viewFragBtEnter;

  private View viewFragJingqueIvCamera;

  private View viewIvDelete;

  private View viewLlTime;

  @UiThread
  public EnquiryJingqueFragment_ViewBinding(final EnquiryJingqueFragment target, View source) {
    this.target = target;

    // Reused for each tappable view. The view is found once, cast into the fragment field, stored
    // for unbind and then given its listener, always in that order.
    View view;
    target.frag_et_lay0 = Utils.findRequiredViewAsType(source, R.id.frag_et_lay0, "field 'frag_et_lay0'", LinearLayout.class);
    // The submit button is both a field and a tap target, so its description names both. That text
    // only appears in the exception message.
    view = Utils.findRequiredView(source, R.id.frag_bt_enter, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.frag_bt_enter, "field 'submitBtn'", TextView.class);
    viewFragBtEnter = view;
    // A DebouncingOnClickListener routes the tap through doClick and drops taps that arrive before
    // it re-enables. A quick double tap on submit therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view. onViewClicked has to tell
        // them apart by p0's id, so adding a tappable view here needs a matching branch there.
        target.onViewClicked(p0);
      }
    });
    target.frag_jingque_tv_play = Utils.findRequiredViewAsType(source, R.id.frag_jingque_tv_play, "field 'frag_jingque_tv_play'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_jingque_iv_brand, "field 'frag_jingque_iv_brand' and method 'onViewClicked'");
    target.frag_jingque_iv_brand = Utils.castView(view, R.id.frag_jingque_iv_brand, "field 'frag_jingque_iv_brand'", ImageView.class);
    viewFragJingqueIvBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_jingque_tv_brand, "field 'frag_jingque_tv_brand' and method 'onViewClicked'");
    target.frag_jingque_tv_brand = Utils.castView(view, R.id.frag_jingque_tv_brand, "field 'frag_jingque_tv_brand'", TextView.class);
    viewFragJingqueTvBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three brand layouts are stored without castView, so no check beyond View is made. Only
    // their taps and their reference matter here.
    view = Utils.findRequiredView(source, R.id.frag_jingque_lay_brand0, "field 'frag_jingque_lay_brand0' and method 'onViewClicked'");
    target.frag_jingque_lay_brand0 = view;
    viewFragJingqueLayBrand0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_jingque_lay_brand1, "field 'frag_jingque_lay_brand1' and method 'onViewClicked'");
    target.frag_jingque_lay_brand1 = view;
    viewFragJingqueLayBrand1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_jingque_lay_brand2, "field 'frag_jingque_lay_brand2' and method 'onViewClicked'");
    target.frag_jingque_lay_brand2 = view;
    viewFragJingqueLayBrand2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_jingque_tv_address, "field 'frag_jingque_tv_address' and method 'onViewClicked'");
    target.frag_jingque_tv_address = Utils.castView(view, R.id.frag_jingque_tv_address, "field 'frag_jingque_tv_address'", TextView.class);
    viewFragJingqueTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_jingque_iv_edit_address, "field 'frag_jingque_iv_edit_address' and method 'onViewClicked'");
    target.frag_jingque_iv_edit_address = Utils.castView(view, R.id.frag_jingque_iv_edit_address, "field 'frag_jingque_iv_edit_address'", ImageView.class);
    viewFragJingqueIvEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_jingque_tv_edit_address, "field 'frag_jingque_tv_edit_address' and method 'onViewClicked'");
    target.frag_jingque_tv_edit_address = Utils.castView(view, R.id.frag_jingque_tv_edit_address, "field 'frag_jingque_tv_edit_address'", TextView.class);
    viewFragJingqueTvEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to lay_keyboard the views are bound for display only and get no listener. unbind
    // just nulls them.
    target.frag_jingque_iv_huatong = Utils.findRequiredViewAsType(source, R.id.frag_jingque_iv_huatong, "field 'frag_jingque_iv_huatong'", ImageView.class);
    target.frag_jingque_lay_voice0 = Utils.findRequiredView(source, R.id.frag_jingque_lay_voice0, "field 'frag_jingque_lay_voice0'");
    target.frag_jingque_lay_voice = Utils.findRequiredView(source, R.id.frag_jingque_lay_voice, "field 'frag_jingque_lay_voice'");
    target.frag_jingque_lay_restart = Utils.findRequiredView(source, R.id.frag_jingque_lay_restart, "field 'frag_jingque_lay_restart'");
    target.frag_jingque_rv_part = Utils.findRequiredViewAsType(source, R.id.frag_jingque_rv_part, "field 'frag_jingque_rv_part'", RecyclerView.class);
    target.frag_jingque_rv_image = Utils.findRequiredViewAsType(source, R.id.frag_jingque_rv_image, "field 'frag_jingque_rv_image'", RecyclerView.class);
    // The field imgtitle is bound from id frag_jingque_tv1, so the name and the id differ. A
    // rename on either side must keep this pair in step.
    target.imgtitle = Utils.findRequiredViewAsType(source, R.id.frag_jingque_tv1, "field 'imgtitle'", TextView.class);
    target.vin_ed = Utils.findRequiredViewAsType(source, R.id.vin_ed, "field 'vin_ed'", EditView.class);
    target.frag_jingque_et_remark = Utils.findRequiredViewAsType(source, R.id.frag_jingque_et_remark, "field 'frag_jingque_et_remark'", EditText.class);
    target.keyboard_view = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboard_view'", SKeyboardView.class);
    target.lay_keyboard = Utils.findRequiredViewAsType(source, R.id.lay_keyboard, "field 'lay_keyboard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group and its three buttons are bound as separate fields. A layout must still
    // contain all four ids, even if a button is hidden.
    target.mPartTraitRecycler = Utils.findRequiredViewAsType(source, R.id.mPartTraitRecycler, "field 'mPartTraitRecycler'", RecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.mRadioButton1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.mRadioButton2, "field 'mRadioButton2'", RadioButton.class);
    target.mRadioButton3 = Utils.findRequiredViewAsType(source, R.id.mRadioButton3, "field 'mRadioButton3'", RadioButton.class);
    target.llPart = Utils.findRequiredViewAsType(source, R.id.llPart, "field 'llPart'", LinearLayout.class);
    // The last four tap targets have no fragment field. The private reference kept here is the
    // only handle unbind has to them.
    view = Utils.findRequiredView(source, R.id.frag_qingque_search, "method 'onViewClicked'");
    viewFragQingqueSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetLocation, "method 'onViewClicked'");
    viewResetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_jingque_tv_add_part, "method 'onViewClicked'");
    viewFragJingqueTvAddPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_jingque_iv_camera, "method 'onViewClicked'");
    viewFragJingqueIvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version, or the bindings stay
   * in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled. The rest of the method still reaches
    // the fragment, while a repeated call finds null and throws IllegalStateException.
    EnquiryJingqueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 31 fragment fields bound above are cleared. Fragment code that touches one of these
    // views after unbind gets null, not a stale view.
    target.frag_et_lay0 = null;
    target.submitBtn = null;
    target.frag_jingque_tv_play = null;
    target.frag_jingque_iv_brand = null;
    target.frag_jingque_tv_brand = null;
    target.frag_jingque_lay_brand0 = null;
    target.frag_jingque_lay_brand1 = null;
    target.frag_jingque_lay_brand2 = null;
    target.frag_jingque_tv_address = null;
    target.frag_jingque_iv_edit_address = null;
    target.frag_jingque_tv_edit_address = null;
    target.frag_jingque_iv_huatong = null;
    target.frag_jingque_lay_voice0 = null;
    target.frag_jingque_lay_voice = null;
    target.frag_jingque_lay_restart = null;
    target.frag_jingque_rv_part = null;
    target.frag_jingque_rv_image = null;
    target.imgtitle = null;
    target.vin_ed = null;
    target.frag_jingque_et_remark = null;
    target.keyboard_view = null;
    target.lay_keyboard = null;
    target.iv_delete = null;
    target.tvTime = null;
    target.llTime = null;
    target.mPartTraitRecycler = null;
    target.mRadioGroup = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mRadioButton3 = null;
    target.llPart = null;

    // Listeners are removed through the stored views, since target's fields are already null. Each
    // anonymous listener captures target, so a listener left attached would keep the fragment
    // reachable from its view.
    viewFragJingqueIvBrand.setOnClickListener(null);
    viewFragJingqueIvBrand = null;
    viewFragJingqueTvBrand.setOnClickListener(null);
    viewFragJingqueTvBrand = null;
    viewFragJingqueLayBrand1.setOnClickListener(null);
    viewFragJingqueLayBrand1 = null;
    viewFragJingqueLayBrand0.setOnClickListener(null);
    viewFragJingqueLayBrand0 = null;
    viewFragJingqueLayBrand2.setOnClickListener(null);
    viewFragJingqueLayBrand2 = null;
    viewFragQingqueSearch.setOnClickListener(null);
    viewFragQingqueSearch = null;
    viewFragJingqueIvEditAddress.setOnClickListener(null);
    viewFragJingqueIvEditAddress = null;
    viewFragJingqueTvEditAddress.setOnClickListener(null);
    viewFragJingqueTvEditAddress = null;
    viewResetLocation.setOnClickListener(null);
    viewResetLocation = null;
    viewFragJingqueTvAddress.setOnClickListener(null);
    viewFragJingqueTvAddress = null;
    viewFragJingqueTvAddPart.setOnClickListener(null);
    viewFragJingqueTvAddPart = null;
    viewFragBtEnter.setOnClickListener(null);
    viewFragBtEnter = null;
    viewFragJingqueIvCamera.setOnClickListener(null);
    viewFragJingqueIvCamera = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
  }
}

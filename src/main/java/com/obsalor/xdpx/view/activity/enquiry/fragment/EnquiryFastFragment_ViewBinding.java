/*
 * Ties a fragment's form views to fields on EnquiryFastFragment: brand, address, remark text,
 * voice views, two time labels, a time row, a list and a submit button. Clicks on ten views all go
 * to the fragment's one onViewClicked. A view that is both a field and a click source is looked up
 * once, typed with castView, and also kept in a private field for unbind. Binding must finish
 * before the fragment reads any of these fields, and unbind leaves all nineteen of them null.
 */
package com.obsalor.xdpx.view.activity.enquiry.fragment;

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

/**
 * Binds EnquiryFastFragment's views from frag_enquiry_fast and routes the brand, address,
 * voice, validity and submit views to onViewClicked. The submit button must be a SuperButton and
 * the microphone a VoiceImageView, or binding throws.
 */
public class EnquiryFastFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private EnquiryFastFragment target;

  /**
   * There is one private field per click source, ten in all, so unbind can clear each listener.
   */
  private View viewFragBtEnter;

  private View viewFragFastLayVoice;

  private View viewFragFastTvBrand;

  private View viewFragFastIvEditAddress;

  private View viewFragFastTvEditAddress;

  private View viewFragFastIvBrand;

  private View viewResetLocation;

  private View viewLlTime;

  private View viewFragFastTvAddress;

  private View viewFragFastLayRestart;

  /**
   * Only this two-argument form exists; the caller passes the fragment's root view.
   */
  @UiThread
  public EnquiryFastFragment_ViewBinding(final EnquiryFastFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both bindings: the error text names both the field and the method, and
    // castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.frag_fast_iv_brand, "field 'frag_fast_iv_brand' and method 'onViewClicked'");
    target.frag_fast_iv_brand = Utils.castView(view, R.id.frag_fast_iv_brand, "field 'frag_fast_iv_brand'", ImageView.class);
    viewFragFastIvBrand = view;
    // Debounced, so a second tap that arrives before the first click is handled does not call
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_fast_tv_brand, "field 'frag_fast_tv_brand' and method 'onViewClicked'");
    target.frag_fast_tv_brand = Utils.castView(view, R.id.frag_fast_tv_brand, "field 'frag_fast_tv_brand'", TextView.class);
    viewFragFastTvBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_fast_iv_edit_address, "field 'frag_fast_iv_edit_address' and method 'onViewClicked'");
    target.frag_fast_iv_edit_address = Utils.castView(view, R.id.frag_fast_iv_edit_address, "field 'frag_fast_iv_edit_address'", ImageView.class);
    viewFragFastIvEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_fast_tv_edit_address, "field 'frag_fast_tv_edit_address' and method 'onViewClicked'");
    target.frag_fast_tv_edit_address = Utils.castView(view, R.id.frag_fast_tv_edit_address, "field 'frag_fast_tv_edit_address'", TextView.class);
    viewFragFastTvEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookup: this throws if frag_fast_et_remark is missing or is not an EditText.
    target.frag_fast_et_remark = Utils.findRequiredViewAsType(source, R.id.frag_fast_et_remark, "field 'frag_fast_et_remark'", EditText.class);
    // Kept as a plain View, so the layout may use any view type for this container.
    view = Utils.findRequiredView(source, R.id.frag_fast_lay_voice, "field 'frag_fast_lay_voice' and method 'onViewClicked'");
    target.frag_fast_lay_voice = view;
    viewFragFastLayVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable here; the fragment only gets the reference.
    target.frag_fast_lay_voice0 = Utils.findRequiredView(source, R.id.frag_fast_lay_voice0, "field 'frag_fast_lay_voice0'");
    target.frag_fast_tv_play = Utils.findRequiredViewAsType(source, R.id.frag_fast_tv_play, "field 'frag_fast_tv_play'", TextView.class);
    target.frag_fast_iv_play = Utils.findRequiredViewAsType(source, R.id.frag_fast_iv_play, "field 'frag_fast_iv_play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frag_fast_tv_address, "field 'frag_fast_tv_address' and method 'onViewClicked'");
    target.frag_fast_tv_address = Utils.castView(view, R.id.frag_fast_tv_address, "field 'frag_fast_tv_address'", TextView.class);
    viewFragFastTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frag_et_lay0 = Utils.findRequiredViewAsType(source, R.id.frag_et_lay0, "field 'frag_et_lay0'", LinearLayout.class);
    // VoiceImageView has no import, so it resolves from this package.
    target.frag_fast_iv_huatong = Utils.findRequiredViewAsType(source, R.id.frag_fast_iv_huatong, "field 'frag_fast_iv_huatong'", VoiceImageView.class);
    // One of two separate time labels; tvTime is bound below, and both ids must exist in the
    // layout.
    target.frag_fast_tv_time = Utils.findRequiredViewAsType(source, R.id.frag_fast_tv_time, "field 'frag_fast_tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'onViewClicked'");
    // castView throws here unless llTime is a LinearLayout.
    target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_fast_lay_restart, "field 'frag_fast_lay_restart' and method 'onViewClicked'");
    target.frag_fast_lay_restart = view;
    viewFragFastLayRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws at bind time if frag_fast_rv is missing or is not a RecyclerView.
    target.frag_fast_rv = Utils.findRequiredViewAsType(source, R.id.frag_fast_rv, "field 'frag_fast_rv'", RecyclerView.class);
    // The field name submitBtn differs from the id frag_bt_enter, and failure messages use the
    // field name.
    view = Utils.findRequiredView(source, R.id.frag_bt_enter, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.frag_bt_enter, "field 'submitBtn'", SuperButton.class);
    viewFragBtEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id title_img must be a TextView here; any other type throws at bind time.
    target.imgtitle = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'imgtitle'", TextView.class);
    // Click-only: the fragment gets no field, so viewResetLocation holds the only reference to
    // this view.
    view = Utils.findRequiredView(source, R.id.resetLocation, "method 'onViewClicked'");
    viewResetLocation = view;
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
    EnquiryFastFragment target = this.target;
    // A double unbind would otherwise call setOnClickListener on fields that are already null, so
    // it fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen fragment fields set in the constructor before any listener is removed.
    target.frag_fast_iv_brand = null;
    target.frag_fast_tv_brand = null;
    target.frag_fast_iv_edit_address = null;
    target.frag_fast_tv_edit_address = null;
    target.frag_fast_et_remark = null;
    target.frag_fast_lay_voice = null;
    target.frag_fast_lay_voice0 = null;
    target.frag_fast_tv_play = null;
    target.frag_fast_iv_play = null;
    target.frag_fast_tv_address = null;
    target.frag_et_lay0 = null;
    target.frag_fast_iv_huatong = null;
    target.frag_fast_tv_time = null;
    target.llTime = null;
    target.tvTime = null;
    target.frag_fast_lay_restart = null;
    target.frag_fast_rv = null;
    target.submitBtn = null;
    target.imgtitle = null;

    // Each of the ten click sources loses its listener, dropping the anonymous listener's
    // reference to the fragment, and then its own reference here.
    viewFragBtEnter.setOnClickListener(null);
    viewFragBtEnter = null;
    viewFragFastLayVoice.setOnClickListener(null);
    viewFragFastLayVoice = null;
    viewFragFastTvBrand.setOnClickListener(null);
    viewFragFastTvBrand = null;
    viewFragFastIvEditAddress.setOnClickListener(null);
    viewFragFastIvEditAddress = null;
    viewFragFastTvEditAddress.setOnClickListener(null);
    viewFragFastTvEditAddress = null;
    viewFragFastIvBrand.setOnClickListener(null);
    viewFragFastIvBrand = null;
    viewResetLocation.setOnClickListener(null);
    viewResetLocation = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewFragFastTvAddress.setOnClickListener(null);
    viewFragFastTvAddress = null;
    viewFragFastLayRestart.setOnClickListener(null);
    viewFragFastLayRestart = null;
  }
}

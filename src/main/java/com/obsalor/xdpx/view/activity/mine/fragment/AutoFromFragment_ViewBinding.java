/*
 * Connects an AutoFromFragment to the widgets of its layout. The constructor looks up each view by
 * resource id in source, casts it to the widget type the fragment field expects and assigns it.
 * For eight of those views it also installs a debouncing click listener that forwards to the
 * fragment's single onViewClicked method. The binder keeps its own references to those eight views
 * so unbind can detach their listeners. unbind is meant to run once: it nulls every bound fragment
 * field, and a second call throws.
 */
package com.obsalor.xdpx.view.activity.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Implements Unbinder so the owner can release every view reference through one unbind call.
 */
public class AutoFromFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the binding as already cleared.
   */
  private AutoFromFragment target;

  /**
   * Click sources are kept apart from the fragment fields so their listeners can still be removed
   * after those fields are nulled.
   */
  private View fromMainClassificationView;
  private View ivDeleteView;
  private View fromPhoneTxtView;
  private View fromImgView;
  private View formSubmitView;
  private View llHeadssView;
  private View tvSfView;
  private View formAreaView;

  /**
   * Must run on the UI thread with a source that contains every id below. A missing view, or one
   * of the wrong type, makes the Butterknife lookup throw an exception whose message names the
   * quoted field.
   */
  @UiThread
  public AutoFromFragment_ViewBinding(final AutoFromFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, then cast into the fragment field
    // and stored in this binder for unbind.
    View view;
    target.fromCompanyName = Utils.findRequiredViewAsType(source, R.id.from_company_name, "field 'fromCompanyName'", EditText.class);
    target.formIdCard = Utils.findRequiredViewAsType(source, R.id.form_id_card, "field 'formIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.from_main_classification, "field 'fromMainClassification' and method 'onViewClicked'");
    target.fromMainClassification = Utils.castView(view, R.id.from_main_classification, "field 'fromMainClassification'", TextView.class);
    fromMainClassificationView = view;
    // Butterknife's debouncing listener ignores clicks until a posted re-enable runs, so a quick
    // double tap calls onViewClicked once. The clicked view is passed along so one handler serves
    // all eight sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fromDelAddress = Utils.findRequiredViewAsType(source, R.id.from_del_address, "field 'fromDelAddress'", EditText.class);
    target.fromPhone = Utils.findRequiredViewAsType(source, R.id.from_phone, "field 'fromPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name phonelayout differs from its id phone_editlayout, so renaming either one must
    // keep this lookup in step.
    target.phonelayout = Utils.findRequiredViewAsType(source, R.id.phone_editlayout, "field 'phonelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.from_phonetxt, "field 'fromphonetxt' and method 'onViewClicked'");
    target.fromphonetxt = Utils.castView(view, R.id.from_phonetxt, "field 'fromphonetxt'", TextView.class);
    fromPhoneTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_img, "field 'fromImg' and method 'onViewClicked'");
    target.fromImg = Utils.castView(view, R.id.from_img, "field 'fromImg'", ImageView.class);
    fromImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tkIv = Utils.findRequiredViewAsType(source, R.id.tk_iv, "field 'tkIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.form_submit, "field 'formSubmit' and method 'onViewClicked'");
    target.formSubmit = Utils.castView(view, R.id.form_submit, "field 'formSubmit'", TextView.class);
    formSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound for display only; unlike llHeadss below, it gets no listener, and unbind only nulls
    // it.
    target.idTouxiang = Utils.findRequiredViewAsType(source, R.id.id_touxiang, "field 'idTouxiang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_headss, "field 'llHeadss' and method 'onViewClicked'");
    target.llHeadss = Utils.castView(view, R.id.ll_headss, "field 'llHeadss'", LinearLayout.class);
    llHeadssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sf, "field 'tvSf' and method 'onViewClicked'");
    target.tvSf = Utils.castView(view, R.id.tv_sf, "field 'tvSf'", TextView.class);
    tvSfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.zjh = Utils.findRequiredViewAsType(source, R.id.zjh, "field 'zjh'", TextView.class);
    target.shoptitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shoptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.form_area, "field 'form_area' and method 'onViewClicked'");
    target.form_area = Utils.castView(view, R.id.form_area, "field 'form_area'", TextView.class);
    formAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last two lookups have no listeners, so unbind only has to null their fields.
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
    target.llAddressDetail = Utils.findRequiredViewAsType(source, R.id.llAddressDetail, "field 'llAddressDetail'", LinearLayout.class);
  }

  /**
   * CallSuper makes subclasses that override unbind call this version, which does the clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    AutoFromFragment target = this.target;
    // A repeated call throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means the binding counts as unbound even if a later step fails.
    this.target = null;

    target.fromCompanyName = null;
    target.formIdCard = null;
    target.fromMainClassification = null;
    target.fromDelAddress = null;
    target.fromPhone = null;
    target.ivDelete = null;
    target.phonelayout = null;
    target.fromphonetxt = null;
    target.fromImg = null;
    target.tkIv = null;
    target.formSubmit = null;
    target.idTouxiang = null;
    target.llHeadss = null;
    target.tvSf = null;
    target.tvAgreement = null;
    target.zjh = null;
    target.shoptitle = null;
    target.form_area = null;
    target.tvAddressTitle = null;
    target.llAddressDetail = null;

    // Listeners are detached through the stored references because the fragment's fields were
    // nulled above; dropping each reference afterwards leaves the binder holding no views.
    fromMainClassificationView.setOnClickListener(null);
    fromMainClassificationView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    fromPhoneTxtView.setOnClickListener(null);
    fromPhoneTxtView = null;
    fromImgView.setOnClickListener(null);
    fromImgView = null;
    formSubmitView.setOnClickListener(null);
    formSubmitView = null;
    llHeadssView.setOnClickListener(null);
    llHeadssView = null;
    tvSfView.setOnClickListener(null);
    tvSfView = null;
    formAreaView.setOnClickListener(null);
    formAreaView = null;
  }
}

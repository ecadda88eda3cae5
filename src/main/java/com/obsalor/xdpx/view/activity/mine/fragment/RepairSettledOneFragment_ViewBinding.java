/*
 * Connects RepairSettledOneFragment to its layout. The constructor looks up each required view in
 * the source layout, casts it and stores it in the fragment's field. It also sends taps on
 * form_area and form_submit to onViewClicked through debouncing listeners. unbind clears the
 * fields and listeners again, and it may run only once.
 */
package com.obsalor.xdpx.view.activity.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class RepairSettledOneFragment_ViewBinding implements Unbinder {
  private RepairSettledOneFragment target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View viewFormArea;

  private View viewFormSubmit;

  @UiThread
  public RepairSettledOneFragment_ViewBinding(final RepairSettledOneFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.form_area, "field 'form_area' and method 'onViewClicked'");
    target.form_area = Utils.castView(view, R.id.form_area, "field 'form_area'", TextView.class);
    viewFormArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain fields are only looked up and cast to their type; no listener is attached to them.
    target.fromDelAddress = Utils.findRequiredViewAsType(source, R.id.from_del_address, "field 'fromDelAddress'", EditText.class);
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
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
    target.llAddressDetail = Utils.findRequiredViewAsType(source, R.id.llAddressDetail, "field 'llAddressDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairSettledOneFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.form_area = null;
    target.fromDelAddress = null;
    target.fromphonetxt = null;
    target.formSubmit = null;
    target.tvIdentify = null;
    target.tvAddressTitle = null;
    target.llAddressDetail = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    viewFormArea.setOnClickListener(null);
    viewFormArea = null;
    viewFormSubmit.setOnClickListener(null);
    viewFormSubmit = null;
  }
}

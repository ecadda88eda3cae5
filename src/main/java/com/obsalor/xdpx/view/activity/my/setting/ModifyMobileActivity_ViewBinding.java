/*
 * Connects the views of a mobile-number change screen to fields of ModifyMobileActivity, and sends
 * clicks on six views to that activity's single onViewClicked method. The two-argument constructor
 * looks every id up under a given root view. The one-argument constructor uses the activity
 * window's decor view as that root. Each clickable view is also kept here so unbind can detach its
 * listener. The target field marks whether the activity is still bound: unbind clears it before
 * anything else, so a second unbind throws.
 */
package com.obsalor.xdpx.view.activity.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ModifyMobileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind checks it to detect a repeated call.
   */
  private ModifyMobileActivity target;

  /**
   * These six references exist so unbind can remove the click listeners. iv_left, code_img_chacha
   * and img_code_submit set no field on the activity, so these are the only references to them.
   */
  private View tvGetCodeView;
  private View submitView;
  private View codeImgView;
  private View ivLeftView;
  private View codeImgChachaView;
  private View imgCodeSubmitView;

  @UiThread
  public ModifyMobileActivity_ViewBinding(ModifyMobileActivity target) {
    // The decor view covers the whole window, so this only works after the activity's content view
    // is in place; any missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMobileActivity_ViewBinding(final ModifyMobileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text only names the member in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the listener: the view is cast for tvGetCode, stored
    // for unbind, then given its click handler.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous debounced click
    // has been fully handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, which has to tell the views apart by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgcodelayout = Utils.findRequiredViewAsType(source, R.id.imgcode_layout, "field 'imgcodelayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeimg' and method 'onViewClicked'");
    target.codeimg = Utils.castView(view, R.id.code_img, "field 'codeimg'", ImageView.class);
    codeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code_imgedit = Utils.findRequiredViewAsType(source, R.id.code_img_edit, "field 'code_imgedit'", EditText.class);
    // iv_left is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_img_chacha, "method 'onViewClicked'");
    codeImgChachaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code_submit, "method 'onViewClicked'");
    imgCodeSubmitView = view;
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
    ModifyMobileActivity target = this.target;
    // A second unbind lands here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the destroyed layout; any
    // later use of them sees null.
    target.tvTitle = null;
    target.etMobile = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.submit = null;
    target.imgcodelayout = null;
    target.codeimg = null;
    target.code_imgedit = null;

    // These fields are non-null here because every lookup in the constructor is required and would
    // have thrown instead.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    codeImgView.setOnClickListener(null);
    codeImgView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    codeImgChachaView.setOnClickListener(null);
    codeImgChachaView = null;
    imgCodeSubmitView.setOnClickListener(null);
    imgCodeSubmitView = null;
  }
}

/*
 * Wires the forgot-password activity to its layout with ButterKnife. The constructor looks up each
 * required view, stores it in the activity's fields, and gives each of the six clickable views a
 * listener that forwards to onViewClicked. Those views are also kept here so unbind can remove
 * their listeners and clear the activity's view fields, which releases them after the activity is
 * destroyed.
 */
package com.obsalor.xdpx.view.activity;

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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and null afterwards, which is how a second unbind call is
   * detected.
   */
  private ForgetPwdActivity target;

  /**
   * Kept only so unbind can remove the click listeners; for the back and captcha-close views this
   * is the only reference, because the activity has no field for them.
   */
  private View viewGetcode;
  private View viewSubmitQr;
  private View viewCodeImg;
  private View viewBackPublic;
  private View viewCodeImgChacha;
  private View viewImgCodeSubmit;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so all bound IDs must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'titlePublic'", TextView.class);
    target.forgetPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone, "field 'forgetPhone'", TextView.class);
    target.edforgetPhone = Utils.findRequiredViewAsType(source, R.id.ed_forget_phone, "field 'edforgetPhone'", EditText.class);
    target.edforgetCode = Utils.findRequiredViewAsType(source, R.id.ed_forget_code, "field 'edforgetCode'", EditText.class);
    // A required lookup fails with an exception naming the field when the ID is missing, rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    viewGetcode = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a double tap from sending
    // duplicate captcha or password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNewPasswordforget = Utils.findRequiredViewAsType(source, R.id.ed_new_password_forget, "field 'edNewPasswordforget'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_qr, "field 'submitQr' and method 'onViewClicked'");
    target.submitQr = Utils.castView(view, R.id.submit_qr, "field 'submitQr'", TextView.class);
    viewSubmitQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgcodelayout = Utils.findRequiredViewAsType(source, R.id.imgcode_layout, "field 'imgcodelayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeimg' and method 'onViewClicked'");
    target.codeimg = Utils.castView(view, R.id.code_img, "field 'codeimg'", ImageView.class);
    viewCodeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code_imgedit = Utils.findRequiredViewAsType(source, R.id.code_img_edit, "field 'code_imgedit'", EditText.class);
    // Only a click handler is bound here; the activity keeps no field for the back button.
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    viewBackPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_img_chacha, "method 'onViewClicked'");
    viewCodeImgChacha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code_submit, "method 'onViewClicked'");
    viewImgCodeSubmit = view;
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
    ForgetPwdActivity target = this.target;
    // Calling unbind twice throws instead of failing silently, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlePublic = null;
    target.forgetPhone = null;
    target.edforgetPhone = null;
    target.edforgetCode = null;
    target.getcode = null;
    target.edNewPasswordforget = null;
    target.submitQr = null;
    target.imgcodelayout = null;
    target.codeimg = null;
    target.code_imgedit = null;

    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewSubmitQr.setOnClickListener(null);
    viewSubmitQr = null;
    viewCodeImg.setOnClickListener(null);
    viewCodeImg = null;
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewCodeImgChacha.setOnClickListener(null);
    viewCodeImgChacha = null;
    viewImgCodeSubmit.setOnClickListener(null);
    viewImgCodeSubmit = null;
  }
}

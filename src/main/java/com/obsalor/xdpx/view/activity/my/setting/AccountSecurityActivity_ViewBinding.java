/*
 * Binds the views of the account security screen to an AccountSecurityActivity and routes their
 * clicks to it, using ButterKnife's helpers. The constructor looks each required view up by id in
 * a source view and stores it in one of the activity's fields. It also attaches a debouncing click
 * listener to every clickable view, and each listener calls the activity's single onViewClicked.
 * unbind, called once when the screen is done, clears those fields and listeners again, so the
 * binding and the activity share the view references between the two calls.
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

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind; a null here marks the binding
   * as already cleared.
   */
  private AccountSecurityActivity target;

  /**
   * Each clickable view is kept here, including those with no field in the activity such as
   * ll_mobile, so unbind can remove its listener later.
   */
  private View viewIvLeft;

  private View viewLlMobile;

  private View viewLlWeChat;

  private View viewLlPayPwd;

  private View viewTvGetCode;

  private View viewBtnUnbind;

  private View viewCodeImg;

  private View viewCodeImgChacha;

  private View viewImgCodeSubmit;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view when it builds this binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the layout lacks the id or the
    // view is of another class, so a missing view fails at bind time rather than on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_weChat, "field 'tvWeChat'", TextView.class);
    target.tvPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_payPwd, "field 'tvPayPwd'", TextView.class);
    target.llUnbind = Utils.findRequiredViewAsType(source, R.id.ll_unbind, "field 'llUnbind'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.imgcodelayout = Utils.findRequiredViewAsType(source, R.id.imgcode_layout, "field 'imgcodelayout'", LinearLayout.class);
    target.code_imgedit = Utils.findRequiredViewAsType(source, R.id.code_img_edit, "field 'code_imgedit'", EditText.class);
    // All nine clickable views forward to the same onViewClicked, which has to tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches doClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
    viewLlMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weChat, "method 'onViewClicked'");
    viewLlWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payPwd, "method 'onViewClicked'");
    viewLlPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_getCode is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unbind, "method 'onViewClicked'");
    viewBtnUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // code_img is likewise both the activity's ImageView field and a click target.
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeimg' and method 'onViewClicked'");
    target.codeimg = Utils.castView(view, R.id.code_img, "field 'codeimg'", ImageView.class);
    viewCodeImg = view;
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
    AccountSecurityActivity target = this.target;
    // A second unbind throws instead of failing later on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so the binding counts as unbound from this
    // point on.
    this.target = null;

    target.tvTitle = null;
    target.tvMobile = null;
    target.tvWeChat = null;
    target.tvPayPwd = null;
    target.llUnbind = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.imgcodelayout = null;
    target.codeimg = null;
    target.code_imgedit = null;

    // The listeners hold the activity, so removing them lets the activity be collected even while
    // the views are still referenced elsewhere.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewLlMobile.setOnClickListener(null);
    viewLlMobile = null;
    viewLlWeChat.setOnClickListener(null);
    viewLlWeChat = null;
    viewLlPayPwd.setOnClickListener(null);
    viewLlPayPwd = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnUnbind.setOnClickListener(null);
    viewBtnUnbind = null;
    viewCodeImg.setOnClickListener(null);
    viewCodeImg = null;
    viewCodeImgChacha.setOnClickListener(null);
    viewCodeImgChacha = null;
    viewImgCodeSubmit.setOnClickListener(null);
    viewImgCodeSubmit = null;
  }
}

/*
 * Connects WalletPassSetActivity to its layout. The constructor finds each view by id and assigns
 * it to the activity's fields. It routes clicks on nine views to the activity's single
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching every listener, and it can run only once per binding.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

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

public class WalletPassSetActivity_ViewBinding implements Unbinder {
  private WalletPassSetActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener; four of them
   * (back, close, image-code submit, forget password) have no field on the activity.
   */
  private View viewSubmit;

  private View viewGetcode;

  private View viewTkIv;

  private View viewCodeImg;

  private View viewIsHiddenPass;

  private View viewRlBack;

  private View viewCodeImgChacha;

  private View viewImgCodeSubmit;

  private View viewForgetPass;

  @UiThread
  public WalletPassSetActivity_ViewBinding(WalletPassSetActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPassSetActivity_ViewBinding(final WalletPassSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has a different type, so the layout and the fields must match.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'tvPhone'", TextView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    // Views that are both fields and click targets take two steps: a plain lookup, then castView
    // to the field's type, with the same view reused for the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, and every click here
    // goes to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    viewGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phonecode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phonecode'", EditText.class);
    target.pass_one = Utils.findRequiredViewAsType(source, R.id.pass_one, "field 'pass_one'", EditText.class);
    target.pass_two = Utils.findRequiredViewAsType(source, R.id.pass_two, "field 'pass_two'", EditText.class);
    target.passname = Utils.findRequiredViewAsType(source, R.id.pass_name, "field 'passname'", TextView.class);
    target.oldpasslayout = Utils.findRequiredViewAsType(source, R.id.oldpass_layout, "field 'oldpasslayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tk_iv, "field 'tkIv' and method 'onViewClicked'");
    target.tkIv = Utils.castView(view, R.id.tk_iv, "field 'tkIv'", ImageView.class);
    viewTkIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xuzhilayout = Utils.findRequiredViewAsType(source, R.id.xuzhi_layout, "field 'xuzhilayout'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.is_hidden_pass, "field 'is_hidden_pass' and method 'onViewClicked'");
    target.is_hidden_pass = Utils.castView(view, R.id.is_hidden_pass, "field 'is_hidden_pass'", ImageView.class);
    viewIsHiddenPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code_imgedit = Utils.findRequiredViewAsType(source, R.id.code_img_edit, "field 'code_imgedit'", EditText.class);
    // The back button and the three views below are click targets only, with no activity field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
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
    view = Utils.findRequiredView(source, R.id.forget_pass, "method 'onViewClicked'");
    viewForgetPass = view;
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
    WalletPassSetActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvtitle = null;
    target.submit = null;
    target.getcode = null;
    target.phonecode = null;
    target.pass_one = null;
    target.pass_two = null;
    target.passname = null;
    target.oldpasslayout = null;
    target.tkIv = null;
    target.xuzhilayout = null;
    target.imgcodelayout = null;
    target.codeimg = null;
    target.is_hidden_pass = null;
    target.code_imgedit = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewTkIv.setOnClickListener(null);
    viewTkIv = null;
    viewCodeImg.setOnClickListener(null);
    viewCodeImg = null;
    viewIsHiddenPass.setOnClickListener(null);
    viewIsHiddenPass = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewCodeImgChacha.setOnClickListener(null);
    viewCodeImgChacha = null;
    viewImgCodeSubmit.setOnClickListener(null);
    viewImgCodeSubmit = null;
    viewForgetPass.setOnClickListener(null);
    viewForgetPass = null;
  }
}

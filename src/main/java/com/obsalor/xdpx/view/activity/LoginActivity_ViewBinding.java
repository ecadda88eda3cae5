/*
 * Connects LoginActivity's eighteen view fields and eleven click targets to a view tree. All
 * clicks go through debouncing listeners to the single onViewClicked handler, which must tell them
 * apart by view id. Fields are filled in the order of the constructor. A missing id or a view of
 * the wrong type throws with the quoted description naming the field or method. The eleven view
 * references held here serve unbind, which nulls the activity's fields and then removes each
 * listener; a second unbind throws.
 */
package com.obsalor.xdpx.view.activity;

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
 * Binds LoginActivity's fields and its onViewClicked handler to the layout; unbind clears both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard at the start of unbind depends on it.
   */
  private LoginActivity target;
  /**
   * Each of these eleven is a clickable view kept so unbind can take its listener off; nine also
   * back an activity field, while code_img_chacha and img_code_submit do not.
   */
  private View viewGetcode;
  private View viewLogin;
  private View viewRegist;
  private View viewFogetpassword;
  private View viewIsHiddenPass;
  private View viewIvDelete;
  private View viewWxlogin;
  private View viewYzmdl;
  private View viewCodeImg;
  private View viewCodeImgChacha;
  private View viewImgCodeSubmit;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With the decor view as root, ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Non-clickable fields are looked up and cast in one call and get no listener and no reference
    // here.
    target.btnphone = Utils.findRequiredViewAsType(source, R.id.btnphone, "field 'btnphone'", EditText.class);
    target.btncode = Utils.findRequiredViewAsType(source, R.id.btncode, "field 'btncode'", EditText.class);
    // Clickable views that are also fields are found once, kept for unbind, cast into the field
    // and given a listener, so field and click source are the same object.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    viewGetcode = view;
    // The debouncing listener drops a click that arrives straight after another, before the main
    // thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "field 'regist' and method 'onViewClicked'");
    target.regist = Utils.castView(view, R.id.regist, "field 'regist'", TextView.class);
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fogetpassword, "field 'fogetpassword' and method 'onViewClicked'");
    target.fogetpassword = Utils.castView(view, R.id.fogetpassword, "field 'fogetpassword'", TextView.class);
    viewFogetpassword = view;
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
    // The id is iv_delete but the field is ivClear; the lookup uses the id, while the error text
    // and the activity use the field name.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_delete, "field 'ivClear'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.btnpassword = Utils.findRequiredViewAsType(source, R.id.btnpassword, "field 'btnpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wxlogin, "field 'wxlogin' and method 'onViewClicked'");
    target.wxlogin = Utils.castView(view, R.id.wxlogin, "field 'wxlogin'", ImageView.class);
    viewWxlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll1 is cast to RelativeLayout and ll2 to LinearLayout; if the layout's view types differ,
    // building the binding throws here.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", RelativeLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yzmdl, "field 'yzmdl' and method 'onViewClicked'");
    target.yzmdl = Utils.castView(view, R.id.yzmdl, "field 'yzmdl'", TextView.class);
    viewYzmdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qtdlfs = Utils.findRequiredViewAsType(source, R.id.qtdlfs, "field 'qtdlfs'", TextView.class);
    // code_img is both a field and a click target, while code_img_chacha and img_code_submit below
    // are click-only; onViewClicked must handle all three ids.
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeimg' and method 'onViewClicked'");
    target.codeimg = Utils.castView(view, R.id.code_img, "field 'codeimg'", ImageView.class);
    viewCodeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The captcha panel and its edit box are bound as plain fields without listeners.
    target.imgcodelayout = Utils.findRequiredViewAsType(source, R.id.imgcode_layout, "field 'imgcodelayout'", LinearLayout.class);
    target.code_imgedit = Utils.findRequiredViewAsType(source, R.id.code_img_edit, "field 'code_imgedit'", EditText.class);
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
    LoginActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields are nulled, so any activity code reading them after unbind sees null.
    target.btnphone = null;
    target.btncode = null;
    target.getcode = null;
    target.login = null;
    target.regist = null;
    target.fogetpassword = null;
    target.is_hidden_pass = null;
    target.ivClear = null;
    target.avatar = null;
    target.btnpassword = null;
    target.wxlogin = null;
    target.ll1 = null;
    target.ll2 = null;
    target.yzmdl = null;
    target.qtdlfs = null;
    target.codeimg = null;
    target.imgcodelayout = null;
    target.code_imgedit = null;

    // Listeners are removed through the references held here, since the click-only views have no
    // activity field to reach them by.
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewFogetpassword.setOnClickListener(null);
    viewFogetpassword = null;
    viewIsHiddenPass.setOnClickListener(null);
    viewIsHiddenPass = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewWxlogin.setOnClickListener(null);
    viewWxlogin = null;
    viewYzmdl.setOnClickListener(null);
    viewYzmdl = null;
    viewCodeImg.setOnClickListener(null);
    viewCodeImg = null;
    viewCodeImgChacha.setOnClickListener(null);
    viewCodeImgChacha = null;
    viewImgCodeSubmit.setOnClickListener(null);
    viewImgCodeSubmit = null;
  }
}

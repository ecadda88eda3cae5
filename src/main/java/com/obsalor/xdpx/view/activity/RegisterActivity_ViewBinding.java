/*
 * Connects RegisterActivity to its inflated layout. Each bound field is looked up by id and cast
 * to its declared type, and eight clickable views get a debounced listener that forwards the
 * clicked view to onViewClicked. References to those eight views are kept so that unbind can
 * detach their listeners after nulling every bound field of the activity. Construction must follow
 * setting the layout, since a lookup fails for an absent id, and unbind may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private RegisterActivity target;

  /**
   * These view references are held only so unbind can remove their click listeners.
   */
  private View backPublicClick;
  private View getcodeClick;
  private View submitRegistClick;
  private View tkIvClick;
  private View tvAgreementClick;
  private View codeImgClick;
  private View codeImgChachaClick;
  private View imgCodeSubmitClick;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.back_public, "field 'backPublic' and method 'onViewClicked'");
    target.backPublic = Utils.castView(view, R.id.back_public, "field 'backPublic'", ImageView.class);
    backPublicClick = view;
    // The debounced listener drops a repeat click that arrives before the previous one has been
    // dispatched, then passes the view to onViewClicked, whose switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'titlePublic'", TextView.class);
    target.publicToor = Utils.findRequiredViewAsType(source, R.id.public_toor, "field 'publicToor'", RelativeLayout.class);
    target.registPhone = Utils.findRequiredViewAsType(source, R.id.regist_phone, "field 'registPhone'", TextView.class);
    target.edRegistPhone = Utils.findRequiredViewAsType(source, R.id.ed_regist_phone, "field 'edRegistPhone'", EditText.class);
    target.edRegistCode = Utils.findRequiredViewAsType(source, R.id.ed_regist_code, "field 'edRegistCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNewPasswordRegist = Utils.findRequiredViewAsType(source, R.id.ed_new_password_regist, "field 'edNewPasswordRegist'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_regist, "field 'submitRegist' and method 'onViewClicked'");
    target.submitRegist = Utils.castView(view, R.id.submit_regist, "field 'submitRegist'", TextView.class);
    submitRegistClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tk_iv, "field 'tkIv' and method 'onViewClicked'");
    target.tkIv = Utils.castView(view, R.id.tk_iv, "field 'tkIv'", ImageView.class);
    tkIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgcodelayout = Utils.findRequiredViewAsType(source, R.id.imgcode_layout, "field 'imgcodelayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeimg' and method 'onViewClicked'");
    target.codeimg = Utils.castView(view, R.id.code_img, "field 'codeimg'", ImageView.class);
    codeImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code_imgedit = Utils.findRequiredViewAsType(source, R.id.code_img_edit, "field 'code_imgedit'", EditText.class);
    // The close and submit controls of the picture-code panel have no activity field; only their
    // listener is bound.
    view = Utils.findRequiredView(source, R.id.code_img_chacha, "method 'onViewClicked'");
    codeImgChachaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code_submit, "method 'onViewClicked'");
    imgCodeSubmitClick = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the check above trips on any later call.
    this.target = null;

    target.backPublic = null;
    target.titlePublic = null;
    target.publicToor = null;
    target.registPhone = null;
    target.edRegistPhone = null;
    target.edRegistCode = null;
    target.getcode = null;
    target.edNewPasswordRegist = null;
    target.submitRegist = null;
    target.tkIv = null;
    target.tvAgreement = null;
    target.imgcodelayout = null;
    target.codeimg = null;
    target.code_imgedit = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // references the activity.
    backPublicClick.setOnClickListener(null);
    backPublicClick = null;
    getcodeClick.setOnClickListener(null);
    getcodeClick = null;
    submitRegistClick.setOnClickListener(null);
    submitRegistClick = null;
    tkIvClick.setOnClickListener(null);
    tkIvClick = null;
    tvAgreementClick.setOnClickListener(null);
    tvAgreementClick = null;
    codeImgClick.setOnClickListener(null);
    codeImgClick = null;
    codeImgChachaClick.setOnClickListener(null);
    codeImgChachaClick = null;
    imgCodeSubmitClick.setOnClickListener(null);
    imgCodeSubmitClick = null;
  }
}

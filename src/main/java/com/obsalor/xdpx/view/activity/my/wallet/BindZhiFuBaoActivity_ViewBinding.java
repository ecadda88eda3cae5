/*
 * Wires BindZhiFuBaoActivity's fields and its three click targets, and releases them in unbind.
 * All three clicks go to the same onViewClicked with the clicked view. tvGetCode and btnSubmit are
 * both fields and click targets, so each is found once, cast into its field and then given a
 * listener. unbind nulls all seven fields and removes all three listeners, and a second call
 * throws IllegalStateException.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class BindZhiFuBaoActivity_ViewBinding implements Unbinder {
  private BindZhiFuBaoActivity target;

  /**
   * Views that get listeners are kept so unbind can detach them.
   */
  private View viewIvLeft;

  private View viewTvGetCode;

  private View viewBtnSubmit;

  @UiThread
  public BindZhiFuBaoActivity_ViewBinding(BindZhiFuBaoActivity target) {
    // Binds against the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindZhiFuBaoActivity_ViewBinding(final BindZhiFuBaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the activity's switch on its id picks the branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    // castView gives the found view the field's type, and the same view then gets the listener.
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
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
    BindZhiFuBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws above instead of running again.
    this.target = null;

    target.tvTitle = null;
    target.etAccount = null;
    target.etRealName = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnSubmit = null;

    // Removing the listeners drops their captured references to target.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

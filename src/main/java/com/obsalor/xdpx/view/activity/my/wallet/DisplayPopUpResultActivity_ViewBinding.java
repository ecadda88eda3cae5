/*
 * Connects DisplayPopUpResultActivity's five result views to its fields and its OK button to
 * onViewClicked, and undoes both in unbind. Lookups use the decor view unless a source view is
 * given. A missing or mistyped view fails at bind time, with the field name in the message. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class DisplayPopUpResultActivity_ViewBinding implements Unbinder {
  private DisplayPopUpResultActivity target;

  /**
   * Only the OK button is kept, because it is the one view given a listener and unbind must clear
   * it.
   */
  private View viewBtnOk;

  @UiThread
  public DisplayPopUpResultActivity_ViewBinding(DisplayPopUpResultActivity target) {
    // Uses the decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayPopUpResultActivity_ViewBinding(final DisplayPopUpResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_payWay, "field 'tvPayWay'", TextView.class);
    target.tvFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_failMsg, "field 'tvFailMsg'", TextView.class);
    // The button has no field on the activity; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayPopUpResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above.
    this.target = null;

    target.ivResult = null;
    target.tvResult = null;
    target.tvAmount = null;
    target.tvPayWay = null;
    target.tvFailMsg = null;

    // Removing the listener drops its captured reference to the activity.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}

/*
 * Binds DisplayResultActivity's title and result text, and sends clicks on the back arrow and the
 * finish button to the one onViewClicked along with the clicked view. unbind nulls both fields and
 * removes both listeners. If unbind runs a second time, it throws IllegalStateException.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class DisplayResultActivity_ViewBinding implements Unbinder {
  private DisplayResultActivity target;

  /**
   * Kept for unbind, because neither clickable view has a field on the activity.
   */
  private View viewIvLeft;

  private View viewBtnFinish;

  @UiThread
  public DisplayResultActivity_ViewBinding(DisplayResultActivity target) {
    // Binds against the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayResultActivity_ViewBinding(final DisplayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // findRequiredView fails at bind time if the id is absent, and the message names the method
    // that needs it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as the back arrow; the activity ignores which view was clicked.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    viewBtnFinish = view;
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
    DisplayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvResult = null;

    // Removing both listeners drops their captured references to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}

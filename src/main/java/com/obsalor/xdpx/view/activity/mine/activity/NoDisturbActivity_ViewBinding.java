/*
 * Binds a NoDisturbActivity layout's title, start and end time labels, switch button and time
 * layout to the activity's fields. It also sends clicks on the back icon and both time rows to
 * onViewClicked. unbind reverses this once, in the same way as the other bindings.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.MySwitchButton;

public class NoDisturbActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then rejects any second call.
   */
  private NoDisturbActivity target;

  /**
   * Kept only so unbind can detach the click listeners; none of these three views is stored on the
   * activity.
   */
  private View viewIvLeft;

  private View viewStartTimeLayout;

  private View viewEndTimeLayout;

  @UiThread
  public NoDisturbActivity_ViewBinding(NoDisturbActivity target) {
    // Searches the whole window, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoDisturbActivity_ViewBinding(final NoDisturbActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.startText = Utils.findRequiredViewAsType(source, R.id.start_time_value, "field 'startText'", TextView.class);
    target.endText = Utils.findRequiredViewAsType(source, R.id.end_time_value, "field 'endText'", TextView.class);
    // The cast checks for the app's MySwitchButton type; a plain switch under this id fails the
    // binding.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.my_switchbutton, "field 'switchButton'", MySwitchButton.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    // All three listeners call one handler, which must branch on the id of the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onViewClicked'");
    viewStartTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onViewClicked'");
    viewEndTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDisturbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.startText = null;
    target.endText = null;
    target.switchButton = null;
    target.timeLayout = null;

    // Removing the listeners drops their captured activity reference held by the views.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewStartTimeLayout.setOnClickListener(null);
    viewStartTimeLayout = null;
    viewEndTimeLayout.setOnClickListener(null);
    viewEndTimeLayout = null;
  }
}

/*
 * Connects MyIsFollowActivity's qrcodeimg field to its view and routes taps on rl_back and
 * follow_btn, through debouncing listeners, to onViewClicked. unbind clears the field and both
 * listeners and throws if it is called a second time.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class MyIsFollowActivity_ViewBinding implements Unbinder {
  private MyIsFollowActivity target;

  private View viewFollowBtn;

  private View viewRlBack;

  @UiThread
  public MyIsFollowActivity_ViewBinding(MyIsFollowActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIsFollowActivity_ViewBinding(final MyIsFollowActivity target, View source) {
    this.target = target;

    View view;
    target.qrcodeimg = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcodeimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_btn, "method 'onViewClicked'");
    viewFollowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Target is cleared before the views, so a repeated call fails fast. The listeners are removed
   * because each one holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyIsFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcodeimg = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewFollowBtn.setOnClickListener(null);
    viewFollowBtn = null;
  }
}

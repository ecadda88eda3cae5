/*
 * Connects WxFollowActivity's switch and follow layout fields to its layout and routes ll_follow
 * and rl_back clicks to onViewClicked through debouncing listeners. unbind clears both fields and
 * both listeners and throws if called twice.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.MySwitchButton;

public class WxFollowActivity_ViewBinding implements Unbinder {
  private WxFollowActivity target;

  private View followView;

  private View rlBackView;

  @UiThread
  public WxFollowActivity_ViewBinding(WxFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxFollowActivity_ViewBinding(final WxFollowActivity target, View source) {
    this.target = target;

    View view;
    // The switch is only found and cast; its change listener is set by the activity itself.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.my_switchbutton, "field 'switchButton'", MySwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'follow' and method 'onViewClicked'");
    target.follow = Utils.castView(view, R.id.ll_follow, "field 'follow'", RelativeLayout.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back has no field; its view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    WxFollowActivity target = this.target;
    // target becomes null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.follow = null;

    followView.setOnClickListener(null);
    followView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}

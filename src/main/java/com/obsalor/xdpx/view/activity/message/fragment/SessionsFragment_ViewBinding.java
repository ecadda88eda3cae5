package com.obsalor.xdpx.view.activity.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.custom.ScrollViewPager;

/**
 * Binds the older message tab's toolbar, two-page switcher and follow button; the three clickable
 * views go to target.onClick.
 */
public class SessionsFragment_ViewBinding implements Unbinder {
  private SessionsFragment target;

  private View tvMyFriendView;

  private View rlAddView;

  private View followBtnView;

  @UiThread
  public SessionsFragment_ViewBinding(final SessionsFragment target, View source) {
    this.target = target;

    View view;
    target.tvNotificationPermission = Utils.findRequiredViewAsType(source, R.id.notification_permission, "field 'tvNotificationPermission'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_friend, "field 'tvMyFriend' and method 'onClick'");
    target.tvMyFriend = Utils.castView(view, R.id.tv_my_friend, "field 'tvMyFriend'", ImageView.class);
    tvMyFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRequestTip = Utils.findRequiredViewAsType(source, R.id.tv_request_tip, "field 'tvRequestTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMessageRadioGroup = Utils.findRequiredViewAsType(source, R.id.segment_text, "field 'mMessageRadioGroup'", RadioGroup.class);
    // Cast to ScrollViewPager, so the layout must declare that class or a subclass under this id,
    // or the cast throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.messageviewpager, "field 'mViewPager'", ScrollViewPager.class);
    target.radiobtnamintoright = Utils.findRequiredViewAsType(source, R.id.radiobtn_anmintoright, "field 'radiobtnamintoright'", ImageView.class);
    target.radiobtnamintoleft = Utils.findRequiredViewAsType(source, R.id.radiobtn_anmintoleft, "field 'radiobtnamintoleft'", ImageView.class);
    target.btnone = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnone'", RadioButton.class);
    target.btnteo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnteo'", RadioButton.class);
    target.systemnum = Utils.findRequiredViewAsType(source, R.id.tv_system_tip, "field 'systemnum'", TextView.class);
    target.messagenum = Utils.findRequiredViewAsType(source, R.id.sys_message_tip, "field 'messagenum'", TextView.class);
    target.friendlayout = Utils.findRequiredViewAsType(source, R.id.my_friend_layout, "field 'friendlayout'", RelativeLayout.class);
    target.followlayout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'followlayout'", RelativeLayout.class);
    // This view has no target field. Only this binding keeps a reference to it, so the listener
    // can be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.follow_btn, "method 'onClick'");
    followBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionsFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotificationPermission = null;
    target.rlToolbar = null;
    target.tvMyFriend = null;
    target.tvRequestTip = null;
    target.rlAdd = null;
    target.mMessageRadioGroup = null;
    target.mViewPager = null;
    target.radiobtnamintoright = null;
    target.radiobtnamintoleft = null;
    target.btnone = null;
    target.btnteo = null;
    target.systemnum = null;
    target.messagenum = null;
    target.friendlayout = null;
    target.followlayout = null;

    // The anonymous listeners hold the target itself. If they were left set, a click could call
    // onClick after the view fields had been nulled.
    tvMyFriendView.setOnClickListener(null);
    tvMyFriendView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    followBtnView.setOnClickListener(null);
    followBtnView = null;
  }
}

/*
 * Connects BaseMainfragment's layout to its fields by view id, checking each view's type, and
 * wires the five tab containers (home, message, business circle, auto dealer, my) so that clicks
 * reach target.onViewClicked. The constructor does all the binding in one pass. The five clickable
 * views are kept so that unbind can detach their listeners after clearing the target's fields. An
 * instance can be unbound only once.
 */
package com.obsalor.xdpx.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.custom.ScrollViewPager;

public class BaseMainfragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the flag that tells whether unbind has already run.
   */
  private BaseMainfragment target;

  /**
   * Kept only so unbind can remove the listeners set on them; no target field is read for this.
   */
  private View homeClickView;
  private View messageClickView;
  private View businessCircleClickView;
  private View autoDealerClickView;
  private View myClickView;

  @UiThread
  public BaseMainfragment_ViewBinding(final BaseMainfragment target, View source) {
    this.target = target;

    View view;
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    // The description string names both the field and the click method, so a missing view produces
    // an error that points at both.
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    homeClickView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageTip = Utils.findRequiredViewAsType(source, R.id.tv_message_tip, "field 'tvMessageTip'", TextView.class);
    target.ivMessageTip = Utils.findRequiredViewAsType(source, R.id.iv_message_tip1, "field 'ivMessageTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivBusinessCircle = Utils.findRequiredViewAsType(source, R.id.iv_business_circle, "field 'ivBusinessCircle'", ImageView.class);
    target.tvBusinessCircle = Utils.findRequiredViewAsType(source, R.id.tv_business_circle, "field 'tvBusinessCircle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_business_circle, "field 'rlBusinessCircle' and method 'onViewClicked'");
    target.rlBusinessCircle = Utils.castView(view, R.id.rl_business_circle, "field 'rlBusinessCircle'", RelativeLayout.class);
    businessCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivAutoDealer = Utils.findRequiredViewAsType(source, R.id.iv_auto_dealer, "field 'ivAutoDealer'", ImageView.class);
    target.tvAutoDealer = Utils.findRequiredViewAsType(source, R.id.tv_auto_dealer, "field 'tvAutoDealer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auto_dealer, "field 'rlAutoDealer' and method 'onViewClicked'");
    target.rlAutoDealer = Utils.castView(view, R.id.rl_auto_dealer, "field 'rlAutoDealer'", RelativeLayout.class);
    autoDealerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my, "field 'rlMy' and method 'onViewClicked'");
    target.rlMy = Utils.castView(view, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
    myClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
    target.ivFxp = Utils.findRequiredViewAsType(source, R.id.iv_fxp, "field 'ivFxp'", ImageView.class);
    // The view must be a ScrollViewPager; if the layout declares another type, binding fails here
    // rather than at first use.
    target.mainviewpager = Utils.findRequiredViewAsType(source, R.id.mainviewpager, "field 'mainviewpager'", ScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMainfragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHome = null;
    target.rlHome = null;
    target.ivMessage = null;
    target.tvMessage = null;
    target.tvMessageTip = null;
    target.ivMessageTip = null;
    target.rlMessage = null;
    target.ivBusinessCircle = null;
    target.tvBusinessCircle = null;
    target.rlBusinessCircle = null;
    target.ivAutoDealer = null;
    target.tvAutoDealer = null;
    target.rlAutoDealer = null;
    target.ivMy = null;
    target.tvMy = null;
    target.rlMy = null;
    target.mainLl = null;
    target.ivFxp = null;
    target.mainviewpager = null;

    // Listeners are cleared as well as fields, because each anonymous listener holds the fragment
    // through the final target reference.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    businessCircleClickView.setOnClickListener(null);
    businessCircleClickView = null;
    autoDealerClickView.setOnClickListener(null);
    autoDealerClickView = null;
    myClickView.setOnClickListener(null);
    myClickView = null;
  }
}

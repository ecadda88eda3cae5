/*
 * Binds a SettingActivity's layout to its fields and click handler and undoes that binding later,
 * following ButterKnife's Unbinder contract. The constructor looks up five display views and
 * stores them in the activity's fields. It then attaches debouncing click listeners to fourteen
 * clickable views, all forwarding to the activity's single onViewClicked method, and keeps its own
 * reference to each of those views. unbind uses those references to detach the listeners and null
 * every field, and it can run only once per instance.
 */
package com.obsalor.xdpx.view.activity.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private SettingActivity target;

  /**
   * Each of the fourteen View fields below holds one clickable view so that unbind can remove the
   * listener attached to it; the activity itself gets no field for these views.
   */
  private View ivLeftView;

  private View llAccountSecurityView;

  private View llHelpCenterView;

  private View llMyPromotionView;

  private View llSuggestView;

  private View llWxfollowView;

  private View llDisturbView;

  private View llBlackListView;

  private View llAboutUsView;

  private View llClearCacheView;

  private View llStarUsView;

  private View tvLogoutView;

  private View llSwitchaccountView;

  private View llPrivacyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every lookup scans the whole window; the
    // activity's content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // and the quoted description names the field in the message; a view of the wrong class makes
    // the cast fail instead.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtCache = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'txtCache'", TextView.class);
    // notice is bound as a plain View with no cast, so any view type with that id is accepted.
    target.notice = Utils.findRequiredView(source, R.id.notice, "field 'notice'");
    target.followtxt = Utils.findRequiredViewAsType(source, R.id.follow_txt, "field 'followtxt'", TextView.class);
    target.disturb_txt = Utils.findRequiredViewAsType(source, R.id.disturb_txt, "field 'disturb_txt'", TextView.class);
    // From here on, each required view is only given a click listener, and the shared local view
    // variable is reused for each of them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // a second tap on any bound view is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method, so the activity must tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accountSecurity, "method 'onViewClicked'");
    llAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helpCenter, "method 'onViewClicked'");
    llHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myPromotion, "method 'onViewClicked'");
    llMyPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suggest, "method 'onViewClicked'");
    llSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxfollow, "method 'onViewClicked'");
    llWxfollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_disturb, "method 'onViewClicked'");
    llDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blackList, "method 'onViewClicked'");
    llBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutUs, "method 'onViewClicked'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearCache, "method 'onViewClicked'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_starUs, "method 'onViewClicked'");
    llStarUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switchaccount, "method 'onViewClicked'");
    llSwitchaccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onViewClicked'");
    llPrivacyView = view;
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
    // Copies the reference to a local first so the field can be cleared before the views are
    // released.
    SettingActivity target = this.target;
    // A second unbind call on the same instance fails here rather than dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer refers to the views found in the
    // constructor.
    target.tvTitle = null;
    target.txtCache = null;
    target.notice = null;
    target.followtxt = null;
    target.disturb_txt = null;

    // Removes each listener before dropping the reference, because each listener holds the
    // activity and a view that outlives it would otherwise keep it reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llAccountSecurityView.setOnClickListener(null);
    llAccountSecurityView = null;
    llHelpCenterView.setOnClickListener(null);
    llHelpCenterView = null;
    llMyPromotionView.setOnClickListener(null);
    llMyPromotionView = null;
    llSuggestView.setOnClickListener(null);
    llSuggestView = null;
    llWxfollowView.setOnClickListener(null);
    llWxfollowView = null;
    llDisturbView.setOnClickListener(null);
    llDisturbView = null;
    llBlackListView.setOnClickListener(null);
    llBlackListView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llStarUsView.setOnClickListener(null);
    llStarUsView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    llSwitchaccountView.setOnClickListener(null);
    llSwitchaccountView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
  }
}

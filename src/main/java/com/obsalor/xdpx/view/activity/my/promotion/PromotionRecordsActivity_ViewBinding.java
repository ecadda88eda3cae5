/*
 * Binds PromotionRecordsActivity's tab layout and pager fields and forwards back-button taps to
 * its onClick; unbind undoes both. The back button has no activity field, so its view is kept only
 * here, for removing the listener.
 */
package com.obsalor.xdpx.view.activity.my.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class PromotionRecordsActivity_ViewBinding implements Unbinder {
  private PromotionRecordsActivity target;

  private View viewIvBack;

  @UiThread
  public PromotionRecordsActivity_ViewBinding(PromotionRecordsActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionRecordsActivity_ViewBinding(final PromotionRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Only the click method is bound for this id, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionRecordsActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the captured activity reference.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

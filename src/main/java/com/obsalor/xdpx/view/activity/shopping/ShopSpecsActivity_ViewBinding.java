/*
 * Binds ShopSpecsActivity's pager, radio group and two marker views from its layout, and routes
 * iv_left clicks through a debouncing listener to onViewClicked. unbind clears those fields and
 * detaches the listener, and it can run only once.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.custom.ScrollViewPager;

public class ShopSpecsActivity_ViewBinding implements Unbinder {
  private ShopSpecsActivity target;

  /**
   * Kept only so unbind can remove the listener, since the activity has no field for iv_left.
   */
  private View viewIvLeft;

  @UiThread
  public ShopSpecsActivity_ViewBinding(ShopSpecsActivity target) {
    // Uses the decor view as the root, so any id in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSpecsActivity_ViewBinding(final ShopSpecsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a ScrollViewPager, fails here before initView uses the
    // field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScrollViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.left_viewb = Utils.findRequiredView(source, R.id.left_viewb, "field 'left_viewb'");
    target.right_viewb = Utils.findRequiredView(source, R.id.right_viewb, "field 'right_viewb'");
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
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
    ShopSpecsActivity target = this.target;
    // The target is nulled on the first call, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.radioGroup = null;
    target.left_viewb = null;
    target.right_viewb = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}

/*
 * Connects an OrderListActivity to its layout. The constructor looks up eleven views by id and
 * stores them in the activity's fields, then routes clicks on the iv_left and iv_right views to
 * the activity's onViewClicked. unbind undoes this by nulling those fields and removing both
 * listeners. It may run only once per binding, since a second call throws IllegalStateException.
 */
package com.obsalor.xdpx.view.activity.order;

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

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that the bindings were
   * already cleared.
   */
  private OrderListActivity target;

  /**
   * Held because the activity keeps no field for the iv_left view, so this is the only reference
   * unbind has for removing its click listener.
   */
  private View viewIvLeft;

  private View viewIvRight;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the content view must already be set.
   */
  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the member in that error.
    target.ivRbLeft = Utils.findRequiredViewAsType(source, R.id.iv_rb_left, "field 'ivRbLeft'", ImageView.class);
    target.ivRbRight = Utils.findRequiredViewAsType(source, R.id.iv_rb_right, "field 'ivRbRight'", ImageView.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScrollViewPager.class);
    target.lefttip = Utils.findRequiredViewAsType(source, R.id.sys_message_tip, "field 'lefttip'", TextView.class);
    target.righttip = Utils.findRequiredViewAsType(source, R.id.tv_system_tip, "field 'righttip'", TextView.class);
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tvPersonTitle, "field 'tvPersonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    // Both listeners call the same handler, so onViewClicked must tell the two buttons apart by
    // the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewIvRight = view;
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
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any second call hits the check above.
    this.target = null;

    target.ivRbLeft = null;
    target.ivRbRight = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.radioGroup = null;
    target.topLayout = null;
    target.tvTitle = null;
    target.viewPager = null;
    target.lefttip = null;
    target.righttip = null;
    target.tvPersonTitle = null;

    // The listeners hold the activity, so they are detached before the references are dropped.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}

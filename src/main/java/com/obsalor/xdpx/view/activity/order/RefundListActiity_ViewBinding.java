/*
 * Connects RefundListActiity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field, and wires the back and search icons to onViewClicked
 * through debouncing click listeners. unbind reverses all of this.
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

public class RefundListActiity_ViewBinding implements Unbinder {
  private RefundListActiity target;

  /**
   * Kept so that unbind can remove the click listeners it attached.
   */
  private View viewIvLeft;
  private View viewIvRight;

  /**
   * Looks views up in the window's decor view, so the activity's content view must already be set;
   * otherwise the required-view lookups throw.
   */
  @UiThread
  public RefundListActiity_ViewBinding(RefundListActiity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundListActiity_ViewBinding(final RefundListActiity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name appears in that error.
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
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    // The debouncing listener stops rapid repeated taps from calling onViewClicked several times
    // in quick succession.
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
    RefundListActiity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the old layout.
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

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}

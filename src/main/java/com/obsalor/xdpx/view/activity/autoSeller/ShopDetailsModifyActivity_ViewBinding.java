/*
 * Finds the shop-details editing screen's title and three input fields in a view tree and stores
 * them on the activity. It also sends clicks on two further views to the activity's onViewClicked.
 * The constructor must run before the activity reads those fields. unbind undoes all of it and
 * fails if it is called a second time.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Butter Knife binding for ShopDetailsModifyActivity: the title and the three fields; back and
 * save go to onViewClicked.
 */
public class ShopDetailsModifyActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and then uses that null to refuse a second call.
   */
  private ShopDetailsModifyActivity target;

  private View ivLeftView;

  private View tvRightView;

  @UiThread
  public ShopDetailsModifyActivity_ViewBinding(ShopDetailsModifyActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsModifyActivity_ViewBinding(final ShopDetailsModifyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a changed layout
    // fails here at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etActivity = Utils.findRequiredViewAsType(source, R.id.et_activity, "field 'etActivity'", EditText.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // The debouncing listener ignores a further click that arrives before the current one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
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
    ShopDetailsModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etActivity = null;
    target.etIntroduce = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds an
    // anonymous listener that points back at the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}

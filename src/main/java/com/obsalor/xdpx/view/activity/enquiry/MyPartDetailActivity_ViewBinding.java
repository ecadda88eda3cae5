/*
 * Connects MyPartDetailActivity's bound fields and its click handler to views in its layout. The
 * constructor looks up each id in a source view and assigns the result to the activity's field.
 * For the five clickable ids it also installs a listener that forwards to onViewClicked, and it
 * keeps its own reference to each of those views. unbind reverses this: it nulls the activity's
 * fields, removes the listeners and drops its references, and it may run only once.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class MyPartDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there as the marker that bindings are already cleared.
   */
  private MyPartDetailActivity target;

  /**
   * These copies let unbind remove listeners after the activity's fields have been nulled.
   */
  private View viewBackPublic;

  private View viewDetailLay1;

  private View viewDetailLay2;

  private View viewBtEnter;

  private View viewDetailView;

  @UiThread
  public MyPartDetailActivity_ViewBinding(MyPartDetailActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set or the
    // lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPartDetailActivity_ViewBinding(final MyPartDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field when the id is absent or has
    // the wrong type.
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
    target.back_public = view;
    viewBackPublic = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap on bt_enter does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    target.public_rv2 = Utils.findRequiredViewAsType(source, R.id.public_rv2, "field 'public_rv2'", RecyclerView.class);
    target.detail_tv_shop_name = Utils.findRequiredViewAsType(source, R.id.detail_tv_shop_name, "field 'detail_tv_shop_name'", TextView.class);
    target.detail_tv_price = Utils.findRequiredViewAsType(source, R.id.detail_tv_price, "field 'detail_tv_price'", TextView.class);
    target.detail_tv_num = Utils.findRequiredViewAsType(source, R.id.detail_tv_num, "field 'detail_tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_enter, "field 'bt_enter' and method 'onViewClicked'");
    // The raw view keeps the listener, while the field gets it cast to TextView, checked against
    // the id.
    target.bt_enter = Utils.castView(view, R.id.bt_enter, "field 'bt_enter'", TextView.class);
    viewBtEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_lay_2, "field 'detail_lay_2' and method 'onViewClicked'");
    target.detail_lay_2 = view;
    viewDetailLay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_lay_1, "field 'detail_lay_1' and method 'onViewClicked'");
    target.detail_lay_1 = view;
    viewDetailLay1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_view, "field 'detail_view' and method 'onViewClicked'");
    target.detail_view = view;
    viewDetailView = view;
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
    MyPartDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_public = null;
    target.back_public = null;
    target.public_rv = null;
    target.public_rv2 = null;
    target.detail_tv_shop_name = null;
    target.detail_tv_price = null;
    target.detail_tv_num = null;
    target.bt_enter = null;
    target.detail_lay_2 = null;
    target.detail_lay_1 = null;
    target.detail_view = null;

    // Listeners are removed through this object's own references, because the activity's fields
    // were nulled just above.
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewBtEnter.setOnClickListener(null);
    viewBtEnter = null;
    viewDetailLay2.setOnClickListener(null);
    viewDetailLay2 = null;
    viewDetailLay1.setOnClickListener(null);
    viewDetailLay1 = null;
    viewDetailView.setOnClickListener(null);
    viewDetailView = null;
  }
}

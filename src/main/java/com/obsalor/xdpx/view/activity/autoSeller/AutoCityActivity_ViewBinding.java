/*
 * Binds AutoCityActivity's four RecyclerViews and location text to its fields, and sends clicks on
 * the location text, the back area and the refresh control to onViewClicked, finding each view by
 * id under the given root view. The one-argument constructor uses the window's decor view as that
 * root. Each listener is a DebouncingOnClickListener. unbind clears the fields and listeners, and
 * calling it a second time throws IllegalStateException.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class AutoCityActivity_ViewBinding implements Unbinder {
  private AutoCityActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewLocationCityTxt;

  private View viewRlBack;

  private View viewRefreshLocation;

  @UiThread
  public AutoCityActivity_ViewBinding(AutoCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoCityActivity_ViewBinding(final AutoCityActivity target, View source) {
    this.target = target;

    View view;
    target.dialog_city_rv1 = Utils.findRequiredViewAsType(source, R.id.dialog_city_rv1, "field 'dialog_city_rv1'", RecyclerView.class);
    target.dialog_city_rv2 = Utils.findRequiredViewAsType(source, R.id.dialog_city_rv2, "field 'dialog_city_rv2'", RecyclerView.class);
    target.dialog_city_rv3 = Utils.findRequiredViewAsType(source, R.id.dialog_city_rv3, "field 'dialog_city_rv3'", RecyclerView.class);
    target.hotcitylist = Utils.findRequiredViewAsType(source, R.id.hotcity_list, "field 'hotcitylist'", RecyclerView.class);
    // The location text is both a bound field and a click source, so it is looked up once, cast
    // for the field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.location_city_txt, "field 'cityname' and method 'onViewClicked'");
    target.cityname = Utils.castView(view, R.id.location_city_txt, "field 'cityname'", TextView.class);
    viewLocationCityTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_location, "method 'onViewClicked'");
    viewRefreshLocation = view;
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
    AutoCityActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_city_rv1 = null;
    target.dialog_city_rv2 = null;
    target.dialog_city_rv3 = null;
    target.hotcitylist = null;
    target.cityname = null;

    viewLocationCityTxt.setOnClickListener(null);
    viewLocationCityTxt = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRefreshLocation.setOnClickListener(null);
    viewRefreshLocation = null;
  }
}

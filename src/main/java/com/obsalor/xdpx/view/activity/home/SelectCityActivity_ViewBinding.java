/*
 * Connects SelectCityActivity's two lists and its current-city text to their fields, and sends
 * clicks on the current-city, back and refresh-location views to onViewClicked. unbind clears the
 * fields and listeners again.
 */
package com.obsalor.xdpx.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private SelectCityActivity target;

  private View viewLocationCityTxt;

  private View viewRlBack;

  private View viewRefreshLocation;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent from the layout or the view is of another type.
    target.dialog_city_rv1 = Utils.findRequiredViewAsType(source, R.id.province_list, "field 'dialog_city_rv1'", RecyclerView.class);
    target.hotcitylist = Utils.findRequiredViewAsType(source, R.id.hotcity_list, "field 'hotcitylist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.location_city_txt, "field 'cityname' and method 'onViewClicked'");
    target.cityname = Utils.castView(view, R.id.location_city_txt, "field 'cityname'", TextView.class);
    viewLocationCityTxt = view;
    // The debouncing listener drops a click that closely follows one already being handled.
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
    SelectCityActivity target = this.target;
    // A second unbind throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_city_rv1 = null;
    target.hotcitylist = null;
    target.cityname = null;

    // Removing the listeners stops these views from calling back into the released activity.
    viewLocationCityTxt.setOnClickListener(null);
    viewLocationCityTxt = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRefreshLocation.setOnClickListener(null);
    viewRefreshLocation = null;
  }
}

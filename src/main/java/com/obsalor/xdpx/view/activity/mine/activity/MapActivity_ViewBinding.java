/*
 * Connects MapActivity to its layout. The constructor finds each bound view by id in the source
 * view, casts it to the field's type and assigns it. It also routes clicks on my_location,
 * etSearch and iv_back to onViewClicked through DebouncingOnClickListener. unbind reverses all of
 * this and may be called only once.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.obsalor.xdpx.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Click-wired views are kept so that unbind can detach their listeners.
   */
  private View viewMyLocation;

  private View viewEtSearch;

  /**
   * iv_back has no activity field, so this is the only reference to it.
   */
  private View viewIvBack;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set. A
   * missing required id makes the lookup throw, with the field description in the message.
   */
  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.pinView = Utils.findRequiredViewAsType(source, R.id.location_pin, "field 'pinView'", ImageView.class);
    target.pinInfoPanel = Utils.findRequiredView(source, R.id.location_info, "field 'pinInfoPanel'");
    target.pinInfoTextView = Utils.findRequiredViewAsType(source, R.id.marker_address, "field 'pinInfoTextView'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.autonavi_mapView, "field 'mapView'", MapView.class);
    // my_location is both a field and a click target, so it is found as a plain View first and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.my_location, "field 'btnMyLocation' and method 'onViewClicked'");
    target.btnMyLocation = Utils.castView(view, R.id.my_location, "field 'btnMyLocation'", Button.class);
    viewMyLocation = view;
    // Clicks pass through the debouncing listener, which drops repeat clicks arriving in quick
    // succession before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    // Looked up only for its click listener; nothing is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called twice. It clears target first, then nulls all ten bound fields and removes
   * the three click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinView = null;
    target.pinInfoPanel = null;
    target.pinInfoTextView = null;
    target.mapView = null;
    target.btnMyLocation = null;
    target.mRecycler = null;
    target.rl_toolbar = null;
    target.bottomSheet = null;
    target.etSearch = null;
    target.llEdit = null;

    viewMyLocation.setOnClickListener(null);
    viewMyLocation = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

/*
 * Ties a fragment's list, refresh layout, tab labels, title bar, empty view and no-network view to
 * fields on BusinessFragment. Clicks on eight views all go to the fragment's single onViewClicked,
 * which must tell them apart by the view it receives. Only a two-argument constructor exists, so
 * the caller supplies the fragment's root view. unbind must run once; after it, every fragment
 * field set here is null.
 */
package com.obsalor.xdpx.view.activity.enquiry.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds BusinessFragment's views from frag_business and routes the title bar, the four filter
 * tabs and the no-network view to onViewClicked. Every lookup is required: the layout must hold
 * each id with the type used here.
 */
public class BusinessFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private BusinessFragment target;

  /**
   * Each click source is also held here so unbind can detach its listener, including the five that
   * have no matching field on the fragment.
   */
  private View viewTitleLayAll;

  private View viewTitleLayMsg;

  private View viewTitleLaySearch;

  private View viewTopLayout1;

  private View viewTopLayout2;

  private View viewTopLayout3;

  private View viewTopLayout4;

  private View viewNoNetworkLayout;

  /**
   * Takes the root view explicitly; unlike the activity bindings, there is no constructor that
   * reads a window's decor view.
   */
  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view has another type, so a layout
    // change shows up at bind time.
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    target.public_refresh = Utils.findRequiredViewAsType(source, R.id.public_refresh, "field 'public_refresh'", SmartRefreshLayout.class);
    target.frag_business_top_layout = Utils.findRequiredViewAsType(source, R.id.frag_business_top_layout, "field 'frag_business_top_layout'", LinearLayout.class);
    // Fetched as a plain View, so any view type meets this lookup.
    target.frag_business_in_view = Utils.findRequiredView(source, R.id.frag_business_in_view, "field 'frag_business_in_view'");
    // The four tab labels come from the item_tv ids, while their clickable containers come from
    // the top_layout ids bound further down.
    target.toptv1 = Utils.findRequiredViewAsType(source, R.id.item_tv1, "field 'toptv1'", TextView.class);
    target.toptv2 = Utils.findRequiredViewAsType(source, R.id.item_tv2, "field 'toptv2'", TextView.class);
    target.toptv3 = Utils.findRequiredViewAsType(source, R.id.item_tv3, "field 'toptv3'", TextView.class);
    target.toptv4 = Utils.findRequiredViewAsType(source, R.id.item_tv4, "field 'toptv4'", TextView.class);
    target.title_et_search = Utils.findRequiredViewAsType(source, R.id.title_et_search, "field 'title_et_search'", EditText.class);
    // The same view serves as a fragment field and as a click source, so one lookup fills both and
    // the view is stored twice.
    view = Utils.findRequiredView(source, R.id.title_lay_all, "field 'title_lay_all' and method 'onViewClicked'");
    target.title_lay_all = view;
    viewTitleLayAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_lay_msg, "field 'title_lay_msg' and method 'onViewClicked'");
    target.title_lay_msg = view;
    viewTitleLayMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_tv_reset = Utils.findRequiredViewAsType(source, R.id.title_tv_reset, "field 'title_tv_reset'", TextView.class);
    target.title_tv_msg = Utils.findRequiredViewAsType(source, R.id.title_tv_msg, "field 'title_tv_msg'", TextView.class);
    // A plain View with no listener; the fragment only gets the reference.
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    // The field is named noNetwok and the id is no_network_layout; the error text names the field,
    // so a failure mentions noNetwok.
    view = Utils.findRequiredView(source, R.id.no_network_layout, "field 'noNetwok' and method 'onViewClicked'");
    target.noNetwok = view;
    viewNoNetworkLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
    // This view and the four tab containers after it are click-only: the fragment gets no field
    // for them, and only this binding holds them.
    view = Utils.findRequiredView(source, R.id.title_lay_search, "method 'onViewClicked'");
    viewTitleLaySearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_layout1, "method 'onViewClicked'");
    viewTopLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_layout2, "method 'onViewClicked'");
    viewTopLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_layout3, "method 'onViewClicked'");
    viewTopLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_layout4, "method 'onViewClicked'");
    viewTopLayout4 = view;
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
    BusinessFragment target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on references that were
    // already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field set in the constructor, so code running after unbind sees null
    // instead of views from a destroyed view tree.
    target.public_rv = null;
    target.public_refresh = null;
    target.frag_business_top_layout = null;
    target.frag_business_in_view = null;
    target.toptv1 = null;
    target.toptv2 = null;
    target.toptv3 = null;
    target.toptv4 = null;
    target.title_et_search = null;
    target.title_lay_all = null;
    target.title_lay_msg = null;
    target.title_tv_reset = null;
    target.title_tv_msg = null;
    target.no_data = null;
    target.noNetwok = null;
    target.gif = null;

    // Detaching each listener removes the path from the view back to the fragment through the
    // anonymous listener.
    viewTitleLayAll.setOnClickListener(null);
    viewTitleLayAll = null;
    viewTitleLayMsg.setOnClickListener(null);
    viewTitleLayMsg = null;
    viewTitleLaySearch.setOnClickListener(null);
    viewTitleLaySearch = null;
    viewTopLayout1.setOnClickListener(null);
    viewTopLayout1 = null;
    viewTopLayout2.setOnClickListener(null);
    viewTopLayout2 = null;
    viewTopLayout3.setOnClickListener(null);
    viewTopLayout3 = null;
    viewTopLayout4.setOnClickListener(null);
    viewTopLayout4 = null;
    viewNoNetworkLayout.setOnClickListener(null);
    viewNoNetworkLayout = null;
  }
}

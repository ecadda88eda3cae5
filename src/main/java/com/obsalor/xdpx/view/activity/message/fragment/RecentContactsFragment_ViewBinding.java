/*
 * Binds the views of a RecentContactsFragment layout to the fragment's fields and routes clicks on
 * five views to its single onClick method. The constructor looks up each id under the given root
 * view and casts it to the field's type. For each clickable id it also keeps the view in a private
 * field, so unbind can later detach that view's listener. unbind may run only once after
 * construction: it clears the fragment's view fields, then removes every listener this class set.
 */
package com.obsalor.xdpx.view.activity.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class RecentContactsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is how unbind detects a
   * second call.
   */
  private RecentContactsFragment target;

  /**
   * Held only so unbind can remove the click listener from this view; the fragment's own rlSearch
   * field is nulled separately.
   */
  private View rlSearchView;

  private View llCheckInView;

  private View llServiceView;

  private View rlShouQiView;

  private View emptyBg1View;

  @UiThread
  public RecentContactsFragment_ViewBinding(final RecentContactsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source and quotes
    // this description in the message, so a layout without rl_search fails here instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, naming the field in the error.
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending on the main thread, so a double tap calls onClick once. Every listener here forwards
    // the clicked view to the same target.onClick, which uses that view to tell the five apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.message_wyrz = Utils.findRequiredViewAsType(source, R.id.message_wyrz, "field 'message_wyrz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_in, "field 'llCheckIn' and method 'onClick'");
    target.llCheckIn = Utils.castView(view, R.id.ll_check_in, "field 'llCheckIn'", LinearLayout.class);
    llCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onClick'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMessageHead = Utils.findRequiredViewAsType(source, R.id.iv_message_head, "field 'ivMessageHead'", ImageView.class);
    target.tvMessageServiceName = Utils.findRequiredViewAsType(source, R.id.tv_message_service_name, "field 'tvMessageServiceName'", TextView.class);
    target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shouqi, "field 'rlShouQi' and method 'onClick'");
    target.rlShouQi = Utils.castView(view, R.id.rl_shouqi, "field 'rlShouQi'", RelativeLayout.class);
    rlShouQiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Bound with no cast, so emptyBg may be any View type in the layout.
    target.emptyBg = Utils.findRequiredView(source, R.id.emptyBg, "field 'emptyBg'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.message_list_empty_hint, "field 'emptyHint'", TextView.class);
    // emptyBg1 has no field in the fragment and is looked up only to attach a click listener;
    // emptyBg1View is the sole reference unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.emptyBg1, "method 'onClick'");
    emptyBg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentContactsFragment target = this.target;
    // Calling unbind twice throws here because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.message_wyrz = null;
    target.llCheckIn = null;
    target.llService = null;
    target.ivMessageHead = null;
    target.tvMessageServiceName = null;
    target.tvOnlineStatus = null;
    target.tvDateTime = null;
    target.rlShouQi = null;
    target.recyclerView = null;
    target.emptyBg = null;
    target.emptyHint = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // it reachable after unbind; the private fields are then nulled for the same reason.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    llCheckInView.setOnClickListener(null);
    llCheckInView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    rlShouQiView.setOnClickListener(null);
    rlShouQiView = null;
    emptyBg1View.setOnClickListener(null);
    emptyBg1View = null;
  }
}

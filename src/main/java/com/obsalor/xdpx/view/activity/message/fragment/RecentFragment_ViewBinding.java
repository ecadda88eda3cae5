/*
 * Binds the views of a RecentFragment layout to the fragment's fields and sends clicks on nine
 * views to its one onClick method. It covers the same ids and click targets as
 * RecentContactsFragment_ViewBinding, and adds a toolbar, friend and follow areas, a
 * clear-messages button and further text and image views. The constructor resolves each required
 * id under source and casts it to the field's type. For each clickable id it also stores the view
 * in a private field. unbind may run once: it nulls every fragment field it set, then detaches and
 * drops each stored listener view.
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

public class RecentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it to refuse a second call.
   */
  private RecentFragment target;

  /**
   * This field and the eight after it hold each clickable view so unbind can clear its listener;
   * emptyBg1View and followBtnView have no matching fragment field at all.
   */
  private View tvMyFriendView;

  private View rlAddView;

  private View clearMsgBtnView;

  private View rlSearchView;

  private View llCheckInView;

  private View llServiceView;

  private View rlShouQiView;

  private View emptyBg1View;

  private View followBtnView;

  @UiThread
  public RecentFragment_ViewBinding(final RecentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It throws IllegalStateException with
    // this description if the id is missing or the view has the wrong type.
    target.tvNotificationPermission = Utils.findRequiredViewAsType(source, R.id.notification_permission, "field 'tvNotificationPermission'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_friend, "field 'tvMyFriend' and method 'onClick'");
    // Cast to ImageView; castView throws at bind time if the layout's tv_my_friend is any other
    // type.
    target.tvMyFriend = Utils.castView(view, R.id.tv_my_friend, "field 'tvMyFriend'", ImageView.class);
    tvMyFriendView = view;
    // Like every listener here, this debounced one forwards the clicked view to target.onClick. A
    // click arriving while another debounced click is still pending on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRequestTip = Utils.findRequiredViewAsType(source, R.id.tv_request_tip, "field 'tvRequestTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.friendlayout = Utils.findRequiredViewAsType(source, R.id.my_friend_layout, "field 'friendlayout'", RelativeLayout.class);
    target.followlayout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'followlayout'", RelativeLayout.class);
    // The ids tv_message_tip1 and iv_message_tip1 feed messagenum and ivmessagenum here, whereas
    // SessionFragment_ViewBinding binds its messagenum field to sys_message_tip.
    target.messagenum = Utils.findRequiredViewAsType(source, R.id.tv_message_tip1, "field 'messagenum'", TextView.class);
    target.ivmessagenum = Utils.findRequiredViewAsType(source, R.id.iv_message_tip1, "field 'ivmessagenum'", ImageView.class);
    target.messagenum1 = Utils.findRequiredViewAsType(source, R.id.tv_message_tip2, "field 'messagenum1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_msg_btn, "field 'clearallmsg' and method 'onClick'");
    // The fragment field is clearallmsg, while the private listener field below is named after the
    // id clear_msg_btn.
    target.clearallmsg = Utils.castView(view, R.id.clear_msg_btn, "field 'clearallmsg'", ImageView.class);
    clearMsgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topleftlayout = Utils.findRequiredViewAsType(source, R.id.top_left_layout, "field 'topleftlayout'", RelativeLayout.class);
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'toplayout'", RelativeLayout.class);
    // From rl_search down to emptyBg1, the bindings match RecentContactsFragment_ViewBinding id
    // for id, so changes to that part of the layout affect both binders the same way.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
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
    // emptyBg is taken as a plain View with no cast.
    target.emptyBg = Utils.findRequiredView(source, R.id.emptyBg, "field 'emptyBg'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.message_list_empty_hint, "field 'emptyHint'", TextView.class);
    // emptyBg1 and follow_btn are bound only for clicks. The fragment has no field for them, so
    // the private fields here are their only references.
    view = Utils.findRequiredView(source, R.id.emptyBg1, "method 'onClick'");
    emptyBg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_btn, "method 'onClick'");
    followBtnView = view;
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
    RecentFragment target = this.target;
    // Throws on a second call, since the first call nulled this.target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must cover every target assignment made in the constructor, so the fragment keeps
    // no references to the bound views after unbind.
    target.tvNotificationPermission = null;
    target.rlToolbar = null;
    target.tvMyFriend = null;
    target.tvRequestTip = null;
    target.rlAdd = null;
    target.friendlayout = null;
    target.followlayout = null;
    target.messagenum = null;
    target.ivmessagenum = null;
    target.messagenum1 = null;
    target.clearallmsg = null;
    target.topleftlayout = null;
    target.toplayout = null;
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

    // Removing the listeners matters because each one captures the fragment. This covers all nine
    // clickable views, including the two without fragment fields.
    tvMyFriendView.setOnClickListener(null);
    tvMyFriendView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    clearMsgBtnView.setOnClickListener(null);
    clearMsgBtnView = null;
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
    followBtnView.setOnClickListener(null);
    followBtnView = null;
  }
}

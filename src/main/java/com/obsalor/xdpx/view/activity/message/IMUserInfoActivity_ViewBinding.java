/*
 * Wires the views of the user info screen into the activity's fields and sends clicks on six of
 * them to the activity's single onClick method. The two-argument constructor finds each view by id
 * inside a source view and assigns it to the matching field. For each clickable view it also keeps
 * a reference here, so unbind can later remove the listener. unbind may run only once: it nulls
 * the activity's view fields, removes every listener it set and drops its own references.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.obsalor.xdpx.R;

public class IMUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private IMUserInfoActivity target;

  /**
   * These six references exist only so unbind can remove the click listeners; the activity's own
   * fields are nulled separately.
   */
  private View rlBackClickView;
  private View ivHeadClickView;
  private View rlStoreClickView;
  private View btnSendMessageClickView;
  private View btnAddFriendClickView;
  private View rlMoreClickView;

  /**
   * Binds against the window's decor view, so each id is searched across the whole activity
   * layout.
   */
  @UiThread
  public IMUserInfoActivity_ViewBinding(IMUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source, naming the field in the message;
   * castView also checks that the view has the declared class.
   */
  @UiThread
  public IMUserInfoActivity_ViewBinding(final IMUserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'RlBack' and method 'onClick'");
    target.RlBack = Utils.castView(view, R.id.rl_back, "field 'RlBack'", ImageView.class);
    rlBackClickView = view;
    // ButterKnife's debouncing listener ignores a repeated click that arrives before the first one
    // is handled, then passes the clicked view to the activity, whose onClick tells views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call and keep no reference
    // here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etRename = Utils.findRequiredViewAsType(source, R.id.et_rename, "field 'etRename'", EditText.class);
    target.llRename = Utils.findRequiredViewAsType(source, R.id.ll_rename, "field 'llRename'", LinearLayout.class);
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_store, "field 'rlStore' and method 'onClick'");
    target.rlStore = Utils.castView(view, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    rlStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'onClick'");
    target.btnSendMessage = Utils.castView(view, R.id.btn_send_message, "field 'btnSendMessage'", Button.class);
    btnSendMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_friend, "field 'btnAddFriend' and method 'onClick'");
    target.btnAddFriend = Utils.castView(view, R.id.btn_add_friend, "field 'btnAddFriend'", Button.class);
    btnAddFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id rl_more fills the field named morelayout; the description strings use the field name,
    // not the id.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'morelayout' and method 'onClick'");
    target.morelayout = Utils.castView(view, R.id.rl_more, "field 'morelayout'", RelativeLayout.class);
    rlMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authlayout = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'authlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMUserInfoActivity target = this.target;
    // A second unbind call fails here rather than going on to touch the already-nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity.
    this.target = null;

    target.RlBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAccount = null;
    target.etRename = null;
    target.llRename = null;
    target.tvIdentify = null;
    target.tvAddress = null;
    target.rlStore = null;
    target.btnSendMessage = null;
    target.btnAddFriend = null;
    target.morelayout = null;
    target.authlayout = null;

    // Each listener captures the activity, so it is detached from its view before the reference is
    // dropped.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    rlStoreClickView.setOnClickListener(null);
    rlStoreClickView = null;
    btnSendMessageClickView.setOnClickListener(null);
    btnSendMessageClickView = null;
    btnAddFriendClickView.setOnClickListener(null);
    btnAddFriendClickView = null;
    rlMoreClickView.setOnClickListener(null);
    rlMoreClickView = null;
  }
}

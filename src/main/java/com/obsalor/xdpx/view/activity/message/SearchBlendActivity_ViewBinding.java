/*
 * Connects SearchBlendActivity's view fields to views found under a root view and forwards clicks
 * on four of them to the activity's onClick. The constructor looks up each id with Utils lookups
 * that fail when a required view is missing or has the wrong type. The clickable views are also
 * kept in fields so that unbind can detach their listeners after clearing the activity's view
 * fields. unbind may run only once.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SearchBlendActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here to detect a second call.
   */
  private SearchBlendActivity target;

  /**
   * This field and the three below it are held only so that unbind can remove their click
   * listeners.
   */
  private View viewIvDelete;

  private View viewTvCancel;

  private View viewMoreUserlayout;

  private View viewMoreTeamlayout;

  @UiThread
  public SearchBlendActivity_ViewBinding(SearchBlendActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBlendActivity_ViewBinding(final SearchBlendActivity target, View source) {
    this.target = target;

    View view;
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    // A single lookup serves both the field and the click binding; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding use a typed lookup and keep no extra reference.
    target.searchuserlayout = Utils.findRequiredViewAsType(source, R.id.search_userlayout, "field 'searchuserlayout'", LinearLayout.class);
    target.searchteamlayout = Utils.findRequiredViewAsType(source, R.id.search_teamlayout, "field 'searchteamlayout'", LinearLayout.class);
    target.userlist = Utils.findRequiredViewAsType(source, R.id.user_list_view, "field 'userlist'", RecyclerView.class);
    target.teamlist = Utils.findRequiredViewAsType(source, R.id.team_list_view, "field 'teamlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_userlayout, "field 'usermorelayout' and method 'onClick'");
    target.usermorelayout = Utils.castView(view, R.id.more_userlayout, "field 'usermorelayout'", RelativeLayout.class);
    viewMoreUserlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_teamlayout, "field 'teammorelayout' and method 'onClick'");
    target.teammorelayout = Utils.castView(view, R.id.more_teamlayout, "field 'teammorelayout'", RelativeLayout.class);
    viewMoreTeamlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBlendActivity target = this.target;
    // A second unbind throws here instead of failing partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after unbinding.
    target.etKeyword = null;
    target.ivDelete = null;
    target.mCancel = null;
    target.searchuserlayout = null;
    target.searchteamlayout = null;
    target.userlist = null;
    target.teamlist = null;
    target.usermorelayout = null;
    target.teammorelayout = null;

    // Removing the listeners drops the inner listeners' references to the activity.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewMoreUserlayout.setOnClickListener(null);
    viewMoreUserlayout = null;
    viewMoreTeamlayout.setOnClickListener(null);
    viewMoreTeamlayout = null;
  }
}

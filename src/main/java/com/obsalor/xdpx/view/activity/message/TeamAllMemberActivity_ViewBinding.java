/*
 * Connects TeamAllMemberActivity's annotated fields to views found by id under a root view. Clicks
 * on the finish, delete and back views are routed to the activity's onClick through debouncing
 * listeners. The one-argument constructor uses the window's decor view as that root. unbind
 * reverses every field assignment and listener, and can run only once.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class TeamAllMemberActivity_ViewBinding implements Unbinder {
  private TeamAllMemberActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners; the back view has no activity
   * field, so this is its only reference.
   */
  private View viewFinsh;

  private View viewDelete;

  private View viewBack;

  @UiThread
  public TeamAllMemberActivity_ViewBinding(TeamAllMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamAllMemberActivity_ViewBinding(final TeamAllMemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finsh, "field 'finshbtn' and method 'onClick'");
    target.finshbtn = Utils.castView(view, R.id.iv_finsh, "field 'finshbtn'", TextView.class);
    viewFinsh = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.listlayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listlayout'", RelativeLayout.class);
    target.searchlayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchlayout'", RelativeLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.contact_list_view, "field 'listView'", RecyclerView.class);
    target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'rvRecent'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'tvCharacter'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.headlist = Utils.findRequiredViewAsType(source, R.id.head_list_view, "field 'headlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAllMemberActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finshbtn = null;
    target.listlayout = null;
    target.searchlayout = null;
    target.etKeyword = null;
    target.listView = null;
    target.rvRecent = null;
    target.emptyView = null;
    target.ivDelete = null;
    target.tvCharacter = null;
    target.sidebar = null;
    target.headlist = null;

    // Listeners are removed so the views no longer refer to the activity once unbound.
    viewFinsh.setOnClickListener(null);
    viewFinsh = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

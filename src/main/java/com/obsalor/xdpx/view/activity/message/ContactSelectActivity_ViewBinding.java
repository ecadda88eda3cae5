/*
 * Connects ContactSelectActivity to its layout. The constructor looks up each required view in the
 * source tree and stores it in the activity's fields. It routes clicks on three views to the
 * activity's single onClick, which tells them apart by view id. The clickable views are also kept
 * in this object so unbind can detach their listeners. unbind may be called at most once, after
 * which the activity's view fields are null again.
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

public class ContactSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ContactSelectActivity target;

  private View viewIvFinsh;

  private View viewIvDelete;

  private View viewIvBack;

  @UiThread
  public ContactSelectActivity_ViewBinding(ContactSelectActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactSelectActivity_ViewBinding(final ContactSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the layout lacks
    // the id, so a missing view fails here rather than later as a NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_finsh, "field 'finshbtn' and method 'onClick'");
    target.finshbtn = Utils.castView(view, R.id.iv_finsh, "field 'finshbtn'", TextView.class);
    viewIvFinsh = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listlayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listlayout'", RelativeLayout.class);
    target.searchlayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchlayout'", RelativeLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.contact_list_view, "field 'listView'", RecyclerView.class);
    target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'rvRecent'", RecyclerView.class);
    target.headlist = Utils.findRequiredViewAsType(source, R.id.head_list_view, "field 'headlist'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.tvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'tvCharacter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has no field in the activity; only its listener is bound, so the view is kept here
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    ContactSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second unbind call hits the check above and throws.
    this.target = null;

    target.finshbtn = null;
    target.listlayout = null;
    target.searchlayout = null;
    target.etKeyword = null;
    target.listView = null;
    target.rvRecent = null;
    target.headlist = null;
    target.emptyView = null;
    target.sidebar = null;
    target.tvCharacter = null;
    target.ivDelete = null;

    // Listeners are removed so these views no longer hold the anonymous listeners, each of which
    // references the activity.
    viewIvFinsh.setOnClickListener(null);
    viewIvFinsh = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

/*
 * Binds PhoneListActivity's views by id from the layout into its fields. It wires the delete and
 * back icons to the activity's onClick through ButterKnife's debouncing listener, which ignores
 * rapid repeated clicks. unbind clears every bound field and both listeners, and releases the
 * activity.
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

public class PhoneListActivity_ViewBinding implements Unbinder {
  private PhoneListActivity target;

  private View viewIvDelete;

  private View viewIvBack;

  @UiThread
  public PhoneListActivity_ViewBinding(PhoneListActivity target) {
    // Using the window's decor view as the root means views are looked up in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneListActivity_ViewBinding(final PhoneListActivity target, View source) {
    this.target = target;

    View view;
    target.listlayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listlayout'", RelativeLayout.class);
    target.searchlayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchlayout'", RelativeLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.contact_list_view, "field 'listView'", RecyclerView.class);
    target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'rvRecent'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.tvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'tvCharacter'", TextView.class);
    // The delete icon is both a field and a click target; its reference is kept in viewIvDelete so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    PhoneListActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws
    // IllegalStateException instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listlayout = null;
    target.searchlayout = null;
    target.etKeyword = null;
    target.listView = null;
    target.rvRecent = null;
    target.emptyView = null;
    target.sidebar = null;
    target.tvCharacter = null;
    target.ivDelete = null;

    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

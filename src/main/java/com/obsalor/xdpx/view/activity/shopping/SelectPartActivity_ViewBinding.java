/*
 * Connects SelectPartActivity's view fields to the views in its layout and sends back-button
 * clicks to onViewClicked; unbind undoes both. A lookup that finds no view with the given id, or a
 * view of the wrong type, throws with the field or method name in the message.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.SideBar;

public class SelectPartActivity_ViewBinding implements Unbinder {
  private SelectPartActivity target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View viewIvBack;

  @UiThread
  public SelectPartActivity_ViewBinding(SelectPartActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPartActivity_ViewBinding(final SelectPartActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.contact_list_view, "field 'listView'", RecyclerView.class);
    target.itemlistView = Utils.findRequiredViewAsType(source, R.id.contact_list_view2, "field 'itemlistView'", RecyclerView.class);
    target.tvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'tvCharacter'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.searchlayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchlayout'", LinearLayout.class);
    target.searchlistView = Utils.findRequiredViewAsType(source, R.id.search_list_view, "field 'searchlistView'", RecyclerView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores a click that comes too soon after another, so a double tap
    // calls onViewClicked once.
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
    SelectPartActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.itemlistView = null;
    target.tvCharacter = null;
    target.sidebar = null;
    target.searchlayout = null;
    target.searchlistView = null;
    target.etKeyword = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

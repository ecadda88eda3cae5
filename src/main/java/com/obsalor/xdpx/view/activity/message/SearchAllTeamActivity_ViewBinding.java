/*
 * Binds SearchAllTeamActivity's five view fields under a root view, by default the window's decor
 * view, and sends clicks on tv_cancel and iv_delete to onClick through debounced listeners. Both
 * clickable views are also kept in fields so unbind can detach their listeners. unbind nulls the
 * target first and then every bound field, so a second call throws IllegalStateException.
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

public class SearchAllTeamActivity_ViewBinding implements Unbinder {
  private SearchAllTeamActivity target;

  private View viewTvCancel;

  private View viewIvDelete;

  @UiThread
  public SearchAllTeamActivity_ViewBinding(SearchAllTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllTeamActivity_ViewBinding(final SearchAllTeamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    // rvRecent is bound to the id team_list_view; the lookup follows the annotation's id, not the
    // field name.
    target.rvRecent = Utils.findRequiredViewAsType(source, R.id.team_list_view, "field 'rvRecent'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.ivDelete = null;
    target.etKeyword = null;
    target.rvRecent = null;
    target.emptyView = null;

    // Detaching the listeners drops their references to the activity.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}

/*
 * Connects SearchActivity's fields to views found by id, sends taps on the cancel and delete views
 * to its onClick, and reverses both in unbind.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding for SearchActivity: the search box, the result list and its empty page;
 * clicks on cancel and delete go to onClick.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null here means the bindings were already cleared.
   */
  private SearchActivity target;

  /**
   * Same view as the activity's tvCancel field, held here so unbind can still remove its listener
   * after that field is nulled.
   */
  private View tvCancelView;

  private View ivDeleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks views up under the window's decor view, so the content layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description in its message if the layout has no
    // tv_cancel.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The listener captures the final target parameter and keeps calling onClick until unbind
    // removes it; the debouncing base drops a second tap that arrives before the main thread has
    // run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step; a view of the wrong class fails
    // here, when binding happens.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.autoSrl = Utils.findRequiredViewAsType(source, R.id.auto_srl, "field 'autoSrl'", SmartRefreshLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.ivDelete = null;
    target.etKeyword = null;
    target.autoSrl = null;
    target.rvSearchResult = null;
    target.emptyView = null;

    // Removing the listeners stops taps from reaching the activity after unbind.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}

/*
 * Connects SearchMyFriendSendCardActivity's fields and click handlers to views found by id under a
 * root view, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Both clickable views, the delete icon and the cancel text, forward
 * clicks to target.onClick, which tells them apart by view id. unbind clears the fields and
 * listeners and refuses to run a second time.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SearchMyFriendSendCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and its null state is how a repeated unbind is detected.
   */
  private SearchMyFriendSendCardActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View viewIvDelete;

  private View viewTvCancel;

  @UiThread
  public SearchMyFriendSendCardActivity_ViewBinding(SearchMyFriendSendCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMyFriendSendCardActivity_ViewBinding(final SearchMyFriendSendCardActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view makes this lookup throw, with a message naming the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    // A debouncing listener ignores rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.rlEmpty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'rlEmpty_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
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
    SearchMyFriendSendCardActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.etKeyword = null;
    target.rvSearchResult = null;
    target.rlEmpty_view = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}

package com.obsalor.xdpx.view.activity.mine.activity;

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

/**
 * Binds AccountSwitchActivity's views and sends each listed click to onViewClicked. unbind
 * reverses both.
 */
public class AccountSwitchActivity_ViewBinding implements Unbinder {
  private AccountSwitchActivity target;

  private View rlBackView;

  private View ivDeleteView;

  private View cancelView;

  private View finshView;

  @UiThread
  public AccountSwitchActivity_ViewBinding(AccountSwitchActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSwitchActivity_ViewBinding(final AccountSwitchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text only names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.rl_back, "field 'ivBack'", ImageView.class);
    rlBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only and get no click listener.
    target.listView = Utils.findRequiredViewAsType(source, R.id.contact_list_view, "field 'listView'", RecyclerView.class);
    target.etsearch = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etsearch'", EditText.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rename_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.searchlayout = Utils.findRequiredViewAsType(source, R.id.searchlist_layout, "field 'searchlayout'", RelativeLayout.class);
    target.rename = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'rename'", EditText.class);
    target.searchlistview = Utils.findRequiredViewAsType(source, R.id.search_list_view, "field 'searchlistview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_btn, "method 'onViewClicked'");
    finshView = view;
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
    AccountSwitchActivity target = this.target;
    // Bindings can be cleared only once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.listView = null;
    target.etsearch = null;
    target.relativeLayout = null;
    target.searchlayout = null;
    target.rename = null;
    target.searchlistview = null;
    target.ivDelete = null;

    // The clickable views are kept so their listeners can be removed here; otherwise they would
    // still reach the old target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    finshView.setOnClickListener(null);
    finshView = null;
  }
}

/*
 * Butter Knife view binding for SerchMyInfoActivity: finds each required view by ID, casts it into
 * the activity's fields, and sends delete-icon clicks to onViewClicked through a debouncing
 * listener. unbind nulls the fields and detaches that listener; a second call throws.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SerchMyInfoActivity_ViewBinding implements Unbinder {
  private SerchMyInfoActivity target;

  private View viewIvDelete;

  @UiThread
  public SerchMyInfoActivity_ViewBinding(SerchMyInfoActivity target) {
    // Uses the window's decor view as the root to search for the bound IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerchMyInfoActivity_ViewBinding(final SerchMyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // Kept so unbind can remove the click listener from this view later.
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.serchLv = Utils.findRequiredViewAsType(source, R.id.serch_lv, "field 'serchLv'", ListView.class);
    target.serchrlv = Utils.findRequiredViewAsType(source, R.id.serchrlv, "field 'serchrlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerchMyInfoActivity target = this.target;
    // Clearing target first makes any repeat call fail here instead of touching already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.ivDelete = null;
    target.serchLv = null;
    target.serchrlv = null;

    // Detaching the listener drops its reference to the activity held by the anonymous class.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}

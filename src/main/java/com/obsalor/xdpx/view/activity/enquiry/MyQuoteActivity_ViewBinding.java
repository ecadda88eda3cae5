/*
 * Connects MyQuoteActivity's view fields to the layout's views by id, and routes clicks on the
 * back view to onViewClicked. The constructor looks up and assigns every view; unbind clears the
 * fields and removes the click listener so the activity is no longer referenced.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuoteActivity_ViewBinding implements Unbinder {
  private MyQuoteActivity target;

  private View viewBackPublic;

  @UiThread
  public MyQuoteActivity_ViewBinding(MyQuoteActivity target) {
    // Uses the window's decor view as the root to search, so each id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuoteActivity_ViewBinding(final MyQuoteActivity target, View source) {
    this.target = target;

    View view;
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    // The back view is kept as a plain View, so no cast is done. It throws if the id is missing,
    // and the message names the field and the click method.
    view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
    target.back_public = view;
    viewBackPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.public_refresh = Utils.findRequiredViewAsType(source, R.id.public_refresh, "field 'public_refresh'", SmartRefreshLayout.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
    // no_data is also a plain View, so only its presence is required, not its type.
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuoteActivity target = this.target;
    // A second unbind throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_public = null;
    target.back_public = null;
    target.public_refresh = null;
    target.gif = null;
    target.no_data = null;
    target.public_rv = null;

    // Removing the listener drops its reference to the activity together with the field
    // references.
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
  }
}

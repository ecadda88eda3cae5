/*
 * Wires `PartSelectActivity`'s six bound fields to views found by id under a source view. Clicks
 * on `back_public`, `ed_sscx` and `public_right_tv` all go to the activity's `onViewClicked`,
 * which tells them apart by view id. `unbind` clears the fields and removes all three listeners,
 * and may run only once.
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

public class PartSelectActivity_ViewBinding implements Unbinder {
  private PartSelectActivity target;

  private View backPublicView;

  private View edSscxView;

  private View publicRightTvView;

  @UiThread
  public PartSelectActivity_ViewBinding(PartSelectActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartSelectActivity_ViewBinding(final PartSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field and method if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.back_public, "field 'backPublic' and method 'onViewClicked'");
    target.backPublic = Utils.castView(view, R.id.back_public, "field 'backPublic'", ImageView.class);
    // Each clickable view is kept in its own field so `unbind` can remove its listener after the
    // activity fields are cleared.
    backPublicView = view;
    // The debouncing listener collapses rapid repeats, and the activity's own 600 ms check then
    // filters again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and list views are only looked up and cast; they get no listener.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'titlePublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ed_sscx, "field 'edSscx' and method 'onViewClicked'");
    target.edSscx = Utils.castView(view, R.id.ed_sscx, "field 'edSscx'", TextView.class);
    edSscxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    target.public_num = Utils.findRequiredViewAsType(source, R.id.public_num, "field 'public_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'public_right_tv' and method 'onViewClicked'");
    target.public_right_tv = Utils.castView(view, R.id.public_right_tv, "field 'public_right_tv'", TextView.class);
    publicRightTvView = view;
    // All three listeners call the same handler, which branches on the view id.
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
    PartSelectActivity target = this.target;
    // A second `unbind` throws, because `target` is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPublic = null;
    target.titlePublic = null;
    target.edSscx = null;
    target.public_rv = null;
    target.public_num = null;
    target.public_right_tv = null;

    // Removing the three listeners drops their references to the activity.
    backPublicView.setOnClickListener(null);
    backPublicView = null;
    edSscxView.setOnClickListener(null);
    edSscxView = null;
    publicRightTvView.setOnClickListener(null);
    publicRightTvView = null;
  }
}

/*
 * Binds ClipImageActivity's image view and sends clicks on its back and confirm views to
 * onViewClicked, and unbind undoes both.
 */
package com.obsalor.xdpx.view.activity.clipImage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ClipImageActivity_ViewBinding implements Unbinder {
  private ClipImageActivity target;

  private View rlBackClick;

  private View clipOkClick;

  @UiThread
  public ClipImageActivity_ViewBinding(ClipImageActivity target) {
    // Binds against the decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if clip_image is missing or is not an ImageView.
    target.clipImage = Utils.findRequiredViewAsType(source, R.id.clip_image, "field 'clipImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_ok, "method 'onViewClicked'");
    clipOkClick = view;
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
    ClipImageActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on views that were already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipImage = null;

    // Detaching the listeners removes the last references from these views back to the activity.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    clipOkClick.setOnClickListener(null);
    clipOkClick = null;
  }
}

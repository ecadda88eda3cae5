/*
 * Wires ImageDetailActivity's views: head_image is bound to mPhotoView, and clicks on rl_back and
 * more go to target.onClick through debouncing listeners. unbind reverses this by clearing the
 * field and both listeners; a second call throws IllegalStateException because target is already
 * null.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  private ImageDetailActivity target;

  private View viewRlBack;
  private View viewMore;

  @UiThread
  public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
    // Looks up the ids anywhere in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDetailActivity_ViewBinding(final ImageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired helpers throw when an id is absent or the view has the wrong
    // type, so the layout must contain all three ids.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mPhotoView'", TouchImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    viewMore = view;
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
    ImageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}

/*
 * Binds BasicActivity's views. The constructor looks up the title, the back button, the refresh
 * frame and the gif image by id in the given root, which defaults to the decor view, and assigns
 * them to the activity's fields. The back button also gets a debouncing click listener that calls
 * onViewClicked. unbind nulls the four fields and the listener, and it throws if called twice.
 */
package com.obsalor.xdpx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BasicActivity_ViewBinding implements Unbinder {
  private BasicActivity target;

  private View viewBackPublic;

  @UiThread
  public BasicActivity_ViewBinding(BasicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicActivity_ViewBinding(final BasicActivity target, View source) {
    this.target = target;

    View view;
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    // The back view is kept both in the activity field and in viewBackPublic, so unbind can still
    // remove its listener after clearing the field.
    view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
    target.back_public = view;
    viewBackPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.public_refresh = Utils.findRequiredViewAsType(source, R.id.public_refresh, "field 'public_refresh'", PtrFrameLayout.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_public = null;
    target.back_public = null;
    target.public_refresh = null;
    target.gif = null;

    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
  }
}

/*
 * Fills CaptureActivity's preview ImageView field and routes clicks on iv_back to onViewClicked
 * through a debouncing listener. The back view is kept here only so unbind can remove its
 * listener; unbind refuses a second call, then nulls the field and the listener.
 */
package com.obsalor.xdpx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Binds CaptureActivity's preview and its back button; unbind clears both.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View viewIvBack;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Roots the lookups at the decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    CaptureActivity target = this.target;
    // A second call throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

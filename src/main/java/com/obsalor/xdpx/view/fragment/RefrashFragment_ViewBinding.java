/*
 * Looks up the three views that RefrashFragment declares by id and assigns them to its fields,
 * then nulls them on unbind. No click listeners are set.
 */
package com.obsalor.xdpx.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RefrashFragment_ViewBinding implements Unbinder {
  private RefrashFragment target;

  @UiThread
  public RefrashFragment_ViewBinding(RefrashFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.public_refresh, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefrashFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrFrameLayout = null;
    target.public_rv = null;
    target.gif = null;
  }
}

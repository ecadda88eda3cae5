/*
 * Connects PartSelectChildActivity's layout to its fields and click handler. The constructor looks
 * up six views under a root view and stores them on the target, and it routes clicks on the back,
 * title and confirm views to onViewClicked. unbind reverses this and may run only once.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class PartSelectChildActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so that a second unbind fails.
   */
  private PartSelectChildActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners.
   */
  private View backPublicView;

  private View titlePublicView;

  private View publicRightTvView;

  @UiThread
  public PartSelectChildActivity_ViewBinding(PartSelectChildActivity target) {
    // Uses the window's decor view as the root, so the ids must be in the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartSelectChildActivity_ViewBinding(final PartSelectChildActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the string names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.back_public, "field 'backPublic' and method 'onViewClicked'");
    target.backPublic = Utils.castView(view, R.id.back_public, "field 'backPublic'", ImageView.class);
    backPublicView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_public, "field 'titlePublic' and method 'onViewClicked'");
    target.titlePublic = Utils.castView(view, R.id.title_public, "field 'titlePublic'", TextView.class);
    titlePublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast straight to the field type.
    target.public_ed = Utils.findRequiredViewAsType(source, R.id.public_ed, "field 'public_ed'", EditText.class);
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.select_child, "field 'public_rv'", RecyclerView.class);
    target.public_num = Utils.findRequiredViewAsType(source, R.id.public_num, "field 'public_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'public_right_tv' and method 'onViewClicked'");
    target.public_right_tv = Utils.castView(view, R.id.public_right_tv, "field 'public_right_tv'", TextView.class);
    publicRightTvView = view;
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
    PartSelectChildActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPublic = null;
    target.titlePublic = null;
    target.public_ed = null;
    target.public_rv = null;
    target.public_num = null;
    target.public_right_tv = null;

    // Removing the listeners keeps these views from calling into the activity after unbinding.
    backPublicView.setOnClickListener(null);
    backPublicView = null;
    titlePublicView.setOnClickListener(null);
    titlePublicView = null;
    publicRightTvView.setOnClickListener(null);
    publicRightTvView = null;
  }
}

/*
 * Wires ModifyHeadActivity's views to its fields and its click handler using ButterKnife's lookup
 * helpers. The constructor first assigns the title text and the head image as required fields. It
 * then gives three tappable views a debouncing listener, and each listener passes the tapped view
 * to target.onViewClicked, so one method serves all three. The three tappable views are kept in
 * private fields only so that unbind() can detach their listeners later. unbind() may run just
 * once, and afterwards the activity's bound fields are null.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ModifyHeadActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(). A null here is how unbind()
   * detects a second call.
   */
  private ModifyHeadActivity target;

  private View viewRlBack;

  private View viewTvChoosePhoto;

  private View viewTvTakePhoto;

  @UiThread
  public ModifyHeadActivity_ViewBinding(ModifyHeadActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyHeadActivity_ViewBinding(final ModifyHeadActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw, and the quoted field name
    // appears in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // Only the method is named in the description because this view gets a listener but no field
    // on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_photo, "method 'onViewClicked'");
    viewTvChoosePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onViewClicked'");
    viewTvTakePhoto = view;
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
    // Reads and clears target first, so any later call fails at the guard below.
    ModifyHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivHead = null;

    // Each anonymous listener captures target, so detaching the listeners stops the views from
    // keeping the activity reachable.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvChoosePhoto.setOnClickListener(null);
    viewTvChoosePhoto = null;
    viewTvTakePhoto.setOnClickListener(null);
    viewTvTakePhoto = null;
  }
}

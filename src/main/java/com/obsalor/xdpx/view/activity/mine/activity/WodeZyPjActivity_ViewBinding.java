/*
 * Connects WodeZyPjActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view, assigns the three fields, and gives public_right_tv,
 * public_ed and rl_back debouncing listeners that all call onViewClicked. unbind clears the fields
 * and listeners and may run only once.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class WodeZyPjActivity_ViewBinding implements Unbinder {
  private WodeZyPjActivity target;

  private View publicRightTvView;

  private View publicEdView;

  private View rlBackView;

  @UiThread
  public WodeZyPjActivity_ViewBinding(WodeZyPjActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WodeZyPjActivity_ViewBinding(final WodeZyPjActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'publicRightTv' and method 'onViewClicked'");
    target.publicRightTv = Utils.castView(view, R.id.public_right_tv, "field 'publicRightTv'", TextView.class);
    publicRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_ed, "field 'publicEd' and method 'onViewClicked'");
    target.publicEd = Utils.castView(view, R.id.public_ed, "field 'publicEd'", EditText.class);
    publicEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // zypjlv gets no click listener, so it is only found and cast in one step.
    target.zypjlv = Utils.findRequiredViewAsType(source, R.id.zypjlv, "field 'zypjlv'", RecyclerView.class);
    // rl_back has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    WodeZyPjActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRightTv = null;
    target.publicEd = null;
    target.zypjlv = null;

    // Removing the listeners drops their references to the activity.
    publicRightTvView.setOnClickListener(null);
    publicRightTvView = null;
    publicEdView.setOnClickListener(null);
    publicEdView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}

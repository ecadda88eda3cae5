/*
 * Wires the activity's layout to its fields and click handler. The constructor finds each view by
 * id in the source, which defaults to the window's decor view. It stores the ImageView in headview
 * and gives all three views debouncing listeners that forward to onClick. unbind undoes this once.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class TeamSettingActivity_ViewBinding implements Unbinder {
  private TeamSettingActivity target;

  private View teamHeadView;
  private View rlBackView;
  private View assignmentLayoutView;

  @UiThread
  public TeamSettingActivity_ViewBinding(TeamSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSettingActivity_ViewBinding(final TeamSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.team_head, "field 'headview' and method 'onClick'");
    target.headview = Utils.castView(view, R.id.team_head, "field 'headview'", ImageView.class);
    teamHeadView = view;
    // The debouncing listener ignores further clicks until the main thread runs its reset, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assignment_layout, "method 'onClick'");
    assignmentLayoutView = view;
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
    TeamSettingActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headview = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    teamHeadView.setOnClickListener(null);
    teamHeadView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    assignmentLayoutView.setOnClickListener(null);
    assignmentLayoutView = null;
  }
}

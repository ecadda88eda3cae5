/*
 * Runs the lookups for TeamModifyInfoActivity when it is bound, and the cleanup when it is
 * unbound. Four clickable views are stored in fields of their own (finish, the two clear icons and
 * edit), and back is kept for the same reason, so unbind can detach every listener later. unbind
 * nulls every injected field of the activity and removes all five listeners. It clears the target
 * first, so a repeated call throws instead of dereferencing views a second time.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Finds every annotated view under the root and sends taps on finish, clear-team-name,
 * clear-my-name, edit and back to onClick. A view missing from the layout makes the constructor throw.
 */
public class TeamModifyInfoActivity_ViewBinding implements Unbinder {
  private TeamModifyInfoActivity target;

  private View viewRlFinsh;

  private View viewClearTeamname;

  private View viewClearMyname;

  private View viewRlEdit;

  private View viewRlBack;

  @UiThread
  public TeamModifyInfoActivity_ViewBinding(TeamModifyInfoActivity target) {
    // The decor view is the search root here, so setContentView must already have run, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamModifyInfoActivity_ViewBinding(final TeamModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the field and the click listener. castView then checks the found
    // view's type and reports the field name in its error.
    view = Utils.findRequiredView(source, R.id.rl_finsh, "field 'finsh' and method 'onClick'");
    target.finsh = Utils.castView(view, R.id.rl_finsh, "field 'finsh'", TextView.class);
    viewRlFinsh = view;
    // DebouncingOnClickListener drops a second tap that comes too soon after the first, which
    // guards the result and dialog paths against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which finds and type-checks in one
    // step.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editText'", EditText.class);
    target.teamnamelayout = Utils.findRequiredViewAsType(source, R.id.teamname_layout, "field 'teamnamelayout'", RelativeLayout.class);
    target.edteamname = Utils.findRequiredViewAsType(source, R.id.edit_teamname, "field 'edteamname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_teamname, "field 'clearteamname' and method 'onClick'");
    target.clearteamname = Utils.castView(view, R.id.clear_teamname, "field 'clearteamname'", ImageView.class);
    viewClearTeamname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mynamelayout = Utils.findRequiredViewAsType(source, R.id.myrename_layout, "field 'mynamelayout'", RelativeLayout.class);
    target.edmyname = Utils.findRequiredViewAsType(source, R.id.edit_myname, "field 'edmyname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_myname, "field 'clearmyname' and method 'onClick'");
    target.clearmyname = Utils.castView(view, R.id.clear_myname, "field 'clearmyname'", ImageView.class);
    viewClearMyname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'toplayout'", RelativeLayout.class);
    target.headview = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headview'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'name'", TextView.class);
    target.timeview = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'timeview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'editbtn' and method 'onClick'");
    target.editbtn = Utils.castView(view, R.id.rl_edit, "field 'editbtn'", TextView.class);
    viewRlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    // Back has no field on the activity, so the view is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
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
    TeamModifyInfoActivity target = this.target;
    // Clearing target on the next line makes this check fail on any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity outlive its views without holding them.
    target.title = null;
    target.finsh = null;
    target.editText = null;
    target.teamnamelayout = null;
    target.edteamname = null;
    target.clearteamname = null;
    target.mynamelayout = null;
    target.edmyname = null;
    target.clearmyname = null;
    target.toplayout = null;
    target.headview = null;
    target.name = null;
    target.timeview = null;
    target.editbtn = null;
    target.tishi = null;

    // Each stored clickable view loses its listener, which drops the anonymous class's reference
    // to the activity, and then the stored view itself is released.
    viewRlFinsh.setOnClickListener(null);
    viewRlFinsh = null;
    viewClearTeamname.setOnClickListener(null);
    viewClearTeamname = null;
    viewClearMyname.setOnClickListener(null);
    viewClearMyname = null;
    viewRlEdit.setOnClickListener(null);
    viewRlEdit = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

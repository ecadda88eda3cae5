/*
 * Wires the team info screen's views into the activity's fields and routes clicks on thirteen
 * views to the activity's single onClick method, which must tell them apart by the view it
 * receives. Every lookup throws if its id is missing, so the constructor can only run after the
 * layout is in place. unbind undoes all of it, and after that the activity's bound fields are
 * null.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.MySwitchButton;

public class TeamInfoActivity_ViewBinding implements Unbinder {
  private TeamInfoActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners. Each is the same
   * object assigned to the matching activity field; rl_back and clear_message have no field at
   * all.
   */
  private View viewivrename;

  private View viewivNotice;

  private View viewivhead;

  private View viewivname;

  private View viewoneuserlayout;

  private View viewmanagelayout;

  private View viewNoticelayout;

  private View viewtvcomplain;

  private View viewmyrename;

  private View viewdeletebtn;

  private View viewmoreteamuser;

  private View viewrlback;

  private View viewclearmessage;

  /**
   * Binds against the window's decor view, so any view in the activity's content can be found.
   */
  @UiThread
  public TeamInfoActivity_ViewBinding(TeamInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source, and the quoted field or method text goes
   * into the message. Each cast throws if the view has another type.
   */
  @UiThread
  public TeamInfoActivity_ViewBinding(final TeamInfoActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are only looked up and cast: title, both switch buttons, the
    // team list and teamname_right.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.mswitchbutton1, "field 'switchButton'", MySwitchButton.class);
    target.dingbutton = Utils.findRequiredViewAsType(source, R.id.switchbutton2, "field 'dingbutton'", MySwitchButton.class);
    // One lookup serves both the field and the listener, so target.teamName and viewivrename hold
    // the same view.
    view = Utils.findRequiredView(source, R.id.iv_rename, "field 'teamName' and method 'onClick'");
    target.teamName = Utils.castView(view, R.id.iv_rename, "field 'teamName'", TextView.class);
    viewivrename = view;
    // The debouncing listener drops a second click that arrives before it re-enables, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same steps repeat for each clickable view: find it, cast it into its field, remember it,
    // then attach a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.iv_Notice, "field 'editnotice' and method 'onClick'");
    target.editnotice = Utils.castView(view, R.id.iv_Notice, "field 'editnotice'", TextView.class);
    viewivNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamlist = Utils.findRequiredViewAsType(source, R.id.team_list_view, "field 'teamlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'onehead' and method 'onClick'");
    target.onehead = Utils.castView(view, R.id.iv_head, "field 'onehead'", ImageView.class);
    viewivhead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name, "field 'onename' and method 'onClick'");
    target.onename = Utils.castView(view, R.id.iv_name, "field 'onename'", TextView.class);
    viewivname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneuser_layout, "field 'onelayout' and method 'onClick'");
    target.onelayout = Utils.castView(view, R.id.oneuser_layout, "field 'onelayout'", LinearLayout.class);
    viewoneuserlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_layout, "field 'managelayout' and method 'onClick'");
    target.managelayout = Utils.castView(view, R.id.manage_layout, "field 'managelayout'", RelativeLayout.class);
    viewmanagelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Notice_layout, "field 'noticelayout' and method 'onClick'");
    target.noticelayout = Utils.castView(view, R.id.Notice_layout, "field 'noticelayout'", RelativeLayout.class);
    viewNoticelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complain, "field 'complain' and method 'onClick'");
    target.complain = Utils.castView(view, R.id.tv_complain, "field 'complain'", RelativeLayout.class);
    viewtvcomplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_rename, "field 'myrename' and method 'onClick'");
    target.myrename = Utils.castView(view, R.id.my_rename, "field 'myrename'", TextView.class);
    viewmyrename = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deletebtn' and method 'onClick'");
    target.deletebtn = Utils.castView(view, R.id.delete_btn, "field 'deletebtn'", Button.class);
    viewdeletebtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamname_right = Utils.findRequiredViewAsType(source, R.id.reteamname_right, "field 'teamname_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_team_user, "field 'moreuser_btn' and method 'onClick'");
    target.moreuser_btn = Utils.castView(view, R.id.more_team_user, "field 'moreuser_btn'", TextView.class);
    viewmoreteamuser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back and clear_message get only a listener, because the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewrlback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_message, "method 'onClick'");
    viewclearmessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @CallSuper
  @Override
  public void unbind() {
    TeamInfoActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are nulled.
    target.title = null;
    target.switchButton = null;
    target.dingbutton = null;
    target.teamName = null;
    target.editnotice = null;
    target.teamlist = null;
    target.onehead = null;
    target.onename = null;
    target.onelayout = null;
    target.managelayout = null;
    target.noticelayout = null;
    target.complain = null;
    target.myrename = null;
    target.deletebtn = null;
    target.teamname_right = null;
    target.moreuser_btn = null;

    // Each listener holds the activity through the captured target, so it is removed from its view
    // before the reference is dropped. Otherwise a view that outlives the activity would keep it
    // reachable.
    viewivrename.setOnClickListener(null);
    viewivrename = null;
    viewivNotice.setOnClickListener(null);
    viewivNotice = null;
    viewivhead.setOnClickListener(null);
    viewivhead = null;
    viewivname.setOnClickListener(null);
    viewivname = null;
    viewoneuserlayout.setOnClickListener(null);
    viewoneuserlayout = null;
    viewmanagelayout.setOnClickListener(null);
    viewmanagelayout = null;
    viewNoticelayout.setOnClickListener(null);
    viewNoticelayout = null;
    viewtvcomplain.setOnClickListener(null);
    viewtvcomplain = null;
    viewmyrename.setOnClickListener(null);
    viewmyrename = null;
    viewdeletebtn.setOnClickListener(null);
    viewdeletebtn = null;
    viewmoreteamuser.setOnClickListener(null);
    viewmoreteamuser = null;
    viewrlback.setOnClickListener(null);
    viewrlback = null;
    viewclearmessage.setOnClickListener(null);
    viewclearmessage = null;
  }
}

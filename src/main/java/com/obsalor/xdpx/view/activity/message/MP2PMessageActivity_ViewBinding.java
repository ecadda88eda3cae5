/*
 * Connects MP2PMessageActivity to its layout. The constructor looks up each view by id in source,
 * stores 19 of them in the activity's fields, and attaches a debouncing click listener to 14
 * views. All 14 listeners call the one target.onClick, which must tell the views apart by id. Each
 * clicked view is also kept in its own field here so that unbind can later remove its listener.
 * unbind then clears the 19 activity fields and the 14 listeners, and may run only once.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.custom.CustomLayout;

public class MP2PMessageActivity_ViewBinding implements Unbinder {
  private MP2PMessageActivity target;

  /**
   * One field per clickable view. Where an activity field also exists, both hold the same object;
   * these fields exist only so unbind can reach the listeners.
   */
  private View viewcontentlayout;

  private View viewtvswitch;

  private View viewtvmsgtab;

  private View vieweditremak;

  private View viewfinshbtn;

  private View viewaddbtn;

  private View viewrlmore;

  private View viewrlback;

  private View viewusershopimg;

  private View viewdialoglayout;

  private View viewcallbtn;

  private View viewclearmsgtab;

  private View viewclearbtn;

  private View viewcancelbtn;

  @UiThread
  public MP2PMessageActivity_ViewBinding(MP2PMessageActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MP2PMessageActivity_ViewBinding(final MP2PMessageActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched once by findRequiredView and
    // class-checked by castView, and that same object gets the listener.
    view = Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout' and method 'onClick'");
    target.content_layout = Utils.castView(view, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
    viewcontentlayout = view;
    // Debouncing listeners ignore further clicks, on this or any other debounced view, until the
    // main thread runs the re-enable step posted after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are fetched with findRequiredViewAsType and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.onlinetxt = Utils.findRequiredViewAsType(source, R.id.online_txt, "field 'onlinetxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", RelativeLayout.class);
    viewtvswitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_msgtab, "field 'tv_msgtab' and method 'onClick'");
    target.tv_msgtab = Utils.castView(view, R.id.tv_msgtab, "field 'tv_msgtab'", TextView.class);
    viewtvmsgtab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tablistview must be the app's CustomLayout in the layout, because the lookup checks against
    // that class.
    target.tablistview = Utils.findRequiredViewAsType(source, R.id.tab_list_view, "field 'tablistview'", CustomLayout.class);
    target.tablist_layout = Utils.findRequiredViewAsType(source, R.id.tablist_layout, "field 'tablist_layout'", LinearLayout.class);
    target.edit_tab_layout = Utils.findRequiredViewAsType(source, R.id.edit_tab_layout, "field 'edit_tab_layout'", LinearLayout.class);
    target.evadd = Utils.findRequiredViewAsType(source, R.id.edit_add, "field 'evadd'", EditText.class);
    // edit_remak is an EditText that also has a click listener, so taps on this input field reach
    // onClick too.
    view = Utils.findRequiredView(source, R.id.edit_remak, "field 'evremak' and method 'onClick'");
    target.evremak = Utils.castView(view, R.id.edit_remak, "field 'evremak'", EditText.class);
    vieweditremak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_btn, "field 'tvFinsh' and method 'onClick'");
    target.tvFinsh = Utils.castView(view, R.id.finsh_btn, "field 'tvFinsh'", TextView.class);
    viewfinshbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.add_btn, "field 'tvAdd'", TextView.class);
    viewaddbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    viewrlmore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle is read from the id title, not tv_title as in ComplainActivity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // The field type is ImageView, so the view with id rl_back must be an ImageView in this layout
    // or castView fails.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", ImageView.class);
    viewrlback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_shop_img, "field 'tousershop' and method 'onClick'");
    // The field type is TextView, so the view with id user_shop_img must be a TextView in this
    // layout.
    target.tousershop = Utils.castView(view, R.id.user_shop_img, "field 'tousershop'", TextView.class);
    viewusershopimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_layout, "field 'dialoglayout' and method 'onClick'");
    target.dialoglayout = Utils.castView(view, R.id.dialog_layout, "field 'dialoglayout'", RelativeLayout.class);
    viewdialoglayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'call_btn' and method 'onClick'");
    target.call_btn = Utils.castView(view, R.id.call_btn, "field 'call_btn'", ImageView.class);
    viewcallbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three click targets have no activity field, so onClick is their only link to the
    // activity.
    view = Utils.findRequiredView(source, R.id.clear_msgtab, "method 'onClick'");
    viewclearmsgtab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_btn, "method 'onClick'");
    viewclearbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    viewcancelbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MP2PMessageActivity target = this.target;
    // target is read into a local and then the field is nulled, so any second unbind throws before
    // it touches the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled in the same order they were bound.
    target.content_layout = null;
    target.tvName = null;
    target.onlinetxt = null;
    target.tvSwitch = null;
    target.tablayout = null;
    target.tv_msgtab = null;
    target.tablistview = null;
    target.tablist_layout = null;
    target.edit_tab_layout = null;
    target.evadd = null;
    target.evremak = null;
    target.tvFinsh = null;
    target.tvAdd = null;
    target.rlMore = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.tousershop = null;
    target.dialoglayout = null;
    target.call_btn = null;

    // Listeners come off after the fields are cleared, and each view field is then nulled so the
    // binding holds no views.
    viewcontentlayout.setOnClickListener(null);
    viewcontentlayout = null;
    viewtvswitch.setOnClickListener(null);
    viewtvswitch = null;
    viewtvmsgtab.setOnClickListener(null);
    viewtvmsgtab = null;
    vieweditremak.setOnClickListener(null);
    vieweditremak = null;
    viewfinshbtn.setOnClickListener(null);
    viewfinshbtn = null;
    viewaddbtn.setOnClickListener(null);
    viewaddbtn = null;
    viewrlmore.setOnClickListener(null);
    viewrlmore = null;
    viewrlback.setOnClickListener(null);
    viewrlback = null;
    viewusershopimg.setOnClickListener(null);
    viewusershopimg = null;
    viewdialoglayout.setOnClickListener(null);
    viewdialoglayout = null;
    viewcallbtn.setOnClickListener(null);
    viewcallbtn = null;
    viewclearmsgtab.setOnClickListener(null);
    viewclearmsgtab = null;
    viewclearbtn.setOnClickListener(null);
    viewclearbtn = null;
    viewcancelbtn.setOnClickListener(null);
    viewcancelbtn = null;
  }
}

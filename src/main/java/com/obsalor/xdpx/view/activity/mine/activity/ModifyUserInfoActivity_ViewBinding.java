/*
 * Connects ModifyUserInfoActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's field, and routes clicks on rl_finsh, clear_edit and rl_back to
 * the activity's onClick through debounced listeners. unbind reverses this by clearing the fields
 * and listeners, and it may be called only once.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  private ModifyUserInfoActivity target;

  private View viewRlFinsh;

  private View viewClearEdit;

  private View viewRlBack;

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    // The single-argument form uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // rl_finsh is both a field and a click target, so the view is also kept in viewRlFinsh for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_finsh, "field 'finsh' and method 'onClick'");
    target.finsh = Utils.castView(view, R.id.rl_finsh, "field 'finsh'", TextView.class);
    viewRlFinsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_edit, "field 'clearteamname' and method 'onClick'");
    target.clearteamname = Utils.castView(view, R.id.clear_edit, "field 'clearteamname'", ImageView.class);
    viewClearEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buttomtxt = Utils.findRequiredViewAsType(source, R.id.buttom_txt, "field 'buttomtxt'", TextView.class);
    // rl_back has no field; only the view is kept, so its listener can be removed later.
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
    ModifyUserInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.finsh = null;
    target.editText = null;
    target.clearteamname = null;
    target.buttomtxt = null;

    // Listeners are removed from the saved views so they no longer reference the activity.
    viewRlFinsh.setOnClickListener(null);
    viewRlFinsh = null;
    viewClearEdit.setOnClickListener(null);
    viewClearEdit = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

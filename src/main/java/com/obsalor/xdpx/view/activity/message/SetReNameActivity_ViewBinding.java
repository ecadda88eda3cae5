/*
 * Binds the views of SetReNameActivity's layout to its fields and sends clicks on the submit
 * button, the clear icon and the back area to the activity's single onClick, which tells them
 * apart by view id. The constructor does all lookups and listener wiring, and unbind undoes it
 * once, clearing both the activity fields and the listeners.
 */
package com.obsalor.xdpx.view.activity.message;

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

public class SetReNameActivity_ViewBinding implements Unbinder {
  private SetReNameActivity target;

  private View viewBtnSubmit;

  private View viewClear;

  private View viewRlBack;

  @UiThread
  public SetReNameActivity_ViewBinding(SetReNameActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetReNameActivity_ViewBinding(final SetReNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when btn_submit is not under source, so a layout missing this id
    // fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", TextView.class);
    // The view is also stored here so unbind can still remove its listener after target.submit has
    // been set to null.
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rename = Utils.findRequiredViewAsType(source, R.id.rename, "field 'rename'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back gets a click listener but no field in the activity, so viewRlBack is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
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
    SetReNameActivity target = this.target;
    // A second unbind throws; target is nulled before the fields so that repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.rename = null;
    target.clear = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

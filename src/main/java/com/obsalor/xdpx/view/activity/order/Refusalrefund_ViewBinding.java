/*
 * Assigns Refusalrefund's five fields from required views looked up by id and routes the back,
 * submit and complaint views to its onClick; unbind clears the fields and listeners exactly once.
 */
package com.obsalor.xdpx.view.activity.order;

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

/**
 * Binds Refusalrefund's views; back, the complaint link and submit all call onClick.
 */
public class Refusalrefund_ViewBinding implements Unbinder {
  private Refusalrefund target;

  private View view_iv_back;

  private View view_complain_info;

  private View view_btn_submit;

  @UiThread
  public Refusalrefund_ViewBinding(Refusalrefund target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Refusalrefund_ViewBinding(final Refusalrefund target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click source, so one lookup supplies the cast, the saved
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The id edit_content differs from the field name editText; the description string names the
    // field for failure messages.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editText'", EditText.class);
    // The list is only assigned here and gets no listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    // The submit view is typed as a TextView, so a view of any other type under this id makes the
    // cast throw.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view_btn_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // complain_info has no field, so view_complain_info is the only reference unbind can use to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.complain_info, "method 'onClick'");
    view_complain_info = view;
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
    Refusalrefund target = this.target;
    // Throws when bindings were already cleared, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.editText = null;
    target.recyclerView = null;
    target.btnSubmit = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_complain_info.setOnClickListener(null);
    view_complain_info = null;
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
  }
}

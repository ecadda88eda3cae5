/*
 * Fills ApplyinvolveActivity's three fields from required views looked up by id and routes the
 * back and submit views to its onViewClicked; unbind reverses both once. A missing id makes the
 * constructor throw rather than leave a field null.
 */
package com.obsalor.xdpx.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Binds ApplyinvolveActivity's views; back and submit call onViewClicked.
 */
public class ApplyinvolveActivity_ViewBinding implements Unbinder {
  private ApplyinvolveActivity target;

  private View view_iv_left;

  private View view_btn_submit;

  @UiThread
  public ApplyinvolveActivity_ViewBinding(ApplyinvolveActivity target) {
    // The decor view is the lookup root, so ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyinvolveActivity_ViewBinding(final ApplyinvolveActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // iv_left and btn_submit have no field in the activity; only these saved references let unbind
    // find them again.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view_iv_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked picks its branch by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view_btn_submit = view;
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
    ApplyinvolveActivity target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrderNum = null;
    target.etContent = null;

    // Removing listeners drops the anonymous classes that keep a reference to the activity.
    view_iv_left.setOnClickListener(null);
    view_iv_left = null;
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
  }
}

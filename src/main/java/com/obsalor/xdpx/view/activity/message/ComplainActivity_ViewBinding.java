/*
 * Connects ComplainActivity to its layout. The constructor finds each view by id in source, which
 * is the window's decor view when only the activity is given. It stores four views into the
 * activity's fields and points clicks on the back and submit views at onViewClicked through
 * debouncing listeners. unbind undoes this and may run only once.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View viewRlBack;

  private View viewBtnSubmit;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Uses the decor view as the search root, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // castView checks the view's class, so btn_submit must stay a Button in the layout.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // view still holds the submit button here, since the recyclerView lookup above did not
    // reassign it.
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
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
    ComplainActivity target = this.target;
    // A second call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.recyclerView = null;

    // Removing the listeners drops the views' references to the activity held by the listener
    // closures.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

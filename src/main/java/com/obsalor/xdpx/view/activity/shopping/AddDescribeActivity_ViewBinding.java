/*
 * Connects AddDescribeActivity to its layout. The constructor finds each required view under the
 * source view, casts it into the activity's fields, and sends clicks on the image, submit, delete
 * and back views to onViewClicked through debouncing listeners. The clicked views are kept so
 * unbind can remove their listeners, and unbind also nulls the activity's view fields.
 */
package com.obsalor.xdpx.view.activity.shopping;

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

/**
 * describe
 */

public class AddDescribeActivity_ViewBinding implements Unbinder {
  private AddDescribeActivity target;

  private View addImgClick;
  private View submitBtnClick;
  private View deleteClick;
  private View rlBackClick;

  @UiThread
  public AddDescribeActivity_ViewBinding(AddDescribeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDescribeActivity_ViewBinding(final AddDescribeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view and appears in the
    // exception message if the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.add_img, "field 'add_img' and method 'onViewClicked'");
    target.add_img = Utils.castView(view, R.id.add_img, "field 'add_img'", ImageView.class);
    addImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.descr_ed = Utils.findRequiredViewAsType(source, R.id.descr_ed, "field 'descr_ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    submitBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClick = view;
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
    AddDescribeActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_img = null;
    target.descr_ed = null;
    target.submit_btn = null;
    target.delete = null;

    addImgClick.setOnClickListener(null);
    addImgClick = null;
    submitBtnClick.setOnClickListener(null);
    submitBtnClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}

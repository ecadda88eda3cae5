/*
 * Connects SdrzFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up both RecyclerViews, the submit text and the checkbox image, and routes
 * clicks from submit, checkbox and servers_info to onViewClicked. unbind reverses this, nulling
 * the fields and detaching the listeners, and may be called only once.
 */
package com.obsalor.xdpx.view.activity.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class SdrzFragment_ViewBinding implements Unbinder {
  private SdrzFragment target;

  private View viewFormSubmit;

  private View viewMonthcountBox1;

  private View viewServersInfo;

  @UiThread
  public SdrzFragment_ViewBinding(final SdrzFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the view is missing or
    // of another type.
    target.ppsqsLv = Utils.findRequiredViewAsType(source, R.id.ppsqs_lv, "field 'ppsqsLv'", RecyclerView.class);
    target.ppsqsLv1 = Utils.findRequiredViewAsType(source, R.id.ppsqs_lv_ss, "field 'ppsqsLv1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.form_submit, "field 'formSubmit' and method 'onViewClicked'");
    target.formSubmit = Utils.castView(view, R.id.form_submit, "field 'formSubmit'", TextView.class);
    viewFormSubmit = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthcount_box1, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.monthcount_box1, "field 'checkBox'", ImageView.class);
    viewMonthcountBox1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // servers_info has no field on the fragment, so only the view is kept here for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.servers_info, "method 'onViewClicked'");
    viewServersInfo = view;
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
    SdrzFragment target = this.target;
    // A second unbind throws instead of running on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ppsqsLv = null;
    target.ppsqsLv1 = null;
    target.formSubmit = null;
    target.checkBox = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    viewFormSubmit.setOnClickListener(null);
    viewFormSubmit = null;
    viewMonthcountBox1.setOnClickListener(null);
    viewMonthcountBox1 = null;
    viewServersInfo.setOnClickListener(null);
    viewServersInfo = null;
  }
}

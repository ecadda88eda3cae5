/*
 * Connects RepairRecordActivity's annotated fields and back button to views in its layout, and
 * disconnects them on unbind. The one-argument constructor uses the window's decor view as the
 * search root. The two-argument one looks up each id under source, assigns the field and routes
 * back-button clicks to onViewClicked.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairRecordActivity_ViewBinding implements Unbinder {
  private RepairRecordActivity target;

  private View viewRlBack;

  @UiThread
  public RepairRecordActivity_ViewBinding(RepairRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairRecordActivity_ViewBinding(final RepairRecordActivity target, View source) {
    this.target = target;

    View view;
    target.emtyview = Utils.findRequiredView(source, R.id.empty_view, "field 'emtyview'");
    target.auditRlv = Utils.findRequiredViewAsType(source, R.id.audit_rlv, "field 'auditRlv'", RecyclerView.class);
    target.auditSrl = Utils.findRequiredViewAsType(source, R.id.audit_srl, "field 'auditSrl'", SmartRefreshLayout.class);
    // The back view has no field on the activity, so it is kept here only to detach its listener
    // in unbind.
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
    RepairRecordActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emtyview = null;
    target.auditRlv = null;
    target.auditSrl = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

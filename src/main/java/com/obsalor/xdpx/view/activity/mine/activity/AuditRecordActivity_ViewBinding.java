/*
 * Connects AuditRecordActivity to its layout: the constructor looks up the empty view, list and
 * refresh layout, stores them in the activity's fields, and gives the back button a click listener
 * that forwards to onViewClicked. unbind reverses this and can run only once.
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

public class AuditRecordActivity_ViewBinding implements Unbinder {
  private AuditRecordActivity target;

  private View viewRlBack;

  @UiThread
  public AuditRecordActivity_ViewBinding(AuditRecordActivity target) {
    // Uses the window's decor view as the root, so views are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditRecordActivity_ViewBinding(final AuditRecordActivity target, View source) {
    this.target = target;

    View view;
    target.emtyview = Utils.findRequiredView(source, R.id.empty_view, "field 'emtyview'");
    target.auditRlv = Utils.findRequiredViewAsType(source, R.id.audit_rlv, "field 'auditRlv'", RecyclerView.class);
    target.auditSrl = Utils.findRequiredViewAsType(source, R.id.audit_srl, "field 'auditSrl'", SmartRefreshLayout.class);
    // No field needs this view; it is kept only so unbind can detach its listener.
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
    AuditRecordActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emtyview = null;
    target.auditRlv = null;
    target.auditSrl = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

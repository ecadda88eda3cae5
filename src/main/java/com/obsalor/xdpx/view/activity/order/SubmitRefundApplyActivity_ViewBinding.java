/*
 * Binds SubmitRefundApplyActivity's view fields and click handlers to views found under a root
 * view, and clears them again on unbind. Each of the four clickable views is kept in a field so
 * that unbind can remove its listener. All four forward to the same onViewClicked, which tells
 * them apart by view id.
 */
package com.obsalor.xdpx.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Holds the target until unbind; a null target marks the binding as already cleared.
 */
public class SubmitRefundApplyActivity_ViewBinding implements Unbinder {
  private SubmitRefundApplyActivity target;

  private View viewIvLeft;

  private View viewLlSelectAll;

  private View viewLlRefundReason;

  private View viewBtnSubmit;

  @UiThread
  public SubmitRefundApplyActivity_ViewBinding(SubmitRefundApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitRefundApplyActivity_ViewBinding(final SubmitRefundApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_selectAll, "field 'ivSelectAll'", ImageView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'rvOrderList'", RecyclerView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refundReason, "field 'tvRefundReason'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.rvImageList = Utils.findRequiredViewAsType(source, R.id.rv_imageList, "field 'rvImageList'", RecyclerView.class);
    target.more_reason = Utils.findRequiredViewAsType(source, R.id.more_reason, "field 'more_reason'", LinearLayout.class);
    target.reason_image = Utils.findRequiredViewAsType(source, R.id.reason_image, "field 'reason_image'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after another, so a quick double
    // tap does not run onViewClicked twice, for example submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selectAll, "method 'onViewClicked'");
    viewLlSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refundReason, "method 'onViewClicked'");
    viewLlRefundReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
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
    SubmitRefundApplyActivity target = this.target;
    // A second unbind throws IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity no longer references these views after unbind.
    target.tvTitle = null;
    target.ivSelectAll = null;
    target.rvOrderList = null;
    target.tvRefundReason = null;
    target.tvPrice = null;
    target.etNote = null;
    target.rvImageList = null;
    target.more_reason = null;
    target.reason_image = null;

    // Listeners are removed before the stored views are dropped, so the views stop calling back
    // into the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewLlSelectAll.setOnClickListener(null);
    viewLlSelectAll = null;
    viewLlRefundReason.setOnClickListener(null);
    viewLlRefundReason = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

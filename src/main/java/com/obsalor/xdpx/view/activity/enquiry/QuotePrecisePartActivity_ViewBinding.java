/*
 * Binds QuotePrecisePartActivity's views and click handlers in the same ButterKnife style as the
 * other binder. The constructor resolves each required id in the source tree, casts it into an
 * activity field and attaches debounced listeners to six views. Every listener forwards to
 * target.onViewClicked, which has to branch on the view id. unbind() nulls the fields, detaches
 * those listeners and drops the activity, and throws if it is called twice.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class QuotePrecisePartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses its null state to reject a second call.
   */
  private QuotePrecisePartActivity target;

  /**
   * These six views are kept only so unbind() can remove their listeners; back_public, explain_tv
   * and warranty_layout exist here and nowhere on the activity.
   */
  private View viewPublicRightTv;

  private View viewBtEnter;

  private View viewReserveLayout;

  private View viewBackPublic;

  private View viewExplainTv;

  private View viewWarrantyLayout;

  /**
   * Uses the decor view as the search root, so the activity's content must be inflated before this
   * runs.
   */
  @UiThread
  public QuotePrecisePartActivity_ViewBinding(QuotePrecisePartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotePrecisePartActivity_ViewBinding(final QuotePrecisePartActivity target, View source) {
    this.target = target;

    View view;
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    // public_right_tv is both a field and a click source, so the same found view is cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'public_right_tv' and method 'onViewClicked'");
    target.public_right_tv = Utils.castView(view, R.id.public_right_tv, "field 'public_right_tv'", TextView.class);
    viewPublicRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_enter, "field 'bt_enter' and method 'onViewClicked'");
    target.bt_enter = Utils.castView(view, R.id.bt_enter, "field 'bt_enter'", TextView.class);
    viewBtEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.part_et = Utils.findRequiredViewAsType(source, R.id.part_et, "field 'part_et'", EditText.class);
    target.part_radio = Utils.findRequiredViewAsType(source, R.id.part_radio, "field 'part_radio'", RadioGroup.class);
    target.llDays = Utils.findRequiredViewAsType(source, R.id.ll_days, "field 'llDays'", LinearLayout.class);
    target.etDays = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDays'", EditText.class);
    // The field named remark is bound to the id quote_et_remark, so the field name and the layout
    // id differ here.
    target.remark = Utils.findRequiredViewAsType(source, R.id.quote_et_remark, "field 'remark'", EditText.class);
    target.yuanchangjian_layout = Utils.findRequiredViewAsType(source, R.id.yuanchangjian_layout, "field 'yuanchangjian_layout'", RelativeLayout.class);
    target.brand_layout = Utils.findRequiredViewAsType(source, R.id.brand_layout, "field 'brand_layout'", RelativeLayout.class);
    target.brand_name = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brand_name'", EditText.class);
    // reserve_layout is clickable as a whole; its label is bound separately as reserve_txt just
    // below.
    view = Utils.findRequiredView(source, R.id.reserve_layout, "field 'reserve_layout' and method 'onViewClicked'");
    target.reserve_layout = Utils.castView(view, R.id.reserve_layout, "field 'reserve_layout'", RelativeLayout.class);
    viewReserveLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reserve_txt = Utils.findRequiredViewAsType(source, R.id.reserve_txt, "field 'reserve_txt'", TextView.class);
    // warranty_txt is only a field; clicks go through warranty_layout, which is bound further down
    // without a field.
    target.warranty_txt = Utils.findRequiredViewAsType(source, R.id.warranty_txt, "field 'warranty_txt'", TextView.class);
    target.part_rv1 = Utils.findRequiredViewAsType(source, R.id.part_rv1, "field 'part_rv1'", RecyclerView.class);
    target.part_rv2 = Utils.findRequiredViewAsType(source, R.id.part_rv2, "field 'part_rv2'", RecyclerView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    // From here on only click bindings remain; these views are reachable from the activity only
    // through the id passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    viewBackPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain_tv, "method 'onViewClicked'");
    viewExplainTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warranty_layout, "method 'onViewClicked'");
    viewWarrantyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once on the UI thread; overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuotePrecisePartActivity target = this.target;
    // The null target shows unbind() already ran, so this throws before touching the listener
    // views it nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, any activity code still reading these fields gets null.
    target.title_public = null;
    target.public_right_tv = null;
    target.bt_enter = null;
    target.part_et = null;
    target.part_radio = null;
    target.llDays = null;
    target.etDays = null;
    target.remark = null;
    target.yuanchangjian_layout = null;
    target.brand_layout = null;
    target.brand_name = null;
    target.reserve_layout = null;
    target.reserve_txt = null;
    target.warranty_txt = null;
    target.part_rv1 = null;
    target.part_rv2 = null;
    target.llNote = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewPublicRightTv.setOnClickListener(null);
    viewPublicRightTv = null;
    viewBtEnter.setOnClickListener(null);
    viewBtEnter = null;
    viewReserveLayout.setOnClickListener(null);
    viewReserveLayout = null;
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewExplainTv.setOnClickListener(null);
    viewExplainTv = null;
    viewWarrantyLayout.setOnClickListener(null);
    viewWarrantyLayout = null;
  }
}

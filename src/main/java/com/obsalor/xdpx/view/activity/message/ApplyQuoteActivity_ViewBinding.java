/*
 * Binds `ApplyQuoteActivity` to its layout using ButterKnife's helpers. The constructor finds each
 * annotated view by id under the given root, assigns it to the activity's field and puts a
 * debouncing click listener on six ids, all forwarding to `onViewClicked`. It keeps its own
 * reference to each clickable view so `unbind` can remove those listeners and null the activity's
 * view fields. It can unbind only once.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Set to null by `unbind`, which also serves as the marker that bindings were already cleared.
 */
public class ApplyQuoteActivity_ViewBinding implements Unbinder {
  private ApplyQuoteActivity target;

  /**
   * Clickable views are kept here as well, because `rl_back`, `frag_jingque_tv_add_part`,
   * `explain_tv` and `frag_bt_enter` have no field in the activity.
   */
  private View viewFragJingqueLayBrand0;

  private View viewClearAll;

  private View viewRlBack;

  private View viewFragJingqueTvAddPart;

  private View viewExplainTv;

  private View viewFragBtEnter;

  @UiThread
  public ApplyQuoteActivity_ViewBinding(ApplyQuoteActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyQuoteActivity_ViewBinding(final ApplyQuoteActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws when the id is absent, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.frag_jingque_lay_brand0, "field 'frag_jingque_lay_brand0' and method 'onViewClicked'");
    target.frag_jingque_lay_brand0 = view;
    viewFragJingqueLayBrand0 = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frag_jingque_lay_brand1 = Utils.findRequiredView(source, R.id.frag_jingque_lay_brand1, "field 'frag_jingque_lay_brand1'");
    target.frag_jingque_lay_brand2 = Utils.findRequiredView(source, R.id.frag_jingque_lay_brand2, "field 'frag_jingque_lay_brand2'");
    target.frag_jingque_iv_brand = Utils.findRequiredViewAsType(source, R.id.frag_jingque_iv_brand, "field 'frag_jingque_iv_brand'", ImageView.class);
    target.frag_jingque_tv_brand = Utils.findRequiredViewAsType(source, R.id.frag_jingque_tv_brand, "field 'frag_jingque_tv_brand'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.frag_jingque_rv_part, "field 'mRecycler'", RecyclerView.class);
    target.mPartTraitRecycler = Utils.findRequiredViewAsType(source, R.id.mPartTraitRecycler, "field 'mPartTraitRecycler'", RecyclerView.class);
    target.good_remark = Utils.findRequiredViewAsType(source, R.id.good_remark, "field 'good_remark'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.clear_all, "field 'clear_all' and method 'onViewClicked'");
    // `clear_all` is both a field and a click target, so it is looked up once, type-checked as a
    // `TextView` and reused for the listener.
    target.clear_all = Utils.castView(view, R.id.clear_all, "field 'clear_all'", TextView.class);
    viewClearAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPart = Utils.findRequiredViewAsType(source, R.id.llPart, "field 'llPart'", LinearLayout.class);
    // `rl_back` is bound for its click only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_jingque_tv_add_part, "method 'onViewClicked'");
    viewFragJingqueTvAddPart = view;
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
    view = Utils.findRequiredView(source, R.id.frag_bt_enter, "method 'onViewClicked'");
    viewFragBtEnter = view;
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
    ApplyQuoteActivity target = this.target;
    // A second call to `unbind` fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field in the activity, so it no longer holds the views after unbinding.
    target.frag_jingque_lay_brand0 = null;
    target.frag_jingque_lay_brand1 = null;
    target.frag_jingque_lay_brand2 = null;
    target.frag_jingque_iv_brand = null;
    target.frag_jingque_tv_brand = null;
    target.mRecycler = null;
    target.mPartTraitRecycler = null;
    target.good_remark = null;
    target.mRadioGroup = null;
    target.clear_all = null;
    target.llPart = null;

    // Removes each listener before dropping the reference, so the views no longer hold the
    // activity through the listener objects.
    viewFragJingqueLayBrand0.setOnClickListener(null);
    viewFragJingqueLayBrand0 = null;
    viewClearAll.setOnClickListener(null);
    viewClearAll = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewFragJingqueTvAddPart.setOnClickListener(null);
    viewFragJingqueTvAddPart = null;
    viewExplainTv.setOnClickListener(null);
    viewExplainTv = null;
    viewFragBtEnter.setOnClickListener(null);
    viewFragBtEnter = null;
  }
}

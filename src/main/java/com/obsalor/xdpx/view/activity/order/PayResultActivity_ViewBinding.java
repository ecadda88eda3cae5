/*
 * Connects a PayResultActivity to its layout. The constructor stores seven views in the activity's
 * fields and routes clicks on btnFinish and blak_btn to onViewClicked. unbind nulls those fields
 * and removes both listeners. It may run only once, since a second call throws
 * IllegalStateException.
 */
package com.obsalor.xdpx.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect that the bindings were already cleared.
   */
  private PayResultActivity target;

  private View viewBtnFinish;

  private View viewBlakBtn;

  /**
   * The decor view is the search root, so the ids are looked up across the whole window once the
   * content view is set.
   */
  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tvPayHint, "field 'tvPayHint'", TextView.class);
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tvTimeHint, "field 'tvTimeHint'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPayFailureHint = Utils.findRequiredViewAsType(source, R.id.tvPayFailureHint, "field 'tvPayFailureHint'", TextView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    // btnFinish is found once, then cast to SuperButton for the field, and the same view is given
    // the listener.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", SuperButton.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // blak_btn has no field, so viewBlakBtn is the only reference unbind has for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.blak_btn, "method 'onViewClicked'");
    viewBlakBtn = view;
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
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.tvtitle = null;
    target.tvPayHint = null;
    target.tvTimeHint = null;
    target.tvTime = null;
    target.tvPayFailureHint = null;
    target.ivSuccess = null;
    target.btnFinish = null;

    // Listeners hold the activity, so they are removed before the references are dropped.
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
    viewBlakBtn.setOnClickListener(null);
    viewBlakBtn = null;
  }
}

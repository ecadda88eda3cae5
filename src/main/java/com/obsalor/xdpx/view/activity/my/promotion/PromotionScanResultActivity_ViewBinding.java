/*
 * Binds PromotionScanResultActivity's back icon, result icon, visit texts, message text and action
 * button into its fields, and forwards back-icon taps to onClick. Only the back icon gets a
 * listener here; the activity sets the action button's listener itself. unbind clears the fields
 * and that one listener, and fails if run twice.
 */
package com.obsalor.xdpx.view.activity.my.promotion;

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

public class PromotionScanResultActivity_ViewBinding implements Unbinder {
  private PromotionScanResultActivity target;

  /**
   * Kept so unbind can still remove the listener after target.ivBack is nulled.
   */
  private View viewIvBack;

  @UiThread
  public PromotionScanResultActivity_ViewBinding(PromotionScanResultActivity target) {
    // The decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionScanResultActivity_ViewBinding(final PromotionScanResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view serves both as a field and as a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    target.tvLastVisit = Utils.findRequiredViewAsType(source, R.id.tvLastVisit, "field 'tvLastVisit'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tvVisit, "field 'tvVisit'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.mBtn, "field 'mBtn'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivOk = null;
    target.tvLastVisit = null;
    target.tvVisit = null;
    target.tv_msg = null;
    target.mBtn = null;

    // Dropping the listener releases the captured activity reference.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

/*
 * Connects PromotionAuthenticActivity to its layout. The constructor finds each required view
 * under a source root, casts it into the activity's fields and attaches click forwarding; unbind
 * later reverses that work. Four views route their taps into the activity's single onClick: back,
 * upload, identity selector and address refresh. That method therefore has to tell them apart by
 * view id. Construction must come after the activity's content view is set, and unbind may run
 * only once.
 */
package com.obsalor.xdpx.view.activity.my.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class PromotionAuthenticActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; unbind sets it to null, which also marks the
   * binding as cleared.
   */
  private PromotionAuthenticActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls that field first and still needs
   * this view to remove its listener.
   */
  private View viewIvBack;

  private View viewTvUpload;

  private View viewRlSelectIdentify;

  private View viewIvRefreshAddress;

  @UiThread
  public PromotionAuthenticActivity_ViewBinding(PromotionAuthenticActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionAuthenticActivity_ViewBinding(final PromotionAuthenticActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the id is absent from the layout, so
    // a missing view fails here during construction.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener suppresses rapid repeated taps; the anonymous class captures target,
    // which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    viewTvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_identify, "field 'rlSelectIdentify' and method 'onClick'");
    target.rlSelectIdentify = Utils.castView(view, R.id.rl_select_identify, "field 'rlSelectIdentify'", RelativeLayout.class);
    viewRlSelectIdentify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound without listeners.
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    target.rvFirst = Utils.findRequiredViewAsType(source, R.id.rv_first, "field 'rvFirst'", RecyclerView.class);
    target.rvSecond = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'rvSecond'", RecyclerView.class);
    target.rvThird = Utils.findRequiredViewAsType(source, R.id.rv_third, "field 'rvThird'", RecyclerView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'etDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh_address, "field 'ivRefreshAddress' and method 'onClick'");
    target.ivRefreshAddress = Utils.castView(view, R.id.iv_refresh_address, "field 'ivRefreshAddress'", ImageView.class);
    viewIvRefreshAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionAuthenticActivity target = this.target;
    // A second unbind call fails here instead of running on with null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvUpload = null;
    target.rlSelectIdentify = null;
    target.tvIdentify = null;
    target.rvFirst = null;
    target.rvSecond = null;
    target.rvThird = null;
    target.rlAddress = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.ivRefreshAddress = null;

    // Removing the listeners drops the references from the views to the activity captured in the
    // click callbacks.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvUpload.setOnClickListener(null);
    viewTvUpload = null;
    viewRlSelectIdentify.setOnClickListener(null);
    viewRlSelectIdentify = null;
    viewIvRefreshAddress.setOnClickListener(null);
    viewIvRefreshAddress = null;
  }
}

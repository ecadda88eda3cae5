/*
 * Binds views from a GarageInfoActivity layout to that activity's fields with ButterKnife, and
 * sends clicks on ten of those views to the activity's single onClick method. The constructor
 * looks up each view by id under a source view. It casts a view wherever the target field has a
 * type, and keeps every clickable view in a private field. unbind later uses those fields to
 * detach the listeners and null the activity's fields. unbind may run only once per instance; a
 * second call throws.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class GarageInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private GarageInfoActivity target;

  /**
   * Held only so unbind can remove click listeners. rl_back and ll_headss have no activity field,
   * so these are the only references to them.
   */
  private View fromNameView;
  private View fromClassificationView;
  private View fromDelAddressView;
  private View formPhoneView;
  private View formWXView;
  private View formQQView;
  private View formArea1View;
  private View toSettledView;
  private View rlBackView;
  private View llHeadssView;

  @UiThread
  public GarageInfoActivity_ViewBinding(GarageInfoActivity target) {
    // Searches the whole window from its decor view. The activity's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarageInfoActivity_ViewBinding(final GarageInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is absent or the view has another type; the quoted description
    // goes into that error message.
    target.headview = Utils.findRequiredViewAsType(source, R.id.from_img, "field 'headview'", ImageView.class);
    // For views that are both fields and click sources, the view is fetched once and then cast, so
    // the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.from_name, "field 'tvname' and method 'onClick'");
    target.tvname = Utils.castView(view, R.id.from_name, "field 'tvname'", TextView.class);
    fromNameView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here calls this same method, so branching by source has to rely on
        // p0.
        target.onClick(p0);
      }
    });
    target.tvsf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvsf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.from_classification, "field 'tvclass' and method 'onClick'");
    target.tvclass = Utils.castView(view, R.id.from_classification, "field 'tvclass'", TextView.class);
    fromClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_del_address, "field 'tvaddress' and method 'onClick'");
    target.tvaddress = Utils.castView(view, R.id.from_del_address, "field 'tvaddress'", TextView.class);
    fromDelAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_phone, "field 'tvphone' and method 'onClick'");
    target.tvphone = Utils.castView(view, R.id.form_phone, "field 'tvphone'", TextView.class);
    formPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_WX, "field 'tvWX' and method 'onClick'");
    target.tvWX = Utils.castView(view, R.id.form_WX, "field 'tvWX'", TextView.class);
    formWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_QQ, "field 'tvQQ' and method 'onClick'");
    target.tvQQ = Utils.castView(view, R.id.form_QQ, "field 'tvQQ'", TextView.class);
    formQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; no click handler is attached.
    target.class_layout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'class_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.form_area1, "field 'form_area1' and method 'onClick'");
    target.form_area1 = Utils.castView(view, R.id.form_area1, "field 'form_area1'", TextView.class);
    formArea1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qiehuanshenfen = Utils.findRequiredViewAsType(source, R.id.qiehuanshenfen, "field 'qiehuanshenfen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_settled, "field 'to_settled' and method 'onClick'");
    target.to_settled = Utils.castView(view, R.id.to_settled, "field 'to_settled'", RelativeLayout.class);
    toSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
    target.llAddressDetail = Utils.findRequiredViewAsType(source, R.id.llAddressDetail, "field 'llAddressDetail'", LinearLayout.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_headss, "method 'onClick'");
    llHeadssView = view;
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
    // Copied to a local before the field is cleared, so the activity's fields can still be nulled
    // below.
    GarageInfoActivity target = this.target;
    // A second unbind on the same instance fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds none of these views, and code reading these fields sees
    // null.
    target.headview = null;
    target.tvname = null;
    target.tvsf = null;
    target.tvclass = null;
    target.tvaddress = null;
    target.tvphone = null;
    target.tvWX = null;
    target.tvQQ = null;
    target.class_layout = null;
    target.form_area1 = null;
    target.qiehuanshenfen = null;
    target.to_settled = null;
    target.tvAddressTitle = null;
    target.llAddressDetail = null;

    // Removing each listener drops the anonymous listener that holds target. These fields are
    // non-null because every lookup in the constructor was required.
    fromNameView.setOnClickListener(null);
    fromNameView = null;
    fromClassificationView.setOnClickListener(null);
    fromClassificationView = null;
    fromDelAddressView.setOnClickListener(null);
    fromDelAddressView = null;
    formPhoneView.setOnClickListener(null);
    formPhoneView = null;
    formWXView.setOnClickListener(null);
    formWXView = null;
    formQQView.setOnClickListener(null);
    formQQView = null;
    formArea1View.setOnClickListener(null);
    formArea1View = null;
    toSettledView.setOnClickListener(null);
    toSettledView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llHeadssView.setOnClickListener(null);
    llHeadssView = null;
  }
}

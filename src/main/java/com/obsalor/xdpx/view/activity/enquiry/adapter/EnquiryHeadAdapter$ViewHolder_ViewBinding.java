/*
 * Binds each view field of EnquiryHeadAdapter.ViewHolder to its view in the inflated item layout,
 * and releases those references again on unbind. The constructor looks up all fourteen views by id
 * from the source view and casts each one to the declared widget type. unbind clears the same
 * fields and the stored target, so a binding can be released exactly once.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class EnquiryHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private EnquiryHeadAdapter.ViewHolder target;

  @UiThread
  public EnquiryHeadAdapter$ViewHolder_ViewBinding(EnquiryHeadAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id or the view has another type,
    // findRequiredViewAsType throws, and the quoted field name goes into that error.
    target.business_top1_lay0 = Utils.findRequiredViewAsType(source, R.id.business_top1_lay0, "field 'business_top1_lay0'", LinearLayout.class);
    target.business_top1_lay1 = Utils.findRequiredViewAsType(source, R.id.business_top1_lay1, "field 'business_top1_lay1'", LinearLayout.class);
    target.business_top1_lay2 = Utils.findRequiredViewAsType(source, R.id.business_top1_lay2, "field 'business_top1_lay2'", LinearLayout.class);
    target.business_top1_lay3 = Utils.findRequiredViewAsType(source, R.id.business_top1_lay3, "field 'business_top1_lay3'", LinearLayout.class);
    target.business_top1_lay4 = Utils.findRequiredViewAsType(source, R.id.business_top1_lay4, "field 'business_top1_lay4'", LinearLayout.class);
    target.business_top1_iv1 = Utils.findRequiredViewAsType(source, R.id.business_top1_iv1, "field 'business_top1_iv1'", ImageView.class);
    target.business_top1_iv2 = Utils.findRequiredViewAsType(source, R.id.business_top1_iv2, "field 'business_top1_iv2'", ImageView.class);
    target.business_top1_iv3 = Utils.findRequiredViewAsType(source, R.id.business_top1_iv3, "field 'business_top1_iv3'", ImageView.class);
    target.business_top1_iv4 = Utils.findRequiredViewAsType(source, R.id.business_top1_iv4, "field 'business_top1_iv4'", ImageView.class);
    target.business_top1_tv3 = Utils.findRequiredViewAsType(source, R.id.business_top1_tv3, "field 'business_top1_tv3'", TextView.class);
    target.business_top1_tv4 = Utils.findRequiredViewAsType(source, R.id.business_top1_tv4, "field 'business_top1_tv4'", TextView.class);
    target.zhuying_txt = Utils.findRequiredViewAsType(source, R.id.zhuying_txt, "field 'zhuying_txt'", TextView.class);
    target.business_top2_layout = Utils.findRequiredViewAsType(source, R.id.business_top2_layout, "field 'business_top2_layout'", RelativeLayout.class);
    target.xiugai_txt = Utils.findRequiredViewAsType(source, R.id.xiugai_txt, "field 'xiugai_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryHeadAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes any later unbind call hit the check
    // above.
    this.target = null;

    // Dropping these references means the holder no longer keeps the inflated views reachable
    // through its fields.
    target.business_top1_lay0 = null;
    target.business_top1_lay1 = null;
    target.business_top1_lay2 = null;
    target.business_top1_lay3 = null;
    target.business_top1_lay4 = null;
    target.business_top1_iv1 = null;
    target.business_top1_iv2 = null;
    target.business_top1_iv3 = null;
    target.business_top1_iv4 = null;
    target.business_top1_tv3 = null;
    target.business_top1_tv4 = null;
    target.zhuying_txt = null;
    target.business_top2_layout = null;
    target.xiugai_txt = null;
  }
}

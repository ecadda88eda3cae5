/*
 * Connects a ReadyOrderPartAdapter.ViewHolder to the views of its inflated row. The constructor
 * finds each required view by id in source and stores it in the matching holder field, and unbind
 * releases those references again.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ReadyOrderPartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadyOrderPartAdapter.ViewHolder target;

  @UiThread
  public ReadyOrderPartAdapter$ViewHolder_ViewBinding(ReadyOrderPartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // stated class, and it uses the quoted field description in the message.
    target.partname = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'partname'", TextView.class);
    target.classly = Utils.findRequiredViewAsType(source, R.id.tv_goodsType, "field 'classly'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_singlePrice, "field 'price'", TextView.class);
    target.reducebtn = Utils.findRequiredViewAsType(source, R.id.reduce_btn, "field 'reducebtn'", ImageView.class);
    target.addbtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addbtn'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_goodsCount, "field 'num'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'item'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'checkBox'", CheckBox.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadyOrderPartAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind fails here instead of
    // touching a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partname = null;
    target.classly = null;
    target.price = null;
    target.reducebtn = null;
    target.addbtn = null;
    target.num = null;
    target.item = null;
    target.checkBox = null;
    target.remark = null;
  }
}

/*
 * Looks up the five views of one contact row by resource id and stores them in a
 * PhoneListAdapter.ViewHolder, then nulls them on unbind. The constructor must run first; a second
 * unbind throws.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * The required lookups throw at construction if the row layout lacks an id or has a view of
 * another type.
 */
public class PhoneListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneListAdapter.ViewHolder target;

  @UiThread
  public PhoneListAdapter$ViewHolder_ViewBinding(PhoneListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneListAdapter.ViewHolder target = this.target;
    // The target is nulled before clearing fields, so only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLetter = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.btn = null;
    target.rlItem = null;
  }
}

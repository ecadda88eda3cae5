/*
 * Looks up the three views of a logistics row and stores them in LogisticsAdapter.ViewHolder, and
 * unbind() clears those fields again.
 */
package com.obsalor.xdpx.view.activity.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class LogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsAdapter.ViewHolder target;

  @UiThread
  public LogisticsAdapter$ViewHolder_ViewBinding(LogisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the row and match the given class. Otherwise the lookup throws, with
    // the quoted field name in the message.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'item'", RelativeLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsAdapter.ViewHolder target = this.target;
    // Unbinding works once: a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.item = null;
    target.check = null;
  }
}

/*
 * Connects WalletincomeActivity to its layout by filling its six view fields and routing clicks on
 * the back view to its onViewClicked. The one-argument constructor uses the activity window's
 * decor view as the source to search. unbind clears the fields and the back listener, and a second
 * call throws because the target is already null. The activity then wires the fields up further in
 * its initView, so binding has to be done before initView uses them.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletincomeActivity_ViewBinding implements Unbinder {
  private WalletincomeActivity target;

  private View backPublicView;

  @UiThread
  public WalletincomeActivity_ViewBinding(WalletincomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletincomeActivity_ViewBinding(final WalletincomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong view type. The quoted text names the field in
    // that error.
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.autoSrl = Utils.findRequiredViewAsType(source, R.id.auto_srl, "field 'autoSrl'", SmartRefreshLayout.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
    // Only the back view gets a click listener here, and the list and tab listeners are set by the
    // activity itself.
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    backPublicView = view;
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
    WalletincomeActivity target = this.target;
    // A repeated unbind fails here before it touches state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbLeft = null;
    target.rbRight = null;
    target.radioGroup = null;
    target.autoSrl = null;
    target.rvResult = null;
    target.gif = null;

    // The back view is kept only so that its listener can be removed here.
    backPublicView.setOnClickListener(null);
    backPublicView = null;
  }
}

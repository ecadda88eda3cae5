/*
 * Fills one RelativeLayout field, frag_et_lay0, and hooks two click-only ids, rl_back and
 * play_btn, to onViewClicked through debouncing listeners. The two view references exist only for
 * unbind, which throws on a second call, nulls the field and removes both listeners.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Butter Knife binding for PlayPhoneActivity: the anchor the number dialog drops from, and the
 * back and call buttons, which go to onViewClicked.
 */
public class PlayPhoneActivity_ViewBinding implements Unbinder {
  private PlayPhoneActivity target;

  private View rlBackView;

  private View playBtnView;

  @UiThread
  public PlayPhoneActivity_ViewBinding(PlayPhoneActivity target) {
    // Roots the lookups at the decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayPhoneActivity_ViewBinding(final PlayPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if frag_et_lay0 is missing or is not a RelativeLayout.
    target.frag_et_lay0 = Utils.findRequiredViewAsType(source, R.id.frag_et_lay0, "field 'frag_et_lay0'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clicks reach the same onViewClicked, which has to tell rl_back and play_btn apart by
    // id.
    view = Utils.findRequiredView(source, R.id.play_btn, "method 'onViewClicked'");
    playBtnView = view;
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
    PlayPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frag_et_lay0 = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
  }
}

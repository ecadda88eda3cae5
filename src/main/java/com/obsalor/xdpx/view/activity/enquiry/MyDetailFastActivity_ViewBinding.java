/*
 * Wires the views of an activity's layout into its fields and routes clicks on six of those views
 * to one handler, using Butter Knife's lookup helpers. The constructor finds each required view by
 * id, assigns it to the activity, and attaches a debouncing click listener where needed. Each
 * clickable view is also kept in a private field, so unbind can later remove exactly those
 * listeners. The activity's fields are usable only between construction and unbind, and unbind may
 * run once.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class MyDetailFastActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MyDetailFastActivity target;

  /**
   * This and the five view fields below exist only so unbind can detach the click listeners it
   * attached.
   */
  private View backPublicView;

  private View pointView;

  private View detailLayPublicView;

  private View fastLayVoiceView;

  private View detailLayFinishView;

  private View deleteBtnView;

  @UiThread
  public MyDetailFastActivity_ViewBinding(MyDetailFastActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // activity's content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailFastActivity_ViewBinding(final MyDetailFastActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
    target.back_public = view;
    backPublicView = view;
    // Every clickable view calls the same onViewClicked, so that method must tell the views apart,
    // most likely by id; the debouncing base class drops a second click arriving before the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point, "field 'point' and method 'onViewClicked'");
    target.point = view;
    pointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
    target.detail_tv_title = Utils.findRequiredViewAsType(source, R.id.detail_tv_title, "field 'detail_tv_title'", TextView.class);
    target.detail_tv_finish = Utils.findRequiredViewAsType(source, R.id.detail_tv_finish, "field 'detail_tv_finish'", TextView.class);
    target.detail_tv_remark = Utils.findRequiredViewAsType(source, R.id.detail_tv_remark, "field 'detail_tv_remark'", TextView.class);
    target.detail_tv_time = Utils.findRequiredViewAsType(source, R.id.detail_tv_time, "field 'detail_tv_time'", TextView.class);
    target.detail_tv_num = Utils.findRequiredViewAsType(source, R.id.detail_tv_num, "field 'detail_tv_num'", TextView.class);
    target.detail_iv_logo = Utils.findRequiredViewAsType(source, R.id.detail_iv_logo, "field 'detail_iv_logo'", ImageView.class);
    target.detail_iv_finish = Utils.findRequiredViewAsType(source, R.id.detail_iv_finish, "field 'detail_iv_finish'", ImageView.class);
    target.detail_rv1 = Utils.findRequiredViewAsType(source, R.id.detail_rv1, "field 'detail_rv1'", RecyclerView.class);
    // Kept as a plain View with no type check, so any view type in the layout is accepted here.
    target.detail_lay_head = Utils.findRequiredView(source, R.id.detail_lay_head, "field 'detail_lay_head'");
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail_lay_public, "field 'detail_lay_public' and method 'onViewClicked'");
    target.detail_lay_public = view;
    detailLayPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frag_fast_tv_play = Utils.findRequiredViewAsType(source, R.id.frag_fast_tv_play, "field 'frag_fast_tv_play'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_fast_lay_voice, "field 'frag_fast_lay_voice' and method 'onViewClicked'");
    target.frag_fast_lay_voice = view;
    fastLayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frag_fast_iv_play = Utils.findRequiredViewAsType(source, R.id.frag_fast_iv_play, "field 'frag_fast_iv_play'", ImageView.class);
    target.modify_btn = Utils.findRequiredViewAsType(source, R.id.modify_btn, "field 'modify_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_lay_finish, "field 'detail_lay_finish' and method 'onViewClicked'");
    // Unlike the earlier clickable views, this one is cast and checked as a LinearLayout for the
    // field, while the uncast view is kept for listener removal.
    target.detail_lay_finish = Utils.castView(view, R.id.detail_lay_finish, "field 'detail_lay_finish'", LinearLayout.class);
    detailLayFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id public_right_tv backs the field deletebtn, so error messages name deletebtn,
    // not the id.
    view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'deletebtn' and method 'onViewClicked'");
    target.deletebtn = Utils.castView(view, R.id.public_right_tv, "field 'deletebtn'", TextView.class);
    deleteBtnView = view;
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
    MyDetailFastActivity target = this.target;
    // A second unbind fails here instead of hitting the view fields, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that a failure partway through still leaves the binding
    // marked as used.
    this.target = null;

    // Dropping these references lets the views be collected even if the activity instance outlives
    // its layout.
    target.title_public = null;
    target.back_public = null;
    target.point = null;
    target.ivDone = null;
    target.detail_tv_title = null;
    target.detail_tv_finish = null;
    target.detail_tv_remark = null;
    target.detail_tv_time = null;
    target.detail_tv_num = null;
    target.detail_iv_logo = null;
    target.detail_iv_finish = null;
    target.detail_rv1 = null;
    target.detail_lay_head = null;
    target.public_rv = null;
    target.detail_lay_public = null;
    target.frag_fast_tv_play = null;
    target.frag_fast_lay_voice = null;
    target.frag_fast_iv_play = null;
    target.modify_btn = null;
    target.detail_lay_finish = null;
    target.deletebtn = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // anonymous listener, and only views that had one attached are touched.
    backPublicView.setOnClickListener(null);
    backPublicView = null;
    pointView.setOnClickListener(null);
    pointView = null;
    detailLayPublicView.setOnClickListener(null);
    detailLayPublicView = null;
    fastLayVoiceView.setOnClickListener(null);
    fastLayVoiceView = null;
    detailLayFinishView.setOnClickListener(null);
    detailLayFinishView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}

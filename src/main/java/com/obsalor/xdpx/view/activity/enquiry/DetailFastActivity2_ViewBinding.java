/*
 * Connects DetailFastActivity2 to the views of its layout. Each id is looked up under a root view,
 * type-checked where a class is given, and stored in a field of the activity, while six views get
 * click listeners that all forward to the activity's onViewClicked. The one-argument constructor
 * searches the window's decor view, so it can only find views once the activity's content has been
 * set. unbind reverses the work: it nulls every activity field it filled, then detaches the six
 * listeners through the references kept in this object, and it can run only once per binding.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class DetailFastActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private DetailFastActivity2 target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; detail_iv_camera and
   * bt_enter2 are not stored on the activity, so these fields are the only handles to them.
   */
  private View backPublicView;
  private View btEnterView;
  private View fragFastLayVoiceView;
  private View detailIvMsgView;
  private View detailIvCameraView;
  private View btEnter2View;

  @UiThread
  public DetailFastActivity2_ViewBinding(DetailFastActivity2 target) {
    // The decor view is the top of the window's hierarchy, so ids placed by setContentView are
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailFastActivity2_ViewBinding(final DetailFastActivity2 target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException quoting the description text when no view
    // with this id exists under source, so a layout missing any bound id fails here rather than
    // later with a null field.
    target.point = Utils.findRequiredView(source, R.id.point, "field 'point'");
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
    target.back_public = view;
    backPublicView = view;
    // The debouncing listener ignores further debounced clicks until a post to the main thread
    // re-enables them, so a fast double tap reaches onViewClicked once; every listener passes the
    // tapped view, so onViewClicked must tell the views apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detail_tv_title = Utils.findRequiredViewAsType(source, R.id.detail_tv_title, "field 'detail_tv_title'", TextView.class);
    target.detail_tv_remark = Utils.findRequiredViewAsType(source, R.id.detail_tv_remark, "field 'detail_tv_remark'", TextView.class);
    target.detail_tv_shop_address = Utils.findRequiredViewAsType(source, R.id.detail_tv_shop_address, "field 'detail_tv_shop_address'", TextView.class);
    target.detail_tv_shop_name = Utils.findRequiredViewAsType(source, R.id.detail_tv_shop_name, "field 'detail_tv_shop_name'", TextView.class);
    target.detail_rv_auth = Utils.findRequiredViewAsType(source, R.id.detail_rv_auth, "field 'detail_rv_auth'", RecyclerView.class);
    // The field name ivdone differs from the id iv_done; the description string follows the field
    // name.
    target.ivdone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivdone'", ImageView.class);
    target.detail_tv_time = Utils.findRequiredViewAsType(source, R.id.detail_tv_time, "field 'detail_tv_time'", TextView.class);
    target.detail_tv_num = Utils.findRequiredViewAsType(source, R.id.detail_tv_num, "field 'detail_tv_num'", TextView.class);
    target.detail_iv_logo = Utils.findRequiredViewAsType(source, R.id.detail_iv_logo, "field 'detail_iv_logo'", ImageView.class);
    target.detail_rv1 = Utils.findRequiredViewAsType(source, R.id.detail_rv1, "field 'detail_rv1'", RecyclerView.class);
    target.detail_rv3 = Utils.findRequiredViewAsType(source, R.id.detail_rv3, "field 'detail_rv3'", RecyclerView.class);
    target.dialog_rv_image_select = Utils.findRequiredViewAsType(source, R.id.dialog_rv_image_select, "field 'dialog_rv_image_select'", RecyclerView.class);
    target.frag_fast_tv_play_time = Utils.findRequiredViewAsType(source, R.id.frag_fast_tv_play_time, "field 'frag_fast_tv_play_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_enter, "field 'bt_enter' and method 'onViewClicked'");
    target.bt_enter = view;
    btEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detail_et = Utils.findRequiredViewAsType(source, R.id.detail_et, "field 'detail_et'", EditText.class);
    target.frag_fast_tv_play = Utils.findRequiredViewAsType(source, R.id.frag_fast_tv_play, "field 'frag_fast_tv_play'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_fast_lay_voice, "field 'frag_fast_lay_voice' and method 'onViewClicked'");
    target.frag_fast_lay_voice = view;
    fragFastLayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frag_fast_iv_play = Utils.findRequiredViewAsType(source, R.id.frag_fast_iv_play, "field 'frag_fast_iv_play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detail_iv_msg, "field 'detail_iv_msg' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws otherwise; the listener is
    // attached to the uncast reference, which is the same object.
    target.detail_iv_msg = Utils.castView(view, R.id.detail_iv_msg, "field 'detail_iv_msg'", ImageView.class);
    detailIvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttomscroll = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomscroll'", ScrollView.class);
    target.submitlayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitlayout'", RelativeLayout.class);
    target.buyhead = Utils.findRequiredViewAsType(source, R.id.buyhead, "field 'buyhead'", ImageView.class);
    target.noauthbtn = Utils.findRequiredViewAsType(source, R.id.no_auth_btn, "field 'noauthbtn'", TextView.class);
    target.qutodeletelayout = Utils.findRequiredViewAsType(source, R.id.quto_delete_layout, "field 'qutodeletelayout'", LinearLayout.class);
    // No class is given, so any view type is accepted for detail_lay_head.
    target.detail_lay_head = Utils.findRequiredView(source, R.id.detail_lay_head, "field 'detail_lay_head'");
    // Bound for its click only: the description names just the method and no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.detail_iv_camera, "method 'onViewClicked'");
    detailIvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_enter2, "method 'onViewClicked'");
    btEnter2View = view;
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
    // A local copy lets the activity's fields be cleared after this.target is set to null.
    DetailFastActivity2 target = this.target;
    // A second call to unbind lands here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.point = null;
    target.title_public = null;
    target.back_public = null;
    target.detail_tv_title = null;
    target.detail_tv_remark = null;
    target.detail_tv_shop_address = null;
    target.detail_tv_shop_name = null;
    target.detail_rv_auth = null;
    target.ivdone = null;
    target.detail_tv_time = null;
    target.detail_tv_num = null;
    target.detail_iv_logo = null;
    target.detail_rv1 = null;
    target.detail_rv3 = null;
    target.dialog_rv_image_select = null;
    target.frag_fast_tv_play_time = null;
    target.bt_enter = null;
    target.detail_et = null;
    target.frag_fast_tv_play = null;
    target.frag_fast_lay_voice = null;
    target.frag_fast_iv_play = null;
    target.detail_iv_msg = null;
    target.buttomscroll = null;
    target.submitlayout = null;
    target.buyhead = null;
    target.noauthbtn = null;
    target.qutodeletelayout = null;
    target.detail_lay_head = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the
    // activity, so the views stop referencing it; these six fields are non-null here because the
    // constructor either set them all or threw.
    backPublicView.setOnClickListener(null);
    backPublicView = null;
    btEnterView.setOnClickListener(null);
    btEnterView = null;
    fragFastLayVoiceView.setOnClickListener(null);
    fragFastLayVoiceView = null;
    detailIvMsgView.setOnClickListener(null);
    detailIvMsgView = null;
    detailIvCameraView.setOnClickListener(null);
    detailIvCameraView = null;
    btEnter2View.setOnClickListener(null);
    btEnter2View = null;
  }
}

/*
 * Connects DetailFastActivity1's annotated view fields to views found by ID in a given root, and
 * routes clicks on seven views to that activity's single onViewClicked through debouncing
 * listeners. Because every click lands in one method, onViewClicked has to tell the views apart by
 * their IDs. Each clickable view is also kept in its own field here, so unbind can detach its
 * listener after the activity's fields are nulled. The one-argument constructor searches the
 * window's decor view, and unbind may run only once.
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

public class DetailFastActivity1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private DetailFastActivity1 target;

  /**
   * These seven fields each hold one clickable view, one per listener installed below, and exist
   * only for unbind.
   */
  private View viewDetailIvCamera;

  private View viewBackPublic;

  private View viewDetailIvMsg;

  private View viewBtEnter;

  private View viewDetailEt;

  private View viewFragFastLayVoice;

  private View viewBtEnter2;

  @UiThread
  public DetailFastActivity1_ViewBinding(DetailFastActivity1 target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this is called, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailFastActivity1_ViewBinding(final DetailFastActivity1 target, View source) {
    this.target = target;

    View view;
    // Views the activity reads only as a plain View, such as point, are stored without a type
    // cast.
    target.point = Utils.findRequiredView(source, R.id.point, "field 'point'");
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
    // For a clickable view the lookup happens once: the same view is cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.detail_iv_camera, "field 'detail_iv_camera' and method 'onViewClicked'");
    target.detail_iv_camera = Utils.castView(view, R.id.detail_iv_camera, "field 'detail_iv_camera'", ImageView.class);
    viewDetailIvCamera = view;
    // A debouncing listener ignores a click that arrives right after one it has delivered, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
    // back_public needs no cast, so the found view goes straight into the field.
    target.back_public = view;
    viewBackPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups install no listener, so they keep no extra reference for unbind.
    target.detail_tv_title = Utils.findRequiredViewAsType(source, R.id.detail_tv_title, "field 'detail_tv_title'", TextView.class);
    target.detail_tv_remark = Utils.findRequiredViewAsType(source, R.id.detail_tv_remark, "field 'detail_tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_iv_msg, "field 'detail_iv_msg' and method 'onViewClicked'");
    target.detail_iv_msg = Utils.castView(view, R.id.detail_iv_msg, "field 'detail_iv_msg'", ImageView.class);
    viewDetailIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detail_tv_shop_address = Utils.findRequiredViewAsType(source, R.id.detail_tv_shop_address, "field 'detail_tv_shop_address'", TextView.class);
    target.detail_tv_shop_name = Utils.findRequiredViewAsType(source, R.id.detail_tv_shop_name, "field 'detail_tv_shop_name'", TextView.class);
    target.buyhead = Utils.findRequiredViewAsType(source, R.id.buyhead, "field 'buyhead'", ImageView.class);
    target.detail_rv_auth = Utils.findRequiredViewAsType(source, R.id.detail_rv_auth, "field 'detail_rv_auth'", RecyclerView.class);
    target.detail_tv_time = Utils.findRequiredViewAsType(source, R.id.detail_tv_time, "field 'detail_tv_time'", TextView.class);
    target.detail_tv_num = Utils.findRequiredViewAsType(source, R.id.detail_tv_num, "field 'detail_tv_num'", TextView.class);
    target.detail_lay_head = Utils.findRequiredView(source, R.id.detail_lay_head, "field 'detail_lay_head'");
    target.detail_iv_logo = Utils.findRequiredViewAsType(source, R.id.detail_iv_logo, "field 'detail_iv_logo'", ImageView.class);
    target.detail_rv1 = Utils.findRequiredViewAsType(source, R.id.detail_rv1, "field 'detail_rv1'", RecyclerView.class);
    target.detail_rv3 = Utils.findRequiredViewAsType(source, R.id.detail_rv3, "field 'detail_rv3'", RecyclerView.class);
    target.dialog_rv_image_select = Utils.findRequiredViewAsType(source, R.id.dialog_rv_image_select, "field 'dialog_rv_image_select'", RecyclerView.class);
    // bt_enter is bound as a plain View and still gets the shared click handler.
    view = Utils.findRequiredView(source, R.id.bt_enter, "field 'bt_enter' and method 'onViewClicked'");
    target.bt_enter = view;
    viewBtEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // detail_et is an EditText with a click handler, so taps on the input field also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.detail_et, "field 'detail_et' and method 'onViewClicked'");
    target.detail_et = Utils.castView(view, R.id.detail_et, "field 'detail_et'", EditText.class);
    viewDetailEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Some field names differ from their IDs; submitlayout reads submit_layout and buttomscroll
    // reads buttom_layout, so renaming either side means keeping these pairs in step.
    target.submitlayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitlayout'", RelativeLayout.class);
    target.detail_tv_com0 = Utils.findRequiredViewAsType(source, R.id.detail_tv_com0, "field 'detail_tv_com0'", TextView.class);
    target.frag_fast_tv_play_time = Utils.findRequiredViewAsType(source, R.id.frag_fast_tv_play_time, "field 'frag_fast_tv_play_time'", TextView.class);
    target.frag_fast_tv_play = Utils.findRequiredViewAsType(source, R.id.frag_fast_tv_play, "field 'frag_fast_tv_play'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_fast_lay_voice, "field 'frag_fast_lay_voice' and method 'onViewClicked'");
    target.frag_fast_lay_voice = view;
    viewFragFastLayVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frag_fast_iv_play = Utils.findRequiredViewAsType(source, R.id.frag_fast_iv_play, "field 'frag_fast_iv_play'", ImageView.class);
    target.buttomscroll = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomscroll'", ScrollView.class);
    target.noauthbtn = Utils.findRequiredViewAsType(source, R.id.no_auth_btn, "field 'noauthbtn'", TextView.class);
    target.qutodeletelayout = Utils.findRequiredViewAsType(source, R.id.quto_delete_layout, "field 'qutodeletelayout'", LinearLayout.class);
    // bt_enter2 has a click handler but no field. viewBtEnter2 is the only reference kept, so
    // unbind can still clear its listener.
    view = Utils.findRequiredView(source, R.id.bt_enter2, "method 'onViewClicked'");
    viewBtEnter2 = view;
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
    DetailFastActivity1 target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on the view tree; bt_enter2 has no field, so
    // nothing is cleared for it in this block.
    target.point = null;
    target.ivDone = null;
    target.detail_iv_camera = null;
    target.title_public = null;
    target.back_public = null;
    target.detail_tv_title = null;
    target.detail_tv_remark = null;
    target.detail_iv_msg = null;
    target.detail_tv_shop_address = null;
    target.detail_tv_shop_name = null;
    target.buyhead = null;
    target.detail_rv_auth = null;
    target.detail_tv_time = null;
    target.detail_tv_num = null;
    target.detail_lay_head = null;
    target.detail_iv_logo = null;
    target.detail_rv1 = null;
    target.detail_rv3 = null;
    target.dialog_rv_image_select = null;
    target.bt_enter = null;
    target.detail_et = null;
    target.submitlayout = null;
    target.detail_tv_com0 = null;
    target.frag_fast_tv_play_time = null;
    target.frag_fast_tv_play = null;
    target.frag_fast_lay_voice = null;
    target.frag_fast_iv_play = null;
    target.buttomscroll = null;
    target.noauthbtn = null;
    target.qutodeletelayout = null;

    // Each of the seven stored views loses its listener, so a click after unbind can't call into
    // the released activity; the stored references are then dropped too.
    viewDetailIvCamera.setOnClickListener(null);
    viewDetailIvCamera = null;
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewDetailIvMsg.setOnClickListener(null);
    viewDetailIvMsg = null;
    viewBtEnter.setOnClickListener(null);
    viewBtEnter = null;
    viewDetailEt.setOnClickListener(null);
    viewDetailEt = null;
    viewFragFastLayVoice.setOnClickListener(null);
    viewFragFastLayVoice = null;
    viewBtEnter2.setOnClickListener(null);
    viewBtEnter2 = null;
  }
}

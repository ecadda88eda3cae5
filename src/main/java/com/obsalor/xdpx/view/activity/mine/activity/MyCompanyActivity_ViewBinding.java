/*
 * Connects MyCompanyActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each view by id, stores it in the activity's field, and attaches a
 * debouncing listener that forwards clicks to onViewClicked. unbind undoes all of this. Views that
 * only receive clicks (back, text button, phone button) are not activity fields; they are kept
 * here only so their listeners can be removed later.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Holds the bound activity and every view that received a click listener, until unbind clears
 * them.
 */
public class MyCompanyActivity_ViewBinding implements Unbinder {
  private MyCompanyActivity target;

  private View viewPhoneBtn;

  private View viewTvRight;

  private View viewIv12;

  private View viewIv11;

  private View viewIv31;

  private View viewIv22;

  private View viewIv32;

  private View viewIv21;

  private View viewIvLeft;

  private View viewTextBtn;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required-view lookups throw.
   */
  @UiThread
  public MyCompanyActivity_ViewBinding(MyCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCompanyActivity_ViewBinding(final MyCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click target, so it is looked up once. It is then cast into
    // the field and also kept so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not, for example, open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailAddress, "field 'tvDetailAddress'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_1_1, "field 'iv11' and method 'onViewClicked'");
    target.iv11 = Utils.castView(view, R.id.iv_1_1, "field 'iv11'", ImageView.class);
    viewIv11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1_2, "field 'iv12' and method 'onViewClicked'");
    target.iv12 = Utils.castView(view, R.id.iv_1_2, "field 'iv12'", ImageView.class);
    viewIv12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2_1, "field 'iv21' and method 'onViewClicked'");
    target.iv21 = Utils.castView(view, R.id.iv_2_1, "field 'iv21'", ImageView.class);
    viewIv21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2_2, "field 'iv22' and method 'onViewClicked'");
    target.iv22 = Utils.castView(view, R.id.iv_2_2, "field 'iv22'", ImageView.class);
    viewIv22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3_1, "field 'iv31' and method 'onViewClicked'");
    target.iv31 = Utils.castView(view, R.id.iv_3_1, "field 'iv31'", ImageView.class);
    viewIv31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3_2, "field 'iv32' and method 'onViewClicked'");
    target.iv32 = Utils.castView(view, R.id.iv_3_2, "field 'iv32'", ImageView.class);
    viewIv32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only click targets, with no activity field. Only the view reference is
    // kept, for clearing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_btn, "method 'onViewClicked'");
    viewTextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_btn, "method 'onViewClicked'");
    viewPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can be called only once: target is read, checked and cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds the view tree after
    // unbinding.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvIdentity = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDetailAddress = null;
    target.ivAvatar = null;
    target.tvMobile = null;
    target.iv11 = null;
    target.iv12 = null;
    target.iv21 = null;
    target.iv22 = null;
    target.iv31 = null;
    target.iv32 = null;

    // Each listener is an anonymous class that holds the activity, so it is removed before the
    // view reference is dropped.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIv11.setOnClickListener(null);
    viewIv11 = null;
    viewIv12.setOnClickListener(null);
    viewIv12 = null;
    viewIv21.setOnClickListener(null);
    viewIv21 = null;
    viewIv22.setOnClickListener(null);
    viewIv22 = null;
    viewIv31.setOnClickListener(null);
    viewIv31 = null;
    viewIv32.setOnClickListener(null);
    viewIv32 = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTextBtn.setOnClickListener(null);
    viewTextBtn = null;
    viewPhoneBtn.setOnClickListener(null);
    viewPhoneBtn = null;
  }
}

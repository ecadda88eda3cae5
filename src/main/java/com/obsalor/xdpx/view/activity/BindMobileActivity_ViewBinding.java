/*
 * Connects BindMobileActivity's view fields and its click handler to a view tree, and undoes that
 * on unbind. The constructor looks each id up under the given root and stores it in the activity's
 * package-visible fields. For the six clickable ids it installs a debouncing listener that passes
 * the clicked view to onViewClicked, which tells them apart by id. Each clickable view is also
 * kept here, because once unbind nulls the activity's fields these references are the only way to
 * remove the listeners. Construction needs the layout already set, or the lookups fail.
 */
package com.obsalor.xdpx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

/**
 * Binds BindMobileActivity's fields and its onViewClicked handler to the layout; unbind clears both.
 */
public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which uses that to refuse a second call.
   */
  private BindMobileActivity target;

  /**
   * Held only so unbind can clear each listener; back_public, code_img_chacha and img_code_submit
   * have no activity field at all.
   */
  private View viewGetcode;
  private View viewTvSubmit;
  private View viewCodeImg;
  private View viewBackPublic;
  private View viewCodeImgChacha;
  private View viewImgCodeSubmit;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Roots the lookups at the window's decor view, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the tree or the view is of another type; the quoted text
    // names the field in that error.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'titlePublic'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // Views that are both a field and a click target are found once, then cast for the field, so
    // the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    viewGetcode = view;
    // The debouncing listener drops a click that arrives straight after another, before the main
    // thread has run again, so such a burst reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgcodelayout = Utils.findRequiredViewAsType(source, R.id.imgcode_layout, "field 'imgcodelayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeimg' and method 'onViewClicked'");
    target.codeimg = Utils.castView(view, R.id.code_img, "field 'codeimg'", ImageView.class);
    viewCodeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code_imgedit = Utils.findRequiredViewAsType(source, R.id.code_img_edit, "field 'code_imgedit'", EditText.class);
    // Click-only id: the activity has no field for it, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    viewBackPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_img_chacha, "method 'onViewClicked'");
    viewCodeImgChacha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code_submit, "method 'onViewClicked'");
    viewImgCodeSubmit = view;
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
    BindMobileActivity target = this.target;
    // Calling unbind twice fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code reading these fields sees null.
    target.titlePublic = null;
    target.edPhone = null;
    target.edCode = null;
    target.getcode = null;
    target.tvSubmit = null;
    target.imgcodelayout = null;
    target.codeimg = null;
    target.code_imgedit = null;

    // Listeners are removed from the views themselves so the views stop holding the anonymous
    // listeners, which reference the activity.
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewCodeImg.setOnClickListener(null);
    viewCodeImg = null;
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewCodeImgChacha.setOnClickListener(null);
    viewCodeImgChacha = null;
    viewImgCodeSubmit.setOnClickListener(null);
    viewImgCodeSubmit = null;
  }
}

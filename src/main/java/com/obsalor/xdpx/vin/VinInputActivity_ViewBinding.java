/*
 * Binds VinInputActivity's views into its fields and sends taps on the back, photo, submit and
 * both rotate controls to onViewClicked, then clears all of it on unbind. Each of the five
 * clickable views is also kept in a field here so its listener can be removed later. The submit
 * button has no field on the activity and is held only here. The one-argument constructor uses the
 * window's decor view as the root to search.
 */
package com.obsalor.xdpx.vin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class VinInputActivity_ViewBinding implements Unbinder {
  private VinInputActivity target;

  private View viewBackPublic;

  private View viewVinSubmit;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewTakePhotoIv;

  @UiThread
  public VinInputActivity_ViewBinding(VinInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VinInputActivity_ViewBinding(final VinInputActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, findRequiredView finds it once and
    // castView checks its type, so one lookup serves both, and the description names both so an
    // error points at each.
    view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
    target.back_public = Utils.castView(view, R.id.back_public, "field 'back_public'", ImageView.class);
    viewBackPublic = view;
    // Every click listener forwards to the same onViewClicked, which tells the controls apart by
    // view id, and the debouncing base drops a repeat tap made before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_photo_iv, "field 'takePhotoIv' and method 'onViewClicked'");
    target.takePhotoIv = Utils.castView(view, R.id.take_photo_iv, "field 'takePhotoIv'", ImageView.class);
    viewTakePhotoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlShowImage = Utils.findRequiredViewAsType(source, R.id.rl_showImage, "field 'rlShowImage'", RelativeLayout.class);
    target.showImage = Utils.findRequiredViewAsType(source, R.id.show_img, "field 'showImage'", BaseDragZoomImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings throw at bind time if the id is absent or the view has another type,
    // for example if keyboard_view is not an SKeyboardView.
    target.keyboard_view = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboard_view'", SKeyboardView.class);
    target.lay_keyboard = Utils.findRequiredViewAsType(source, R.id.lay_keyboard, "field 'lay_keyboard'", LinearLayout.class);
    target.vin_ed = Utils.findRequiredViewAsType(source, R.id.vin_ed, "field 'vin_ed'", EditView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    // vin_submit is bound only for its click, matching the id list in the activity's @OnClick.
    view = Utils.findRequiredView(source, R.id.vin_submit, "method 'onViewClicked'");
    viewVinSubmit = view;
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
    VinInputActivity target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_public = null;
    target.title_public = null;
    target.takePhotoIv = null;
    target.rlShowImage = null;
    target.showImage = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.keyboard_view = null;
    target.lay_keyboard = null;
    target.vin_ed = null;
    target.iv_delete = null;

    // Listeners are cleared on each kept view, so after unbind these views no longer call into the
    // activity.
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewTakePhotoIv.setOnClickListener(null);
    viewTakePhotoIv = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewVinSubmit.setOnClickListener(null);
    viewVinSubmit = null;
  }
}

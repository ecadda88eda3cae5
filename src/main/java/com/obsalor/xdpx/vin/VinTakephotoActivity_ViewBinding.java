/*
 * Connects a `VinTakephotoActivity` to its layout. The constructor looks up each view by resource
 * id inside a root view, casts it where a typed field needs it, and stores it in a field of the
 * activity. Nine of the views also get a debounced click listener that forwards to the activity's
 * single `onViewClicked` handler. `unbind` reverses this by nulling the activity's fields and
 * detaching those nine listeners. It may run only once per binding, because a second call throws.
 */
package com.obsalor.xdpx.vin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class VinTakephotoActivity_ViewBinding implements Unbinder {
  /**
   * Remains non-null until `unbind`, and its null value is the guard that rejects a repeated
   * unbind.
   */
  private VinTakephotoActivity target;

  /**
   * These nine views are kept only so `unbind` can remove the listeners attached to them. The
   * activity's own fields are already nulled by that point, and one clicked view has no field at
   * all.
   */
  private View backPublicView;
  private View takePhotoIvView;
  private View rlPyqView;
  private View publicLay2View;
  private View vinSubmitView;
  private View ivLeftView;
  private View ivRightView;
  private View toSellerView;
  private View publicLay1View;

  @UiThread
  public VinTakephotoActivity_ViewBinding(VinTakephotoActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VinTakephotoActivity_ViewBinding(final VinTakephotoActivity target, View source) {
    this.target = target;

    View view;
    // Throws when no view with this id exists under the root. The description text is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
    // Throws if the found view is not an `ImageView`, instead of failing later with a plain cast
    // error.
    target.back_public = Utils.castView(view, R.id.back_public, "field 'back_public'", ImageView.class);
    backPublicView = view;
    // A debouncing listener drops a click that arrives right after another debounced click. A
    // quick double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view, so the one shared handler can tell the nine sources apart.
        target.onViewClicked(clickedView);
      }
    });
    target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_photo_iv, "field 'takePhotoIv' and method 'onViewClicked'");
    target.takePhotoIv = Utils.castView(view, R.id.take_photo_iv, "field 'takePhotoIv'", ImageView.class);
    takePhotoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The view with id `rl_pyq` goes into the activity field `public_lay1`. The view whose id is
    // `public_lay1` is bound separately at the end, for clicks only.
    view = Utils.findRequiredView(source, R.id.rl_pyq, "field 'public_lay1' and method 'onViewClicked'");
    // The field is a plain View, so no cast is needed here.
    target.public_lay1 = view;
    rlPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_lay2, "field 'public_lay2' and method 'onViewClicked'");
    target.public_lay2 = view;
    publicLay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that only need a field, with no listener, are found and type-checked in a single call.
    target.scVinTokePhoto = Utils.findRequiredViewAsType(source, R.id.sc_vin_toke_photo, "field 'scVinTokePhoto'", LinearLayout.class);
    // The field `rlv` is filled from the id `rlvss`.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlvss, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vin_submit, "field 'vinSubmit' and method 'onViewClicked'");
    target.vinSubmit = view;
    vinSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.carLogo = Utils.findRequiredViewAsType(source, R.id.car_logo, "field 'carLogo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.rlShowImage = Utils.findRequiredViewAsType(source, R.id.rl_showImage, "field 'rlShowImage'", RelativeLayout.class);
    // `BaseDragZoomImageView`, `SKeyboardView` and `EditView` carry no import, so they resolve
    // from this class's own package.
    target.showImage = Utils.findRequiredViewAsType(source, R.id.show_img, "field 'showImage'", BaseDragZoomImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", SKeyboardView.class);
    target.llKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
    target.vin_ed = Utils.findRequiredViewAsType(source, R.id.vin_ed, "field 'vin_ed'", EditView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.nvTotal = Utils.findRequiredViewAsType(source, R.id.nv_total, "field 'nvTotal'", NestedScrollView.class);
    // The id `toSeller` is stored in the field `ivToSeller`, and its view also gets the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.toSeller, "field 'ivToSeller' and method 'onViewClicked'");
    target.ivToSeller = Utils.castView(view, R.id.toSeller, "field 'ivToSeller'", ImageView.class);
    toSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sendbtn = Utils.findRequiredViewAsType(source, R.id.text_sendbtn, "field 'sendbtn'", TextView.class);
    // This view gets only a listener, and its reference lives solely in `publicLay1View`, which
    // `unbind` uses to detach it.
    view = Utils.findRequiredView(source, R.id.public_lay1, "method 'onViewClicked'");
    publicLay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy, because the field is cleared before the views are released.
    VinTakephotoActivity target = this.target;
    // A second `unbind` lands here, since the first one set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first lets a repeated call fail at the guard rather than act on half-released
    // views.
    this.target = null;

    // After this the activity's view fields read as null, so code that touches them after
    // unbinding must check for null.
    target.back_public = null;
    target.title_public = null;
    target.takePhotoIv = null;
    target.public_lay1 = null;
    target.public_lay2 = null;
    target.scVinTokePhoto = null;
    target.rlv = null;
    target.vinSubmit = null;
    target.carLogo = null;
    target.name = null;
    target.details = null;
    target.rlShowImage = null;
    target.showImage = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.keyboardView = null;
    target.llKeyboard = null;
    target.vin_ed = null;
    target.ivDelete = null;
    target.nvTotal = null;
    target.ivToSeller = null;
    target.sendbtn = null;

    // Setting the listener to null drops the anonymous listener, which holds a reference to the
    // activity, and then the stored view itself is released.
    backPublicView.setOnClickListener(null);
    backPublicView = null;
    takePhotoIvView.setOnClickListener(null);
    takePhotoIvView = null;
    rlPyqView.setOnClickListener(null);
    rlPyqView = null;
    publicLay2View.setOnClickListener(null);
    publicLay2View = null;
    vinSubmitView.setOnClickListener(null);
    vinSubmitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    toSellerView.setOnClickListener(null);
    toSellerView = null;
    publicLay1View.setOnClickListener(null);
    publicLay1View = null;
  }
}

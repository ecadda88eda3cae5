/*
 * Butter Knife view binding for PhotoSelectActivity. The constructor looks up each bound view by
 * id in the source view, casts it to the field's type and assigns it to the activity. It also
 * gives back, add-more and confirm a DebouncingOnClickListener that forwards to onViewClicked.
 * These three clickable views are kept in fields so that unbind can remove their listeners. unbind
 * clears the activity's view fields, and since it nulls target, a second call throws
 * IllegalStateException.
 */
package com.obsalor.xdpx.utils.QiNiu;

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

public class PhotoSelectActivity_ViewBinding implements Unbinder {
  private PhotoSelectActivity target;

  private View viewBackPublic;
  private View viewAddMorePhoto;
  private View viewPublicRightTv;

  @UiThread
  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity target) {
    // Binds against the window's decor view, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSelectActivity_ViewBinding(final PhotoSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_public, "field 'backPublic' and method 'onViewClicked'");
    target.backPublic = Utils.castView(view, R.id.back_public, "field 'backPublic'", ImageView.class);
    viewBackPublic = view;
    // Repeated clicks in quick succession are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'titlePublic'", TextView.class);
    target.photoSettingLv = Utils.findRequiredViewAsType(source, R.id.photo_setting_lv, "field 'photoSettingLv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_more_photo, "field 'addMorePhoto' and method 'onViewClicked'");
    target.addMorePhoto = Utils.castView(view, R.id.add_more_photo, "field 'addMorePhoto'", LinearLayout.class);
    viewAddMorePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'publicRightTv' and method 'onViewClicked'");
    target.publicRightTv = Utils.castView(view, R.id.public_right_tv, "field 'publicRightTv'", TextView.class);
    viewPublicRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSelectActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPublic = null;
    target.titlePublic = null;
    target.photoSettingLv = null;
    target.addMorePhoto = null;
    target.publicRightTv = null;

    // Removing the listeners stops views from calling back into the activity after unbinding.
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
    viewAddMorePhoto.setOnClickListener(null);
    viewAddMorePhoto = null;
    viewPublicRightTv.setOnClickListener(null);
    viewPublicRightTv = null;
  }
}

/*
 * Connects EnquiryPublicActivity's annotated fields and its back-button handler to views in a
 * layout, and releases them again. Each view is looked up by id and cast to its field's type, and
 * the click on back_public is forwarded to onViewClicked.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class EnquiryPublicActivity_ViewBinding implements Unbinder {
  private EnquiryPublicActivity target;

  private View viewBackPublic;

  @UiThread
  public EnquiryPublicActivity_ViewBinding(EnquiryPublicActivity target) {
    // With no root given, the views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnquiryPublicActivity_ViewBinding(final EnquiryPublicActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has another type, so a layout change shows
    // up as an immediate failure rather than a null field.
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
    target.segment_text = Utils.findRequiredViewAsType(source, R.id.segment_text, "field 'segment_text'", RadioGroup.class);
    target.radiobtnamintoright = Utils.findRequiredViewAsType(source, R.id.radiobtn_anmintoright, "field 'radiobtnamintoright'", ImageView.class);
    target.radiobtnamintoleft = Utils.findRequiredViewAsType(source, R.id.radiobtn_anmintoleft, "field 'radiobtnamintoleft'", ImageView.class);
    target.btnone = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnone'", RadioButton.class);
    target.btnteo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnteo'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.back_public, "method 'onViewClicked'");
    viewBackPublic = view;
    // Passes only the first of several rapid clicks to onViewClicked.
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
    EnquiryPublicActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPager = null;
    target.segment_text = null;
    target.radiobtnamintoright = null;
    target.radiobtnamintoleft = null;
    target.btnone = null;
    target.btnteo = null;

    // Removing the listener drops the reference to the activity held by the anonymous listener.
    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
  }
}

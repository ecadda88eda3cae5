/*
 * Binds BrandSelectGridActivity's fields to the views in its layout and routes clicks on
 * back_public to the activity's onViewClicked. unbind clears those fields and the one listener,
 * and may be called only once.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.widget.MyLetterView;

public class BrandSelectGridActivity_ViewBinding implements Unbinder {
  private BrandSelectGridActivity target;

  /**
   * The one view given a click listener, kept so unbind can detach it after the activity's fields
   * are cleared.
   */
  private View viewBackPublic;

  @UiThread
  public BrandSelectGridActivity_ViewBinding(BrandSelectGridActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandSelectGridActivity_ViewBinding(final BrandSelectGridActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_public, "field 'backPublic' and method 'onViewClicked'");
    target.backPublic = Utils.castView(view, R.id.back_public, "field 'backPublic'", ImageView.class);
    viewBackPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'titlePublic'", TextView.class);
    // right_letter must be a MyLetterView in the layout, since the lookup casts to that class and
    // fails otherwise.
    target.rightLetter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'rightLetter'", MyLetterView.class);
    target.ed_sscx = Utils.findRequiredViewAsType(source, R.id.ed_sscx, "field 'ed_sscx'", EditText.class);
    // lay_search is stored as a plain View, so any view type with this id satisfies the binding.
    target.lay_search = Utils.findRequiredView(source, R.id.lay_search, "field 'lay_search'");
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandSelectGridActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPublic = null;
    target.titlePublic = null;
    target.rightLetter = null;
    target.ed_sscx = null;
    target.lay_search = null;
    target.public_rv = null;

    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
  }
}

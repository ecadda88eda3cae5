/*
 * Connects BrandSelectListActivity's annotated view fields to views found by ID, and routes clicks
 * on the back button to onViewClicked through a debouncing listener. The one-argument constructor
 * searches the window's decor view. unbind reverses the bindings and may run only once.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.widget.MyLetterView2;

public class BrandSelectListActivity_ViewBinding implements Unbinder {
  private BrandSelectListActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field is cleared.
   */
  private View viewBackPublic;

  @UiThread
  public BrandSelectListActivity_ViewBinding(BrandSelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandSelectListActivity_ViewBinding(final BrandSelectListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception carrying this description if the layout lacks the
    // ID, so a renamed view shows up at binding time rather than later.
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
    target.frameQueryLv = Utils.findRequiredViewAsType(source, R.id.frame_query_lv, "field 'frameQueryLv'", ListView.class);
    target.rightLetter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'rightLetter'", MyLetterView2.class);
    // lay_search is held as a plain View, so no cast is done.
    target.lay_search = Utils.findRequiredView(source, R.id.lay_search, "field 'lay_search'");
    target.ed_sscx = Utils.findRequiredViewAsType(source, R.id.ed_sscx, "field 'ed_sscx'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandSelectListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPublic = null;
    target.titlePublic = null;
    target.frameQueryLv = null;
    target.rightLetter = null;
    target.lay_search = null;
    target.ed_sscx = null;

    viewBackPublic.setOnClickListener(null);
    viewBackPublic = null;
  }
}

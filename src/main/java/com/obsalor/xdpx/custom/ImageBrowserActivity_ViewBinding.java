/*
 * Binds ImageBrowserActivity's annotated views and its back-button click by looking them up under
 * a root view, and unbind undoes every one of those bindings.
 */
package com.obsalor.xdpx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class ImageBrowserActivity_ViewBinding implements Unbinder {
  private ImageBrowserActivity target;

  private View rlBackView;

  @UiThread
  public ImageBrowserActivity_ViewBinding(ImageBrowserActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBrowserActivity_ViewBinding(final ImageBrowserActivity target, View view) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails at binding time.
    target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mPageText = Utils.findRequiredViewAsType(view, R.id.page_text, "field 'mPageText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    View rlBack;
    rlBack = Utils.findRequiredView(view, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = rlBack;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap calls
    // onViewClicked only once.
    rlBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBrowserActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPageText = null;
    target.title = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}

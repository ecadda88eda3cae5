/*
 * Binds BaseWebviewActivity's views. The constructor finds the title text view, the web view and
 * the back icon by id in the given root, which defaults to the window's decor view. It stores the
 * first two in the activity's fields and routes back-icon clicks to its onClick through a
 * debouncing listener. unbind clears those fields and the listener, and a second call throws.
 */
package com.obsalor.xdpx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.customView.ProgressWebView;

public class BaseWebviewActivity_ViewBinding implements Unbinder {
  private BaseWebviewActivity target;

  private View viewIvBack;

  @UiThread
  public BaseWebviewActivity_ViewBinding(BaseWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebviewActivity_ViewBinding(final BaseWebviewActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebviewActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.MySwitchButton;

/**
 * Binds AddShopingActivity's form fields and sends clicks on the four selector texts, back and
 * submit to onViewClicked.
 */
public class AddShopingActivity_ViewBinding implements Unbinder {
  private AddShopingActivity target;

  private View fenleiView;

  private View guigeView;

  private View describeView;

  private View chexingView;

  private View rlBackView;

  private View submitView;

  @UiThread
  public AddShopingActivity_ViewBinding(AddShopingActivity target) {
    // The decor view is the root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopingActivity_ViewBinding(final AddShopingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not of the given class, such as
    // MySwitchButton.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", EditText.class);
    target.add_rv_image = Utils.findRequiredViewAsType(source, R.id.add_rv_image, "field 'add_rv_image'", RecyclerView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.my_switchbutton, "field 'switchButton'", MySwitchButton.class);
    // fenlei_tv is both a stored field and a click target, so the view is also kept in fenleiView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.fenlei_tv, "field 'femleitv' and method 'onViewClicked'");
    target.femleitv = Utils.castView(view, R.id.fenlei_tv, "field 'femleitv'", TextView.class);
    fenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guige_tv, "field 'guigetv' and method 'onViewClicked'");
    target.guigetv = Utils.castView(view, R.id.guige_tv, "field 'guigetv'", TextView.class);
    guigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.describe_tv, "field 'describe_tv' and method 'onViewClicked'");
    target.describe_tv = Utils.castView(view, R.id.describe_tv, "field 'describe_tv'", TextView.class);
    describeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These inputs are bound as fields only and get no click listener.
    target.oem_num = Utils.findRequiredViewAsType(source, R.id.oem_num, "field 'oem_num'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.price_ed = Utils.findRequiredViewAsType(source, R.id.price_ed, "field 'price_ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chexing_tv, "field 'chexing_tv' and method 'onViewClicked'");
    target.chexing_tv = Utils.castView(view, R.id.chexing_tv, "field 'chexing_tv'", TextView.class);
    chexingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back and submit_btn only take clicks. No field on the target receives them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitView = view;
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
    AddShopingActivity target = this.target;
    // unbind may run only once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are cleared first, then the listeners are removed from the kept
    // clickable views.
    target.name_tv = null;
    target.add_rv_image = null;
    target.switchButton = null;
    target.femleitv = null;
    target.guigetv = null;
    target.describe_tv = null;
    target.oem_num = null;
    target.radioGroup = null;
    target.price_ed = null;
    target.chexing_tv = null;

    // Removing these listeners stops the views from still referring to the target after unbind.
    fenleiView.setOnClickListener(null);
    fenleiView = null;
    guigeView.setOnClickListener(null);
    guigeView = null;
    describeView.setOnClickListener(null);
    describeView = null;
    chexingView.setOnClickListener(null);
    chexingView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

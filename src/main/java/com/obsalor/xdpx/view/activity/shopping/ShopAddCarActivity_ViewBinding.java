/*
 * Binds the views in ShopAddCarActivity's layout to its fields and routes clicks from seven views
 * to the single onViewClicked method, which has to tell them apart by view id. The two-argument
 * constructor does the work: it finds each view in source, casts it where the field has a specific
 * type, and keeps each clickable view in a private field. unbind sets every bound field to null
 * and removes every listener. The one-argument constructor searches the activity's own window.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.widget.MyLetterView;

public class ShopAddCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect that the bindings were
   * already cleared.
   */
  private ShopAddCarActivity target;

  /**
   * One field for each clickable view, so unbind can remove its listener; brand_layout and
   * chexi_layout have no activity field, so these fields are their only references here.
   */
  private View viewRlBack;

  private View viewEditDelete;

  private View viewIsSeriesall;

  private View viewIsCarall;

  private View viewRightBtn;

  private View viewBrandLayout;

  private View viewChexiLayout;

  @UiThread
  public ShopAddCarActivity_ViewBinding(ShopAddCarActivity target) {
    // Searching from the decor view needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddCarActivity_ViewBinding(final ShopAddCarActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View and then cast, so the same instance is stored in the
    // field and given the listener; a view of the wrong type throws instead of binding.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'backPublic' and method 'onViewClicked'");
    target.backPublic = Utils.castView(view, R.id.rl_back, "field 'backPublic'", ImageView.class);
    viewRlBack = view;
    // The debouncing listener ignores a click that comes too soon after another, so rapid taps
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are found and cast in one step; lay_search stays a plain View
    // and needs no cast.
    target.rightLetter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'rightLetter'", MyLetterView.class);
    target.ed_sscx = Utils.findRequiredViewAsType(source, R.id.ed_sscx, "field 'ed_sscx'", EditText.class);
    target.lay_search = Utils.findRequiredView(source, R.id.lay_search, "field 'lay_search'");
    target.top_list_layout = Utils.findRequiredViewAsType(source, R.id.top_list_layout, "field 'top_list_layout'", LinearLayout.class);
    target.top_list = Utils.findRequiredViewAsType(source, R.id.top_list, "field 'top_list'", RecyclerView.class);
    target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
    target.public_search_rv = Utils.findRequiredViewAsType(source, R.id.public_search_rv, "field 'public_search_rv'", RecyclerView.class);
    target.chexi_rv = Utils.findRequiredViewAsType(source, R.id.chexi_rv, "field 'chexi_rv'", RecyclerView.class);
    target.chexi_search_rv = Utils.findRequiredViewAsType(source, R.id.chexi_search_rv, "field 'chexi_search_rv'", RecyclerView.class);
    target.kuan_left_rv = Utils.findRequiredViewAsType(source, R.id.kuan_left_rv, "field 'kuan_left_rv'", RecyclerView.class);
    target.kuan_right_rv = Utils.findRequiredViewAsType(source, R.id.kuan_right_rv, "field 'kuan_right_rv'", RecyclerView.class);
    target.kuan_search_rv = Utils.findRequiredViewAsType(source, R.id.kuan_search_rv, "field 'kuan_search_rv'", RecyclerView.class);
    target.brandtab = Utils.findRequiredViewAsType(source, R.id.brand_tab, "field 'brandtab'", TextView.class);
    target.chexitab = Utils.findRequiredViewAsType(source, R.id.chexi_tab, "field 'chexitab'", TextView.class);
    target.kuantab = Utils.findRequiredViewAsType(source, R.id.kuan_tab, "field 'kuantab'", TextView.class);
    target.brandtxt = Utils.findRequiredViewAsType(source, R.id.brand_txt, "field 'brandtxt'", TextView.class);
    target.chexitxt = Utils.findRequiredViewAsType(source, R.id.chexi_txt, "field 'chexitxt'", TextView.class);
    target.brandimg = Utils.findRequiredViewAsType(source, R.id.brand_buttom, "field 'brandimg'", ImageView.class);
    target.chexiimg = Utils.findRequiredViewAsType(source, R.id.chexi_buttom, "field 'chexiimg'", ImageView.class);
    target.kuanimg = Utils.findRequiredViewAsType(source, R.id.kuan_buttom, "field 'kuanimg'", ImageView.class);
    target.brandlayout = Utils.findRequiredViewAsType(source, R.id.brand_list_layout, "field 'brandlayout'", RelativeLayout.class);
    target.chexilayout = Utils.findRequiredViewAsType(source, R.id.chexi_list_layout, "field 'chexilayout'", RelativeLayout.class);
    target.kuanlayout = Utils.findRequiredViewAsType(source, R.id.kuan_list_layout, "field 'kuanlayout'", RelativeLayout.class);
    // edit_delete, is_seriesall, is_carall and right_btn follow the back-button pattern: a typed
    // activity field plus a click routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.edit_delete, "field 'clearedit' and method 'onViewClicked'");
    target.clearedit = Utils.castView(view, R.id.edit_delete, "field 'clearedit'", ImageView.class);
    viewEditDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_seriesall, "field 'is_seriesall' and method 'onViewClicked'");
    target.is_seriesall = Utils.castView(view, R.id.is_seriesall, "field 'is_seriesall'", TextView.class);
    viewIsSeriesall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_carall, "field 'is_carall' and method 'onViewClicked'");
    target.is_carall = Utils.castView(view, R.id.is_carall, "field 'is_carall'", TextView.class);
    viewIsCarall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClicked'");
    target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", TextView.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // brand_layout and chexi_layout are bound for clicks only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.brand_layout, "method 'onViewClicked'");
    viewBrandLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chexi_layout, "method 'onViewClicked'");
    viewChexiLayout = view;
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
    ShopAddCarActivity target = this.target;
    // Calling unbind twice throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; a binding added to the constructor
    // needs a matching line here.
    target.backPublic = null;
    target.rightLetter = null;
    target.ed_sscx = null;
    target.lay_search = null;
    target.top_list_layout = null;
    target.top_list = null;
    target.public_rv = null;
    target.public_search_rv = null;
    target.chexi_rv = null;
    target.chexi_search_rv = null;
    target.kuan_left_rv = null;
    target.kuan_right_rv = null;
    target.kuan_search_rv = null;
    target.brandtab = null;
    target.chexitab = null;
    target.kuantab = null;
    target.brandtxt = null;
    target.chexitxt = null;
    target.brandimg = null;
    target.chexiimg = null;
    target.kuanimg = null;
    target.brandlayout = null;
    target.chexilayout = null;
    target.kuanlayout = null;
    target.clearedit = null;
    target.is_seriesall = null;
    target.is_carall = null;
    target.right_btn = null;

    // Each stored view loses its listener, which drops that listener's reference to target, and
    // then the stored reference is released.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewEditDelete.setOnClickListener(null);
    viewEditDelete = null;
    viewIsSeriesall.setOnClickListener(null);
    viewIsSeriesall = null;
    viewIsCarall.setOnClickListener(null);
    viewIsCarall = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewBrandLayout.setOnClickListener(null);
    viewBrandLayout = null;
    viewChexiLayout.setOnClickListener(null);
    viewChexiLayout = null;
  }
}

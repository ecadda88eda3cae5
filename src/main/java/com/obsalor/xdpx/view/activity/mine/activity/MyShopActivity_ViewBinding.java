/*
 * Connects the views of a MyShopActivity layout to the activity's fields and sends clicks on
 * twelve of them to the activity's one onViewClicked handler. The two-argument constructor looks
 * up every id under a root view, fails at once if a required view is missing or has the wrong
 * type, and attaches a debouncing listener to each clickable view. unbind undoes all of this and
 * may run only once per binding, after construction. The binding and the activity share state only
 * through the activity's view fields and the listeners, which keep a reference to the activity.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class MyShopActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null and uses that null as its guard
   * against a second call.
   */
  private MyShopActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; rl_back, id_card and
   * head_img have no field on the activity, so these fields are the only handles to them.
   */
  private View viewPublicRightTv;

  private View viewMainClassification;

  private View viewArea;

  private View viewRlBack;

  private View viewAginSubmit;

  private View viewRl1;

  private View viewRl2;

  private View viewRl3;

  private View viewRl4;

  private View viewTvSf;

  private View viewIdCard;

  private View viewHeadImg;

  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if public_right_tv is absent, and the quoted description names the
    // field and method in that error; castView then checks that the view is a TextView before
    // storing it.
    view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'publicRightTv' and method 'onViewClicked'");
    target.publicRightTv = Utils.castView(view, R.id.public_right_tv, "field 'publicRightTv'", TextView.class);
    viewPublicRightTv = view;
    // Every listener in this binding calls the same onViewClicked, so the activity must tell views
    // apart by the id of v. The debouncing base class drops extra clicks until it re-enables
    // itself, so a fast double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step; it is used for views
    // that only need a field and no click handler.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_classification, "field 'mainClassification' and method 'onViewClicked'");
    target.mainClassification = Utils.castView(view, R.id.main_classification, "field 'mainClassification'", TextView.class);
    viewMainClassification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.delAddress = Utils.findRequiredViewAsType(source, R.id.del_address, "field 'delAddress'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.yyzzIv = Utils.findRequiredViewAsType(source, R.id.yyzz_iv, "field 'yyzzIv'", ImageView.class);
    target.sdrzIv = Utils.findRequiredViewAsType(source, R.id.sdrz_iv, "field 'sdrzIv'", ImageView.class);
    target.dlrzIv = Utils.findRequiredViewAsType(source, R.id.dlrz_iv, "field 'dlrzIv'", ImageView.class);
    target.sbrzIv = Utils.findRequiredViewAsType(source, R.id.sbrz_iv, "field 'sbrzIv'", ImageView.class);
    target.statce = Utils.findRequiredViewAsType(source, R.id.statce, "field 'statce'", ImageView.class);
    target.satceTv1 = Utils.findRequiredViewAsType(source, R.id.satce_tv1, "field 'satceTv1'", TextView.class);
    target.satceTv2 = Utils.findRequiredViewAsType(source, R.id.satce_tv2, "field 'satceTv2'", TextView.class);
    target.resShenheLv = Utils.findRequiredViewAsType(source, R.id.res_shenhe_lv, "field 'resShenheLv'", RecyclerView.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", CardView.class);
    target.yyzz = Utils.findRequiredViewAsType(source, R.id.yyzz, "field 'yyzz'", TextView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.card2, "field 'card2'", CardView.class);
    target.sdrz = Utils.findRequiredViewAsType(source, R.id.sdrz, "field 'sdrz'", TextView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", CardView.class);
    target.dlrz = Utils.findRequiredViewAsType(source, R.id.dlrz, "field 'dlrz'", TextView.class);
    target.card4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'card4'", CardView.class);
    target.sbrz = Utils.findRequiredViewAsType(source, R.id.sbrz, "field 'sbrz'", TextView.class);
    target.rlYuanyin = Utils.findRequiredViewAsType(source, R.id.rl_yuanyin, "field 'rlYuanyin'", RelativeLayout.class);
    target.shopSc = Utils.findRequiredViewAsType(source, R.id.shop_sc, "field 'shopSc'", ScrollView.class);
    // agin_submit follows the same pattern as the earlier clickable views: it is stored as a field
    // on the activity, kept for unbind, and sent to onViewClicked.
    view = Utils.findRequiredView(source, R.id.agin_submit, "field 'aginSubmit' and method 'onViewClicked'");
    target.aginSubmit = Utils.castView(view, R.id.agin_submit, "field 'aginSubmit'", TextView.class);
    viewAginSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopNature = Utils.findRequiredViewAsType(source, R.id.shop_nature, "field 'shopNature'", TextView.class);
    // The field name and the id differ in spelling (Natureimg, nature_img); the description string
    // uses the field name, so errors name the field as declared.
    target.Natureimg = Utils.findRequiredViewAsType(source, R.id.nature_img, "field 'Natureimg'", ImageView.class);
    target.dlrz1 = Utils.findRequiredViewAsType(source, R.id.dlrz1, "field 'dlrz1'", TextView.class);
    target.dlrz1img = Utils.findRequiredViewAsType(source, R.id.dlrz1_img, "field 'dlrz1img'", ImageView.class);
    target.sbrz1 = Utils.findRequiredViewAsType(source, R.id.sbrz1, "field 'sbrz1'", TextView.class);
    target.sbrz1img = Utils.findRequiredViewAsType(source, R.id.sbrz1_img, "field 'sbrz1img'", ImageView.class);
    target.qxztx = Utils.findRequiredViewAsType(source, R.id.qxztx, "field 'qxztx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sf, "field 'tvSf' and method 'onViewClicked'");
    target.tvSf = Utils.castView(view, R.id.tv_sf, "field 'tvSf'", TextView.class);
    viewTvSf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sdrzTextview = Utils.findRequiredViewAsType(source, R.id.sdrz_textview, "field 'sdrzTextview'", TextView.class);
    target.sdrzimg = Utils.findRequiredViewAsType(source, R.id.sdrz_img, "field 'sdrzimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    viewRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    viewRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    viewRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_back is bound only for its click and gets no activity field, so its reference lives
    // solely in viewRlBack.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card, "method 'onViewClicked'");
    viewIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_img, "method 'onViewClicked'");
    viewHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a later call stops at the guard above and does
    // not try to null the fields or listeners a second time.
    this.target = null;

    // Nulling every bound field means the activity no longer references any view from the layout
    // after unbinding.
    target.publicRightTv = null;
    target.companyName = null;
    target.mainClassification = null;
    target.area = null;
    target.delAddress = null;
    target.phone = null;
    target.yyzzIv = null;
    target.sdrzIv = null;
    target.dlrzIv = null;
    target.sbrzIv = null;
    target.statce = null;
    target.satceTv1 = null;
    target.satceTv2 = null;
    target.resShenheLv = null;
    target.card1 = null;
    target.yyzz = null;
    target.card2 = null;
    target.sdrz = null;
    target.card3 = null;
    target.dlrz = null;
    target.card4 = null;
    target.sbrz = null;
    target.rlYuanyin = null;
    target.shopSc = null;
    target.aginSubmit = null;
    target.shopNature = null;
    target.Natureimg = null;
    target.dlrz1 = null;
    target.dlrz1img = null;
    target.sbrz1 = null;
    target.sbrz1img = null;
    target.qxztx = null;
    target.tvSf = null;
    target.sdrzTextview = null;
    target.sdrzimg = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;

    // Each anonymous listener captured the activity, so removing the listeners ends the
    // view-to-activity references; this step must follow construction, or these fields would still
    // be null.
    viewPublicRightTv.setOnClickListener(null);
    viewPublicRightTv = null;
    viewMainClassification.setOnClickListener(null);
    viewMainClassification = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewAginSubmit.setOnClickListener(null);
    viewAginSubmit = null;
    viewTvSf.setOnClickListener(null);
    viewTvSf = null;
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewRl3.setOnClickListener(null);
    viewRl3 = null;
    viewRl4.setOnClickListener(null);
    viewRl4 = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewIdCard.setOnClickListener(null);
    viewIdCard = null;
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
  }
}

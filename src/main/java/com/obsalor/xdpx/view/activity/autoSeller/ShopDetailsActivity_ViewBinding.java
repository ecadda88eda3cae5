/*
 * Wires ShopDetailsActivity's layout to its fields and click handler when Butter Knife binds the
 * activity, and undoes that wiring in unbind. The constructor looks up every view by id under the
 * given root, assigns 43 view fields on the target, and gives 21 views a listener that forwards
 * the clicked view to onViewClicked. Thirteen of those clickable views are also activity fields;
 * the other eight exist only in this class's private View fields. unbind may run once, and after
 * it neither the activity's fields nor this object hold any of the views.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.customView.API23ScrollView;
import com.obsalor.xdpx.view.customView.StarView;
import com.youth.banner.Banner;

/**
 * Butter Knife binding for ShopDetailsActivity. Its @OnClick list names the ids by number; these
 * are the ids res/values/public.xml pins to those numbers, and each routes to onViewClicked. A
 * clickable view that is also a field is cast once and kept for both.
 */
public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which treats null here as a second unbind.
   */
  private ShopDetailsActivity target;

  /**
   * Click-only view with no activity field; this reference is the only handle unbind has to remove
   * its listener.
   */
  private View ivBackView;

  private View ivReportView;

  /**
   * Holds the same object as the activity's ivCollect; the typed field is what the activity uses,
   * this untyped one exists for listener cleanup.
   */
  private View ivCollectView;

  private View ivShareView;

  private View ivMoreView;

  /**
   * Kept like llPhoneView, tvCallView and ivCallView: each routes to onViewClicked without any
   * activity field.
   */
  private View llMobileView;

  private View llPhoneView;

  private View tvCallView;

  private View ivCallView;

  private View llGoToView;

  private View llDetailsInfoView;

  private View llAuthInfoView;

  private View llGoodsView;

  private View llCodeView;

  private View rlDialView;

  private View rlMapView;

  private View tvAllCommentView;

  private View llShareView;

  private View llMessageView;

  private View ivAvatarBottomView;

  private View ivAvatarTopView;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    // The listeners below capture the final target parameter, not this field, so clicks would
    // still reach the activity after unbind nulls the field; that is why unbind clears each
    // listener explicitly.
    this.target = target;

    // Reused for each clickable view: found untyped, cast into the activity field when there is
    // one, saved in its private field, then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing under the root or
    // the view is not of the given class; the quoted text names the field in that message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llTabsTop = Utils.findRequiredViewAsType(source, R.id.ll_tabs_top, "field 'llTabsTop'", LinearLayout.class);
    // One lookup serves both the field and the click binding, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onViewClicked'");
    // castView reuses the view just found rather than searching again, and fails the same way if
    // it is not an ImageView.
    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    ivReportView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has run again after a handled one, so quick taps on two of these views do not both reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, the same object stored in ivReportView.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each clickable field repeats these steps; adding one means a private View field, a listener
    // here and both the field and listener cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAvatarTop is clickable and typed as ImageView; ivAvatarBottom is wired the same way
    // further down.
    view = Utils.findRequiredView(source, R.id.iv_avatar_top, "field 'ivAvatarTop' and method 'onViewClicked'");
    target.ivAvatarTop = Utils.castView(view, R.id.iv_avatar_top, "field 'ivAvatarTop'", ImageView.class);
    ivAvatarTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields get no listener; unbind nulls them but has nothing else to clear for
    // them.
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.tvDataTop = Utils.findRequiredViewAsType(source, R.id.tv_data_top, "field 'tvDataTop'", TextView.class);
    target.starViewTop = Utils.findRequiredViewAsType(source, R.id.star_view_top, "field 'starViewTop'", StarView.class);
    target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
    // The field name space does not follow its id space_top, nor does starBottom follow
    // star_view_bottom or mVpImage follow vp_image, so renaming a layout id means changing the id
    // here rather than the field.
    target.space = Utils.findRequiredViewAsType(source, R.id.space_top, "field 'space'", Space.class);
    // llAuthInfo must be a LinearLayout in the layout or this cast fails while binding.
    view = Utils.findRequiredView(source, R.id.ll_auth_info, "field 'llAuthInfo' and method 'onViewClicked'");
    target.llAuthInfo = Utils.castView(view, R.id.ll_auth_info, "field 'llAuthInfo'", LinearLayout.class);
    llAuthInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrollViewBottom is bound as a plain ScrollView while scrollView further down must be an
    // API23ScrollView; the layout's view classes have to match these casts.
    target.scrollViewBottom = Utils.findRequiredViewAsType(source, R.id.scrollView_bottom, "field 'scrollViewBottom'", ScrollView.class);
    target.llTabsBottom = Utils.findRequiredViewAsType(source, R.id.ll_tabs_bottom, "field 'llTabsBottom'", LinearLayout.class);
    // rlMap and rlDial are RelativeLayouts used both as fields and as click targets.
    view = Utils.findRequiredView(source, R.id.rl_map, "field 'rlMap' and method 'onViewClicked'");
    target.rlMap = Utils.castView(view, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    rlMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dial, "field 'rlDial' and method 'onViewClicked'");
    target.rlDial = Utils.castView(view, R.id.rl_dial, "field 'rlDial'", RelativeLayout.class);
    rlDialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These contact and address text views are display-only; ll_mobile and ll_phone, bound below,
    // are separate click targets with no field.
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_QQ, "field 'tvQQ'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_weChat, "field 'tvWeChat'", TextView.class);
    target.tvAddressTop = Utils.findRequiredViewAsType(source, R.id.tv_address_top, "field 'tvAddressTop'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar_bottom, "field 'ivAvatarBottom' and method 'onViewClicked'");
    target.ivAvatarBottom = Utils.castView(view, R.id.iv_avatar_bottom, "field 'ivAvatarBottom'", ImageView.class);
    ivAvatarBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // starBottom and starViewTop are both StarView, so the layout must declare that custom class
    // for the casts to succeed.
    target.starBottom = Utils.findRequiredViewAsType(source, R.id.star_view_bottom, "field 'starBottom'", StarView.class);
    target.ivVipTop = Utils.findRequiredViewAsType(source, R.id.iv_vip_top, "field 'ivVipTop'", ImageView.class);
    target.ivVipBottom = Utils.findRequiredViewAsType(source, R.id.iv_vip_bottom, "field 'ivVipBottom'", ImageView.class);
    target.tvNameBottom = Utils.findRequiredViewAsType(source, R.id.tv_name_bottom, "field 'tvNameBottom'", TextView.class);
    target.tvDataBottom = Utils.findRequiredViewAsType(source, R.id.tv_data_bottom, "field 'tvDataBottom'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_details_info, "field 'llDetailsInfo' and method 'onViewClicked'");
    target.llDetailsInfo = Utils.castView(view, R.id.ll_details_info, "field 'llDetailsInfo'", LinearLayout.class);
    llDetailsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMainClassIcon = Utils.findRequiredViewAsType(source, R.id.iv_mainClass_icon, "field 'ivMainClassIcon'", ImageView.class);
    target.tvMainClass = Utils.findRequiredViewAsType(source, R.id.tv_mainClass, "field 'tvMainClass'", TextView.class);
    target.tvMainClassTop = Utils.findRequiredViewAsType(source, R.id.tv_mainClass_top, "field 'tvMainClassTop'", TextView.class);
    target.tvMainClassBottom = Utils.findRequiredViewAsType(source, R.id.tv_mainClass_bottom, "field 'tvMainClassBottom'", TextView.class);
    target.tvBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
    // ivShare and the click-only ll_share below get separate listeners and reach onViewClicked as
    // different views.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onViewClicked'");
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressBottom = Utils.findRequiredViewAsType(source, R.id.tv_address_bottom, "field 'tvAddressBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode' and method 'onViewClicked'");
    target.llCode = Utils.castView(view, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    llCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAllComment is a TextView that the activity reads and that is also clickable.
    view = Utils.findRequiredView(source, R.id.tv_allComment, "field 'tvAllComment' and method 'onViewClicked'");
    target.tvAllComment = Utils.castView(view, R.id.tv_allComment, "field 'tvAllComment'", TextView.class);
    tvAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'mVpImage'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", API23ScrollView.class);
    // From here on the views are click-only: the description names just the method, and each view
    // is kept only in its private field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_call and iv_call each get their own listener, so onViewClicked receives whichever of the
    // two was tapped.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goTo, "method 'onViewClicked'");
    llGoToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; if any required id above is absent the constructor throws before this point,
    // and the activity fields assigned so far stay set.
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    llMessageView = view;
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
    // Read into a local so the field can be cleared before the work, which makes a repeated unbind
    // fail at the check below.
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; dereferencing any of
    // them after unbind throws NullPointerException.
    target.banner = null;
    target.llTabsTop = null;
    target.ivReport = null;
    target.ivCollect = null;
    target.ivMore = null;
    target.ivAvatarTop = null;
    target.tvNameTop = null;
    target.tvDataTop = null;
    target.starViewTop = null;
    target.llUp = null;
    target.space = null;
    target.llAuthInfo = null;
    target.scrollViewBottom = null;
    target.llTabsBottom = null;
    target.rlMap = null;
    target.rlDial = null;
    target.tvIntroduce = null;
    target.tvPhone = null;
    target.tvMobile = null;
    target.tvQQ = null;
    target.tvWeChat = null;
    target.tvAddressTop = null;
    target.ivBanner = null;
    target.ivAvatarBottom = null;
    target.starBottom = null;
    target.ivVipTop = null;
    target.ivVipBottom = null;
    target.tvNameBottom = null;
    target.tvDataBottom = null;
    target.tvYouhui = null;
    target.llDetailsInfo = null;
    target.ivMainClassIcon = null;
    target.tvMainClass = null;
    target.tvMainClassTop = null;
    target.tvMainClassBottom = null;
    target.tvBaozhengjin = null;
    target.ivShare = null;
    target.llGoods = null;
    target.tvAddressBottom = null;
    target.llCode = null;
    target.tvAllComment = null;
    target.mVpImage = null;
    target.scrollView = null;

    // Listeners are removed because each one captured the activity; the private reference is
    // cleared afterwards so this object no longer holds the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivReportView.setOnClickListener(null);
    ivReportView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    llGoToView.setOnClickListener(null);
    llGoToView = null;
    llDetailsInfoView.setOnClickListener(null);
    llDetailsInfoView = null;
    llAuthInfoView.setOnClickListener(null);
    llAuthInfoView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
    rlDialView.setOnClickListener(null);
    rlDialView = null;
    rlMapView.setOnClickListener(null);
    rlMapView = null;
    tvAllCommentView.setOnClickListener(null);
    tvAllCommentView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    // Every one of the 21 listeners set in the constructor is cleared in this block; a new click
    // binding needs its cleanup added here too.
    ivAvatarBottomView.setOnClickListener(null);
    ivAvatarBottomView = null;
    ivAvatarTopView.setOnClickListener(null);
    ivAvatarTopView = null;
  }
}

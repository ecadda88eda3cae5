/*
 * Shows one shop's profile as a two-layer screen: a banner and summary area stay fixed behind a
 * scroll view whose first child is a transparent spacer taller than the screen. The activity's own
 * touch and scroll listeners stretch and fade the banner, snap the overlay to rest points, and
 * hide or restore it. The presenter's callbacks fill the fields and views from the loaded data.
 * Those fields then drive the click handlers for chat, share, navigation, dialing and the owner's
 * edit menu. Drag state is kept in fields shared by the listeners, and a completed
 * `scrollToPosition` animation resets the two animation flags.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.custom.ImageBrowserActivity;
import com.obsalor.xdpx.presenter.ShopDetailsPresenter;
import com.obsalor.xdpx.requst.requstEntity.ShopDetailsBean;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.obsalor.xdpx.utils.AndroidUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ListStringDialog;
import com.obsalor.xdpx.utils.MapUtils;
import com.obsalor.xdpx.utils.PixelUtil;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.ShareUMUtil;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.ComplainActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.SelectSendCardActivity;
import com.obsalor.xdpx.view.activity.mine.activity.DisplayQrActivity;
import com.obsalor.xdpx.view.customView.API23ScrollView;
import com.obsalor.xdpx.view.customView.AutoTab;
import com.obsalor.xdpx.view.customView.StarView;
import com.obsalor.xdpx.view.dialog.ShowBottomGridPop;
import com.obsalor.xdpx.view.view_interface.IShopDetailsView;
import com.obsalor.xdpx.widget.ShowGridImageUtil;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsActivity extends BaseActivity implements IShopDetailsView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_tabs_top)
    LinearLayout llTabsTop;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_avatar_top)
    ImageView ivAvatarTop;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.tv_data_top)
    TextView tvDataTop;
    @BindView(R.id.star_view_top)
    StarView starViewTop;
    @BindView(R.id.ll_up)
    LinearLayout llUp;
    @BindView(R.id.space_top)
    Space space;
    @BindView(R.id.ll_auth_info)
    LinearLayout llAuthInfo;
    @BindView(R.id.scrollView_bottom)
    ScrollView scrollViewBottom;
    @BindView(R.id.ll_tabs_bottom)
    LinearLayout llTabsBottom;
    /**
     * Screen height in pixels, read once in `initView` and used only to size the spacer.
     */
    private int screenHeight;
    //进入页面后，出现底部页面需要向上移动的高度
    private int outsideScrollTopHeight;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.rl_dial)
    RelativeLayout rlDial;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_QQ)
    TextView tvQQ;
    @BindView(R.id.tv_weChat)
    TextView tvWeChat;
    @BindView(R.id.tv_address_top)
    TextView tvAddressTop;

    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_avatar_bottom)
    ImageView ivAvatarBottom;
    @BindView(R.id.star_view_bottom)
    StarView starBottom;
    @BindView(R.id.iv_vip_top)
    ImageView ivVipTop;
    @BindView(R.id.iv_vip_bottom)
    ImageView ivVipBottom;
    @BindView(R.id.tv_name_bottom)
    TextView tvNameBottom;
    @BindView(R.id.tv_data_bottom)
    TextView tvDataBottom;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.ll_details_info)
    LinearLayout llDetailsInfo;
    @BindView(R.id.iv_mainClass_icon)
    ImageView ivMainClassIcon;
    @BindView(R.id.tv_mainClass)
    TextView tvMainClass;
    @BindView(R.id.tv_mainClass_top)
    TextView tvMainClassTop;
    @BindView(R.id.tv_mainClass_bottom)
    TextView tvMainClassBottom;
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_address_bottom)
    TextView tvAddressBottom;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_allComment)
    TextView tvAllComment;

    @BindView(R.id.vp_image)
    ViewPager mVpImage;

    /**
     * Finger y at the start of the current drag, in pixels; move events measure the pull distance
     * from it.
     */
    private float down;
    /**
     * Banner scale during a drag, kept in 1 to 1.5 and reset to 1 on each finger release.
     */
    private float currentScale;
    /**
     * Rest offset, in dp, measured up from the spacer's bottom edge. The overlay sits at spacer
     * height minus this value.
     */
    private int topLimit = 160;
    /**
     * Threshold offset in dp, larger than `topLimit`, so the threshold scroll position lies above
     * the rest position. Releasing below it snaps back to rest, and scrolling up past it triggers
     * the slide to the top.
     */
    private int bottomLimit = 350;
    /**
     * Alpha of the `ivBanner` overlay image, moving between 0.8 at rest and 0 when fully pulled.
     */
    private float currentAlpha = 0.8f;
    //点击顶部的详情按钮动画播放标记
    private boolean isAutoPlayAnim = true;
    /**
     * Latch so the slide-away sequence in `onScrollChanged` starts once per crossing; it is
     * cleared when the scroll animation ends or the scroll moves back out of range.
     */
    private boolean isNeedScrollToBottom;
    /**
     * Kept in a field because the slide-away sequence swaps in a listener that swallows all
     * touches; `resetAnim` puts this one back.
     */
    private View.OnTouchListener onTouchListener;
    private ShopDetailsPresenter presenter;
    private int shopId;
    private List<String> shareShopAuthList = new ArrayList<>();
    private String shareShopAddress;
    private String shareShopLogo;
    private String shareShopName;
    private String shareShopManageScope;
    private String shareShopInfo;
    /**
     * Latitude at index 0 and longitude at index 1, handed to the map helpers; both stay 0 if the
     * response had no address.
     */
    private double[] location = new double[2];
    private boolean isCollect;
    private String phone;
    private String mobile;
    /**
     * Base share link from the presenter; `share` appends the shop id to it, and share clicks are
     * refused while it is empty.
     */
    private String shareUrl;
    /**
     * Latest shop payload; null until the first successful load, which the message click and the
     * field pager check for.
     */
    private ShopDetailsBean.DataBean dataBean;
    @BindView(R.id.scrollView)
    API23ScrollView scrollView;

    /**
     * One pre-built `ImageView` per field image, indexed by pager position so `instantiateItem`
     * and `destroyItem` address the same view.
     */
    private List<View> mFieldImageViewList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_details;
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * Starts both requests at once. The loading dialog is dismissed only by the details success or
     * failure callback, never by the share-URL result.
     */
    @Override
    public void initData() {

        showLoadingDialog();
        presenter.getShopDetails(shopId);
        presenter.getShareUrl();
    }

    /**
     * Runs before `initData` has data, so it only wires the presenter, reads the shop id and lays
     * out the scroll machinery.
     */
    @Override
    public void initView() {

        // Pushes the title bar below the status bar, since the layout is drawn behind it.
        AndroidUtils.setViewMarginForStatusBar(findViewById(R.id.ll_title), R.id.ll_title);

        presenter = new ShopDetailsPresenter(this);
        presenter.attachView(this);

        // A missing extra yields 0, which is then sent to the presenter as the shop id.
        shopId = getIntent().getIntExtra("shopId", 0);

        screenHeight = PublicUtils.getScreenHeightPixels();
        // For a 1920 px screen at density 3 this gives 1920 + 450 = 2370 px, so the spacer is 450
        // px taller than the screen.
        outsideScrollTopHeight = screenHeight + DensityUtil.dp2px(150);
        // The spacer's height sets where the scroll content's visible part begins; all scroll
        // thresholds below are measured from this same value.
        space.getLayoutParams().height = outsideScrollTopHeight;

        initAnimationNeeds();
        initScrollView();

        //在顶部区域松开手指时，底部页面归位
        llUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        event.getY();
                        break;
                    case MotionEvent.ACTION_UP:

                        resetAnim();
                        break;
                }
                // Returning false leaves the event to the views' normal handling, so clicks inside
                // the top area still work.
                return false;
            }
        });
        tvMainClassTop.setText("");
    }

    /**
     * Builds the image pager for the shop's field photos. When the payload or any part of its
     * image list is absent, it does nothing and the pager keeps its previous state.
     */
    private void updateFiledUI() {
        if (dataBean != null && dataBean.getField() != null && dataBean.getField().getImageList() != null) {
            for (int i = 0; i < dataBean.getField().getImageList().size(); i++) {

                // Views are created up front so each pager position maps to a fixed view for the
                // life of the adapter.
                ImageView imageView = new ImageView(this);
                mFieldImageViewList.add(imageView);
            }
            // The page count is read from `dataBean` on every call, so it follows the current
            // payload rather than the view list's size.
            mVpImage.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    if (dataBean == null || dataBean.getField() == null || dataBean.getField().getImageList() == null) {
                        return 0;
                    } else {
                        return dataBean.getField().getImageList().size();
                    }
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // Reuses the pre-built view for this position instead of inflating a new one.
                    // The image is loaded with a corner radius of 10 each time the page is
                    // instantiated.
                    ImageView view = (ImageView) mFieldImageViewList.get(position);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtils.loadRound(container.getContext(), view, dataBean.getField().getImageList().get(position), 10);
                    container.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens a grid image preview over the full list, starting at the
                            // tapped page's index.
                            new ShowGridImageUtil<>((Activity) container.getContext(), dataBean.getField().getImageList(), position).show(view);
                        }
                    });
                    // The page's key object is the view itself, which is why `isViewFromObject`
                    // can compare by identity.
                    return mFieldImageViewList.get(position);
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // Detaches the same pre-built view that `instantiateItem` attached for this
                    // position; the view stays in the list for reuse.
                    container.removeView(mFieldImageViewList.get(position));
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            });
            // A 10 dp gap separates neighbouring photos.
            mVpImage.setPageMargin(PixelUtil.dip2px(ShopDetailsActivity.this, 10));
            // Keeps up to three pages on each side attached, so swiping back over nearby photos
            // does not trigger another load.
            mVpImage.setOffscreenPageLimit(3);
        }
    }

    /**
     * Clickable children of the scroll view can consume ACTION_DOWN, so the scroll view's own
     * listener may first see a gesture at a move event. These listeners record the start y as the
     * gesture lands on any of these children, which gives the drag math its baseline.
     */
    private void initAnimationNeeds() {
        View.OnTouchListener onTouchListener1 = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                down = event.getY();
                return false;
            }
        };
        rlDial.setOnTouchListener(onTouchListener1);
        rlMap.setOnTouchListener(onTouchListener1);
        llDetailsInfo.setOnTouchListener(onTouchListener1);
        llAuthInfo.setOnTouchListener(onTouchListener1);
        llGoods.setOnTouchListener(onTouchListener1);
        llCode.setOnTouchListener(onTouchListener1);
        tvAllComment.setOnTouchListener(onTouchListener1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) presenter.detachView();
        if (null != banner) banner.releaseBanner();
        UMShareAPI.get(this).release();
    }

    /**
     * Sets up the pull-down effect and the two-layer scroll behaviour. The touch listener scales
     * the banner and fades `ivBanner` while the user drags, then springs them back on release. The
     * scroll listener slides the overlay fully away once it is pulled past the threshold.
     */
    private void initScrollView() {
        onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        down = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:

                        // Only animates back when the banner was actually enlarged; a release at
                        // scale 1 needs no animation.
                        if (currentScale > 1 && currentScale <= 1.5) {
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.setDuration(500);
                            ObjectAnimator animatorX = ObjectAnimator.ofFloat(banner, "scaleX", currentScale, 1);
                            ObjectAnimator animatorY = ObjectAnimator.ofFloat(banner, "scaleY", currentScale, 1);
                            animatorSet.playTogether(animatorX, animatorY);
                            animatorSet.start();
                        }

                        // A release while the overlay is still below the threshold snaps it back
                        // to rest. With the 2370 px spacer at density 3, the threshold is 2370 -
                        // 1050 = 1320 and the rest position is 2370 - 480 = 1890.
                        if (scrollView.getScrollY() > outsideScrollTopHeight - DensityUtil.dp2px(bottomLimit)) {

                            scrollToPosition(0, outsideScrollTopHeight - DensityUtil.dp2px(topLimit));
                            // The alpha fade runs only after a snap-back. Any release outside that
                            // branch resets the field to 0.8 below without restoring the view's
                            // alpha.
                            if (currentAlpha >= 0 && currentAlpha <= 0.8) {
                                ObjectAnimator animator = ObjectAnimator.ofFloat(ivBanner, "alpha", currentAlpha, 0.8f);
                                animator.setDuration(300);
                                animator.start();
                            }
                        }
                        // Clears the drag values so the next gesture starts from rest even if no
                        // animation ran.
                        currentScale = 1;
                        currentAlpha = 0.8f;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Within 200 px of the start, scale and alpha follow the finger. Beyond
                        // that, both are pinned at their extremes.
                        if (event.getY() <= down + 200) {
                            // The pull distance is mapped onto 1 to 1.5: 100 px gives 100 / 400 +
                            // 1 = 1.25, and 200 px gives 1.5. Dragging upward yields less than 1,
                            // which is clamped to 1 without changing the banner.
                            currentScale = (event.getY() - down) / 400 + 1;
                            if (currentScale >= 1 && currentScale <= 1.5) {
                                banner.setScaleX(currentScale);
                                banner.setScaleY(currentScale);
                            } else if (currentScale < 1) {
                                currentScale = 1;
                            } else {
                                currentScale = 1.5f;
                            }

                            // The fade moves the other way: 100 px gives 0.8 - 0.5 * 0.8 = 0.4,
                            // and 200 px reaches 0. Upward drags exceed 0.8 and are clamped to
                            // 0.8.
                            currentAlpha = (float) (0.8 - (event.getY() - down) / 200 * 0.8);
                            if (currentAlpha >= 0 && currentAlpha <= 0.8) {

                                ivBanner.setAlpha(currentAlpha);
                            } else if (currentAlpha < 0) {

                                currentAlpha = 0;
                            } else {

                                currentAlpha = 0.8f;
                            }
                        } else {
                            // Past 200 px the banner is held at its maximum scale and the overlay
                            // image is fully transparent.
                            currentScale = 1.5f;
                            banner.setScaleX(currentScale);
                            banner.setScaleY(currentScale);
                            currentAlpha = 0;
                            ivBanner.setAlpha(currentAlpha);
                        }
                        break;
                }
                return false;
            }
        };
        scrollView.setOnTouchListener(onTouchListener);
        // The scroll callback reacts to where the overlay is, not to the finger, so flings are
        // handled as well as drags.
        scrollView.setScrollViewListener(new API23ScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(API23ScrollView view, int x, int y, int oldx, int oldy) {

                // Everything below applies only at or above the rest position, that is, once the
                // overlay has been pulled down from rest.
                if (view.getScrollY() <= outsideScrollTopHeight - DensityUtil.dp2px(topLimit)) {
                    //向上滑动
                    if (view.getScrollY() <= outsideScrollTopHeight - DensityUtil.dp2px(bottomLimit) && y - oldy < 0) {
                        // The latch keeps repeated scroll events during one pull from stacking
                        // animations and listener swaps.
                        if (!isNeedScrollToBottom) {

                            isNeedScrollToBottom = true;
                            if (currentScale >= 1 && currentScale <= 1.5) {
                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.setDuration(300);
                                ObjectAnimator animatorX = ObjectAnimator.ofFloat(banner, "scaleX", currentScale, 1);
                                ObjectAnimator animatorY = ObjectAnimator.ofFloat(banner, "scaleY", currentScale, 1);
                                animatorSet.playTogether(animatorX, animatorY);
                                animatorSet.start();
                            }
                            // Posted so the slide starts after the current scroll event. It is
                            // skipped while `isAutoPlayAnim` is false, which means the details
                            // button has already started its own slide to 0.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAutoPlayAnim) scrollToPosition(0, 0);
                                }
                            });
                            // While the overlay slides away, every touch on it is consumed, so the
                            // user cannot fight the animation. Only `resetAnim` restores the drag
                            // listener.
                            view.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return true;
                                }
                            });
                        }
                    } else {
                        // Leaving the range before the slide starts re-arms the latch.
                        isNeedScrollToBottom = false;
                    }
                }

                // Once fully scrolled to 0 the overlay is hidden, so touches reach the top area
                // underneath, whose release handler calls `resetAnim`.
                if (view.getScrollY() == 0) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        // Posted so the initial offset is applied after layout has sized the spacer. It opens the
        // screen at the rest position, 1890 px in the example above.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.setScrollY(outsideScrollTopHeight - DensityUtil.dp2px(topLimit));
            }
        });
    }

    /**
     * Animates the scroll view to the given offsets over 300 ms. Each single-value property
     * animator starts from the view's current scroll, so the move always begins where the view is.
     */
    public void scrollToPosition(int x, int y) {

        ObjectAnimator animatorX = ObjectAnimator.ofInt(scrollView, "scrollX", x);
        ObjectAnimator animatorY = ObjectAnimator.ofInt(scrollView, "scrollY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the move finishes, both flags return to their defaults, so the next pull
                // past the threshold can trigger the slide again and auto-play is re-enabled after
                // a details-button slide.
                isNeedScrollToBottom = false;
                isAutoPlayAnim = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    public void initTitle() {

    }

    /**
     * Copies the loaded shop into every view and into the share fields used later by the click
     * handlers, then closes the loading dialog. Both the top and bottom copies of the name, stats,
     * stars, scope, tags and address are filled, because either layer can be showing.
     */
    @Override
    public void getShopDetailsSuccess(ShopDetailsBean.DataBean data) {

        // A null payload leaves every field as it was.
        if (data == null) {
            showMessage("数据拉取失败");
            dismissLoadingDialog();
            return;
        }
        dataBean = data;
        updateFiledUI();

        // `userId` is the signed-in user's id from the base class. When it matches the shop owner,
        // the visitor actions are hidden and the owner's edit menu is shown instead.
        if (userId == data.getUserId()) {
            ivShare.setVisibility(View.GONE);
            ivCollect.setVisibility(View.GONE);
            ivReport.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
        }

        // The list is final because the banner click listener keeps it to open the full-screen
        // browser.
        final ArrayList<String> imageUrls = new ArrayList<>();
        for (ShopDetailsBean.DataBean.BannerListBean bannerListBean : data.getBannerList()) {

            imageUrls.add(bannerListBean.getImage());
        }
        banner.setImages(imageUrls);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtils.load(context, imageView, path.toString(), R.drawable.banner_default, R.drawable.banner_default);
            }
        });
        // Auto-scrolling is turned off so the banner stays still while the user pulls and scales
        // it.
        banner.isAutoPlay(false);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // `shareShopName` is assigned further down in this method, and a click can only
                // happen after the method returns, so the browser title is set by then.
                ImageBrowserActivity.create(ShopDetailsActivity.this, ImageBrowserActivity.ImageType.Type_Display, position, shareShopName, imageUrls);
            }
        });
        banner.start();
        // The logo appears in both layers, with a round default avatar when loading fails.
        GlideUtils.loadRoundError(this, ivAvatarBottom, data.getLogo(), R.drawable.round_defalut_avatar);
        GlideUtils.loadRoundError(this, ivAvatarTop, data.getLogo(), R.drawable.round_defalut_avatar);
        shareShopLogo = data.getLogo();
        tvNameBottom.setText(data.getName());
        tvNameTop.setText(data.getName());
        shareShopName = data.getName();
        tvYouhui.setText(TextUtils.isEmpty(data.getActivitie()) ? "商家还没有发布优惠活动~" : data.getActivitie());
        String info = "浏览 " + data.getBrowse() + "次  " +
                "拨打 " + data.getCall() + "次  " +
                "好评 " + data.getScore() + "%";
        tvDataBottom.setText(info);
        tvDataTop.setText(info);
        // Converts the percentage score into a five-star count: 80 divided by 20 gives 4.
        starBottom.setNumber(data.getScore() / 20);
        starViewTop.setNumber(data.getScore() / 20);
        phone = data.getPhone();
        tvPhone.setText(phone);
        mobile = data.getMobile();
        tvMobile.setText(mobile);
        tvQQ.setText(data.getQq());
        tvWeChat.setText(data.getWechat());
        String scope = data.getManageScope();
        tvMainClassBottom.setText(scope);
        tvMainClassTop.setText(scope);
        shareShopManageScope = scope;
        // The deposit amount is shown with a currency sign in front and the yuan unit after it.
        tvBaozhengjin.setText("¥" + data.getDeposit() + "元");
        isCollect = data.isCollect();
        // The icon is only ever set to selected here. An unselected state is whatever the view
        // held before.
        if (isCollect) ivCollect.setSelected(true);

        if (data.isExcellent()) {
            ivVipBottom.setVisibility(View.VISIBLE);
            ivVipTop.setVisibility(View.VISIBLE);
        } else {
            ivVipBottom.setVisibility(View.INVISIBLE);
            ivVipTop.setVisibility(View.INVISIBLE);
        }

        // Clears earlier tags so reloading the data does not duplicate them.
        if (llTabsTop.getChildCount() > 0) llTabsTop.removeAllViews();
        if (llTabsBottom.getChildCount() > 0) llTabsBottom.removeAllViews();
        shareShopAuthList = data.getAuthList();
        // Each auth string is checked against keywords in a fixed order, and the first match wins.
        // A string containing both the ID-card keyword and the yuan sign becomes an ID tag.
        // Strings matching none of the keywords add nothing.
        for (String auth : data.getAuthList()) {
            AutoTab autoTabTop;
            AutoTab autoTabBottom;
            if (auth.contains("身份证")) {

                autoTabTop = new AutoTab(this).init("身", auth);
                autoTabBottom = new AutoTab(this).init("身", auth);
                // The margin is set after `addView` because the row assigns `LinearLayout` layout
                // params during the add, which makes the cast below valid.
                llTabsTop.addView(autoTabTop);
                llTabsBottom.addView(autoTabBottom);
                ((LinearLayout.LayoutParams) autoTabTop.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
                ((LinearLayout.LayoutParams) autoTabBottom.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
            } else if (auth.contains("实地")) {

                autoTabTop = new AutoTab(this).init("实", auth);
                autoTabBottom = new AutoTab(this).init("实", auth);
                llTabsTop.addView(autoTabTop);
                llTabsBottom.addView(autoTabBottom);
                ((LinearLayout.LayoutParams) autoTabTop.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
                ((LinearLayout.LayoutParams) autoTabBottom.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
            } else if (auth.contains("营业")) {

                autoTabTop = new AutoTab(this).init("营", auth);
                autoTabBottom = new AutoTab(this).init("营", auth);
                llTabsTop.addView(autoTabTop);
                llTabsBottom.addView(autoTabBottom);
                ((LinearLayout.LayoutParams) autoTabTop.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
                ((LinearLayout.LayoutParams) autoTabBottom.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
            } else if (auth.contains("VIP")) {
                // A VIP entry adds no tag; it forces the VIP badges visible even when
                // `isExcellent` hid them above.
                ivVipTop.setVisibility(View.VISIBLE);
                ivVipBottom.setVisibility(View.VISIBLE);
            } else if (auth.contains("元")) {

                autoTabTop = new AutoTab(this).init("保", auth);
                autoTabBottom = new AutoTab(this).init("保", auth);
                llTabsTop.addView(autoTabTop);
                llTabsBottom.addView(autoTabBottom);
                ((LinearLayout.LayoutParams) autoTabTop.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
                ((LinearLayout.LayoutParams) autoTabBottom.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
            }
        }
        // The insurance label is appended after all auth tags, so it always ends the row.
        if (data.isInsurance()) {

            TextView textViewTop = new TextView(ShopDetailsActivity.this);
            textViewTop.setText("【保险合作单位】");
            textViewTop.setTextSize(10);
            textViewTop.setTextColor(Color.parseColor("#333333"));
            llTabsTop.addView(textViewTop);

            TextView textViewBottom = new TextView(ShopDetailsActivity.this);
            textViewBottom.setText("【保险合作单位】");
            textViewBottom.setTextSize(10);
            textViewBottom.setTextColor(Color.parseColor("#333333"));
            llTabsBottom.addView(textViewBottom);
        }

        // Address parts are joined without separators and empty parts are skipped. A province "P",
        // an empty city, region "R" and street "S" give "PRS".
        if (data.getAddress() != null) {
            String province = data.getAddress().getProvinceName();
            String city = data.getAddress().getCityName();
            String region = data.getAddress().getRegionName();
            String street = data.getAddress().getAddress();
            String address = "";
            if (!TextUtils.isEmpty(province)) {
                address += province;
            }
            if (!TextUtils.isEmpty(city)) {
                address += city;
            }
            if (!TextUtils.isEmpty(region)) {
                address += region;
            }
            if (!TextUtils.isEmpty(street)) {
                address += street;
            }
            shareShopAddress = address;
            tvAddressBottom.setText(address);
            tvAddressTop.setText(address);
            // Only this branch writes `location`, so navigation uses 0, 0 when the address is
            // missing.
            location[0] = data.getAddress().getLatitude();
            location[1] = data.getAddress().getLongitude();
        }

        tvIntroduce.setText(data.getSellerIntroduce());
        shareShopInfo = data.getSellerIntroduce();
        // The dialog closes only when the whole method completes.
        dismissLoadingDialog();
    }

    /**
     * Failure leaves all fields unchanged and only reports the message.
     */
    @Override
    public void getShopDetailsFailed(String msg) {
        showMessage(msg);
        dismissLoadingDialog();
    }

    /**
     * Flips the icon state on every successful call, so the icon and the toast both reflect the
     * toggled state rather than a value from the server.
     */
    @Override
    public void onCollectShopSuccess() {

        ivCollect.setSelected(!ivCollect.isSelected());
        if (ivCollect.isSelected()) {
            showMessage("已收藏");
        } else {
            showMessage("取消收藏");
        }
    }

    @Override
    public void onCollectShopFailed(String msg) {
        showMessage(msg);
    }

    /**
     * Only the link is stored; the share buttons check it at click time.
     */
    @Override
    public void onGetShareUrlSuccess(String data) {

        shareUrl = data;
    }

    @Override
    public void onGetShareUrlFailed(String msg) {
        showMessage(msg);
    }

    @Override
    public void showMessage(String msg) {

        toastShort(msg);
    }

    /**
     * One ButterKnife handler serves every clickable element, dispatching by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_report, R.id.iv_collect, R.id.iv_share, R.id.iv_more, R.id.ll_mobile, R.id.ll_phone, R.id.tv_call,
            R.id.iv_call, R.id.ll_goTo, R.id.ll_details_info, R.id.ll_auth_info, R.id.ll_goods, R.id.ll_code, R.id.rl_dial, R.id.rl_map, R.id.tv_allComment,
            R.id.ll_share, R.id.ll_message, R.id.iv_avatar_bottom, R.id.iv_avatar_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_details_info:

                // Turns off the scroll listener's own slide to 0, so this click's slide is the
                // only one running. The flag returns to true when the animation ends.
                isAutoPlayAnim = false;
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToPosition(0, 0);

                        // Fades the overlay image from wherever the drag left it down to fully
                        // transparent.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(ivBanner, "alpha", currentAlpha, 0f);
                        animator.setDuration(300);
                        animator.start();
                    }
                });

                break;
            case R.id.ll_auth_info:
                // The whole payload is forwarded; this is null if details have not loaded yet.
                getOperation().addParameter("data", dataBean);
                getOperation().forward(AuthorizationActivity.class);
                break;
            case R.id.ll_message:
                // Nothing happens before the details have loaded.
                if (dataBean != null) {
                    if (dataBean.isAllowChat()) {
                        if (dataBean.getAccId() != null) {
                            MP2PMessageActivity.start(ShopDetailsActivity.this, "" + dataBean.getAccId(), new DefaultP2PSessionCustomization(), null, false);
                        } else {
                            toastShort("没有找到该店铺");
                        }
                    } else {
                        // When the shop disallows chat, the stored support account is used
                        // instead. It defaults to an empty string, which leads to the no-support
                        // toast.
                        String accId = (String) SPUtils.get("supperservice", "");
                        if (!accId.equals("")) {
                            MP2PMessageActivity.start((Context) getWContext().get(), accId, new DefaultP2PSessionCustomization(), null, true);
                        } else {
                            toastShort("当前没有在线客服，您可以拨打客服电话咨询！");
                        }
                    }
                }
                break;
            case R.id.iv_collect:
                // The id is sent as a string. The UI only changes in the success callback.
                presenter.collectShop(new IdParam("" + shopId));
                break;
            case R.id.iv_share:
                // Without a share link, the tap only reports an invalid address.
                if (TextUtils.isEmpty(shareUrl)) {
                    showMessage("分享地址无效");
                    break;
                }
                share();
                break;
            case R.id.ll_share:
                if (TextUtils.isEmpty(shareUrl)) {
                    showMessage("分享地址无效");
                    break;
                }
                share();
                break;
            case R.id.iv_report:
                getOperation().addParameter("type", ComplainActivity.TYPEENUM.商家);
                getOperation().addParameter("account", "" + shopId);
                getOperation().forward(ComplainActivity.class);
                break;
            case R.id.ll_goTo:
                guide();
                break;
            case R.id.rl_map:
                guide();
                break;
            case R.id.rl_dial:
                dial();
                break;
            case R.id.iv_call:
            case R.id.tv_call:
                dial();
                break;
            case R.id.ll_phone:
                if (!TextUtils.isEmpty(phone)) {
                    PublicUtils.dial(phone);
                }
                break;
            case R.id.ll_mobile:
                if (!TextUtils.isEmpty(mobile)) {
                    PublicUtils.dial(mobile);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_avatar_top:

                // The single-image list holds the current logo field, which is null until details
                // load.
                ImageBrowserActivity.create(ShopDetailsActivity.this, ImageBrowserActivity.ImageType.Type_Display, 0, shareShopName, new ArrayList<String>() {
                    {
                        add(shareShopLogo);
                    }
                });
                break;
            case R.id.iv_avatar_bottom:

                ImageBrowserActivity.create(ShopDetailsActivity.this, ImageBrowserActivity.ImageType.Type_Display, 0, shareShopName, new ArrayList<String>() {
                    {
                        add(shareShopLogo);
                    }
                });
                break;
            case R.id.ll_code:
                // Type 1 is passed with the shop id as a string to the QR screen.
                getOperation().addParameter("type", 1);
                getOperation().addParameter("shopId", String.valueOf(shopId));
                getOperation().forward(DisplayQrActivity.class);
                break;
            case R.id.iv_more:
                // Opens a bottom grid with two owner actions: editing basic info and managing
                // banner images.
                new ShowBottomGridPop(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new ArrayList<ShowBottomGridPop.ItemBean>() {
                    {
                        add(new ShowBottomGridPop.ItemBean(R.drawable.icon_shop_info, "基本信息", new ShowBottomGridPop.OnItemClick() {
                            @Override
                            public void onItemClick() {
                                getOperation().addParameter("data", dataBean);
                                // Request code 100 pairs with the check in `onActivityResult`,
                                // which applies the edited values.
                                getOperation().forwardForResult(ShopDetailsModifyActivity.class, 100);
                            }
                        }));
                        add(new ShowBottomGridPop.ItemBean(R.drawable.icon_shop_banner, "轮播图片", new ShowBottomGridPop.OnItemClick() {
                            @Override
                            public void onItemClick() {
                                getOperation().forward(ShopBannerManagerActivity.class);
                            }
                        }));
                    }
                }).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Opens the share sheet using the fields cached by `getShopDetailsSuccess`. The link is the
     * base URL with the shop id appended directly, with no separator.
     */
    private void share() {

        ShareUMUtil.showShareBottomDialog(ShopDetailsActivity.this, true, shareUrl + shopId, "心动配讯APP-" + shareShopName, "经营范围：\n" + shareShopManageScope, shareShopLogo, 0,
                null, new ShareUMUtil.ShareVINOrAgencyListener() {
                    @Override
                    public void onShareListener() {
                        // Copies the auth list into an `ArrayList`, which
                        // `Bundle.putStringArrayList` requires.
                        ArrayList<String> authList = new ArrayList<>();
                        for (String value : shareShopAuthList) {

                            authList.add(value);
                        }
                        Intent intent = new Intent(ShopDetailsActivity.this, SelectSendCardActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("sellerId", shopId + "");
                        bundle.putString("name", shareShopName);
                        bundle.putStringArrayList("authList", authList);
                        bundle.putString("address", shareShopAddress);
                        bundle.putString("businessScope", shareShopManageScope);
                        bundle.putString("avatar", shareShopLogo);
                        intent.putExtra("shopInfo", bundle);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Offers only the map apps that are installed, detected by package name. Navigation uses the
     * cached coordinates.
     */
    private void guide() {

        ArrayList<String> data = new ArrayList<>();
        // The labels added here must match the cases in the switch below, since the dialog returns
        // the chosen label text.
        if (MapUtils.isAvilible(ShopDetailsActivity.this, "com.autonavi.minimap")) data.add("高德地图");
        if (MapUtils.isAvilible(ShopDetailsActivity.this, "com.baidu.BaiduMap")) data.add("百度地图");
        if (MapUtils.isAvilible(ShopDetailsActivity.this, "com.tencent.map")) data.add("腾讯地图");

        if (data.size() == 0) {
            showMessage("您尚未安装地图软件");
            return;
        }
        new ListStringDialog(ShopDetailsActivity.this, data, new ListStringDialog.OnItemClick() {
            @Override
            public void onItemClick(String item) {

                // A label with no matching case does nothing.
                switch (item) {
                    case "高德地图":
                        MapUtils.gaodeGuide(ShopDetailsActivity.this, location);
                        break;
                    case "百度地图":
                        MapUtils.baiduGuide(ShopDetailsActivity.this, location);
                        break;
                    case "腾讯地图":
                        MapUtils.tencentGuide(ShopDetailsActivity.this, location);
                        break;
                }
            }
        }).show();
    }

    /**
     * Refuses only when both numbers are empty. Otherwise it opens the calling screen with both
     * numbers, the mobile first, even if one of them is empty.
     */
    private void dial() {
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(mobile)) {
            showMessage("该商家未留下此联系方式");
            return;
        }
        // The user id is read from `dataBean`.
        Intent intent = new Intent(ShopDetailsActivity.this, PlayPhoneActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("userid", dataBean.getUserId() + "");
        intent.putExtra("phone1", mobile);
        intent.putExtra("phone2", phone);
        startActivity(intent);
    }

    /**
     * Brings the overlay back from its hidden, fully-scrolled state. Called when the finger lifts
     * in the top area.
     */
    public void resetAnim() {
        scrollView.setVisibility(View.VISIBLE);
        scrollToPosition(0, outsideScrollTopHeight - DensityUtil.dp2px(topLimit));
        // Restores the drag listener that the slide-away sequence replaced with a touch-swallowing
        // one.
        scrollView.setOnTouchListener(onTouchListener);
        // Scrolls the inner content back to its start, so the overlay reopens at its top.
        scrollViewBottom.smoothScrollTo(0, 0);

        ObjectAnimator animator = ObjectAnimator.ofFloat(ivBanner, "alpha", 0f, 0.8f);
        animator.setDuration(300);
        animator.start();
    }

    //获取scrollview的实际高度
    private int getScrollViewContentHeight(ScrollView scrollView) {
        // Sums the heights of the scroll view's direct children. That gives the content height
        // because the scroll view's content is laid out in those children, and it is 0 before
        // layout.
        int totalHeight = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View view = scrollView.getChildAt(i);
            totalHeight += view.getHeight();
        }
        return totalHeight;
    }

    /**
     * Applies edits returned from the basic-info screen, then passes every result on to the share
     * library so its callbacks complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 100 request with result code 200 carries edited values. A cancel or any other
        // result leaves the views unchanged.
        if (resultCode == 200 && requestCode == 100) {
            this.phone = data.getStringExtra("phone");
            tvPhone.setText(phone);
            tvYouhui.setText(data.getStringExtra("activity"));
            tvIntroduce.setText(data.getStringExtra("introduce"));
        }
        // Runs for every result, including ones unrelated to this screen's requests.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

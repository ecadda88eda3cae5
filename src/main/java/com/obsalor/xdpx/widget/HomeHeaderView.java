/*
 * Binds and drives the header row of a RecyclerView home list: a looping image carousel over a
 * background layer, a one-line notice ticker, a two-line inquiry ticker with up to four avatars
 * and a count, and a grid of shortcut tiles. The constructor binds views through ButterKnife, then
 * sets up the carousel and both tickers once. After that, the owner feeds data through
 * setLoopData, startBannerNews and setInquiryData, and pauses or resumes the carousel with
 * stopLoop and startLoop. All navigation goes through the held BaseFragment or the clicked view's
 * context, and several click paths first pass a fast-double-click guard and a login check that
 * sends logged-out users to the login screen.
 */
package com.obsalor.xdpx.widget;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.ToBuessBean;
import com.obsalor.xdpx.bean.ToSystemBean;
import com.obsalor.xdpx.requst.requstEntity.HomeBannerBean;
import com.obsalor.xdpx.requst.requstEntity.HomeInquiryBean;
import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.utils.AndroidUtils;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.JsonUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseWebviewActivity;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.autoSeller.AutoListActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailFastActivity2;
import com.obsalor.xdpx.view.activity.enquiry.DetailPreciseActivity;
import com.obsalor.xdpx.view.activity.enquiry.MyDetailPreciseActivity;
import com.obsalor.xdpx.view.customView.AutoTab;
import com.obsalor.xdpx.view.customView.VerticalAutoBanner;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.wikikii.bannerlib.banner.IndicatorLocation;
import com.wikikii.bannerlib.banner.LoopLayout;
import com.wikikii.bannerlib.banner.LoopStyle;
import com.wikikii.bannerlib.banner.OnDefaultImageViewLoader;
import com.wikikii.bannerlib.banner.bean.BannerInfo;
import com.wikikii.bannerlib.banner.listener.OnBannerItemClickListener;
import com.wikikii.bannerlib.banner.util.ScreenUtils;
import com.wikikii.bannerlib.banner.view.BannerBgContainer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeHeaderView extends RecyclerView.ViewHolder {
    @BindView(R.id.banner_bg_container)
    BannerBgContainer bannerBgContainer;
    @BindView(R.id.loop_layout)
    LoopLayout loopLayout;
    @BindView(R.id.verticalBannerNews)
    VerticalAutoBanner verticalAutoBannerNews;
    @BindView(R.id.verticalBanner)
    VerticalAutoBanner verticalAutoBanner;
    @BindView(R.id.iv1)
    ImageView imageView1;
    @BindView(R.id.iv2)
    ImageView imageView2;
    @BindView(R.id.iv3)
    ImageView imageView3;
    @BindView(R.id.iv4)
    ImageView imageView4;
    @BindView(R.id.tv_inquiryNum)
    TextView tvInquiryNum;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    /**
     * Used for all navigation from this header: getOperation() parameters and forward calls,
     * myStartIntent for screens started with a request code, and getActivity() as the Intent
     * context.
     */
    private BaseFragment baseFragment;

    /**
     * Binding must come before initBanner and initVerticalBanner, because both dereference the
     * bound fields and would throw NullPointerException on unbound ones.
     */
    public HomeHeaderView(View itemView, BaseFragment baseFragment) {
        super(itemView);
        this.baseFragment = baseFragment;
        ButterKnife.bind(this, itemView);
        initBanner();
        initVerticalBanner();
    }


    /**
     * Sizes the banner frame from the screen width before any data arrives, then fixes the
     * carousel's timing, animation and indicator.
     */
    private void initBanner() {
        int width = ScreenUtils.getScreenWidth(itemView.getContext());
        // Scales the width by 0.9/1.2 and truncates, scales it back by 1.2, then by 360/800, and
        // truncates again; 60dp and the status bar height are added on top. For a 1080px-wide
        // screen: 1080*0.9/1.2 = 810, and 810*1.2*360/800 = 437.4, which truncates to 437 before
        // the two extras are added.
        int height = (int) ((int) ((width * 0.9) / 1.2) * 1.2 * 360 / 800)+ScreenUtils.dp2px(itemView.getContext(),60f)+ AndroidUtils.getStatusBarHeight(itemView.getContext());
        // Changes the existing LayoutParams object in place, so flBanner must already carry layout
        // params from its inflated layout.
        flBanner.getLayoutParams().height=height;
     // 设置banner样式
        loopLayout.setLoop_ms(5000);
        loopLayout.setLoop_duration(400);
        loopLayout.setScaleAnimation(true);
        loopLayout.setLoop_style(LoopStyle.Depth);
     // 设置指示器位置（当banner模式中有指示器时）
        loopLayout.setIndicatorLocation(IndicatorLocation.Center);
        // 初始化banner资源
        loopLayout.initializeData(itemView.getContext());
    }

    /**
     * Takes parallel lists: images[i] is a slide, imageBgs supplies the background layers, and
     * banners[i] is the record opened when slide i is clicked. banners must therefore have at
     * least as many entries as images, and null lists throw in the loops below.
     */
    public void setLoopData(List<String> images, List<String> imageBgs, List<HomeBannerBean.BannerListBean> banners) {
        // Stopping first keeps the old loop from advancing while slides and listeners are
        // replaced.
        loopLayout.stopLoop();
        // 创建数据源
        ArrayList<BannerInfo> infos = new ArrayList<>();
        for (String s : images) {
            infos.add(new BannerInfo(s, ""));
        }
        List<Object> bgs=new ArrayList<>();
        for (String s : imageBgs) {
            bgs.add(s);
        }

        // With no images, the previous data and backgrounds are kept and the loop is not
        // restarted; the listeners stay those of that data.
        if (infos.size() == 0) {
            return;
        }

        // Hands whatever object the slide holds, here the URL string, to Glide, tied to the target
        // view's context.
        loopLayout.setOnLoadImageViewListener(new OnDefaultImageViewLoader() {
            @Override
            public void onLoadImageView(ImageView view, Object url) {
                Glide.with(view.getContext()).load(url).into(view);
            }
        });

        loopLayout.setOnBannerItemClickListener(new OnBannerItemClickListener() {
            @Override
            public void onBannerClick(int index, ArrayList<BannerInfo> datas) {
                // index is the carousel's slide position and is applied to banners, not to datas.
                Object data = banners.get(index);
                // A rapid second tap is dropped before the login check, so neither the login
                // screen nor the detail screen opens twice.
                if (!ButtonClickUtil.isFastDoubleClick(1)){
                    if (App.getApp().isLogin()){
                        if (data instanceof HomeBannerBean.BannerListBean){
                            HomeBannerBean.BannerListBean bean = (HomeBannerBean.BannerListBean) data;
                            // A non-empty URL opens the web page screen with it as the "url"
                            // parameter. A null or empty URL instead opens the seller's shop page,
                            // keyed by getAutoSellerId as "shopId".
                            if (bean.getUrl()!=null&&!bean.getUrl().equals("")){
                                baseFragment.getOperation().addParameter("url",bean.getUrl());
                                baseFragment.getOperation().forward(BaseWebviewActivity.class);
                            }else {
                                Intent intent = new Intent(baseFragment.getActivity(), ShopDetailsActivity.class);
                                    intent.putExtra("shopId",bean.getAutoSellerId());
                                baseFragment.getActivity().startActivity(intent);
                            }
                        }
                    }else {
                        baseFragment.getOperation().forward(LoginActivity.class);
                    }

                }

            }
        });

        // The loop restarts only after slides, loader, click listener and backgrounds are all in
        // place.
        loopLayout.setLoopData(infos);

        bannerBgContainer.setBannerBackBg(itemView.getContext(), bgs);
        loopLayout.setBannerBgContainer(bannerBgContainer);

        loopLayout.startLoop();
        // postInvalidate schedules a redraw and may be called from any thread.
        loopLayout.postInvalidate();
    }

    /**
     * The null checks cover calls made after the binding's unbind has cleared loopLayout.
     */
    public void stopLoop() {
        if (loopLayout != null) {
            loopLayout.stopLoop();
        }
    }

    public void startLoop() {
        if (loopLayout != null) {
            loopLayout.startLoop();
        }
    }


    /**
     * Configures both tickers once. Each bindData callback runs per displayed row and sets that
     * row's text, images and click handler.
     */
    private void initVerticalBanner() {
        // The inquiry ticker shows two rows from item_home_inquiry, with 2000ms passed as duration
        // and 3000ms as period.
        verticalAutoBanner
                .setDuration(2000L)
                .setPeriod(3000L)
                .setVisibleLines(2)
                .setRes(R.layout.item_home_inquiry)
                .setOnBindData(new VerticalAutoBanner.OnBindData() {
                    @Override
                    public void bindData(View view, final Object t) {
                        if (view.getContext() == null) {
                            return;
                        }

                        // Items of any other type leave the row unbound.
                        if (t instanceof HomeInquiryBean.EnquiryListBean) {
                            HomeInquiryBean.EnquiryListBean item = (HomeInquiryBean.EnquiryListBean) t;
                            TextView tvName = view.findViewById(R.id.tv_name);
                            // Shows the parent name, a full-width colon, then the sub name.
                            // Address parts are joined by single spaces, so a null part appears as
                            // the text "null".
                            tvName.setText(item.getIdentityParentName() + "：" + item.getIdentitySubName());

                            TextView tvAddress = view.findViewById(R.id.tv_address);
                            tvAddress.setText(item.getProvince() + " " + item.getCity() + " " + item.getRegion());

                            // A non-null auth shows the badge, with one of two labels chosen by
                            // whether the trimmed parent identity name equals the fixed shop-type
                            // string. A null auth hides the badge with GONE.
                            if (item.getAuth() != null) {
                                if (item.getIdentityParentName().trim().equals("汽修店")) {
                                    AutoTab authView = view.findViewById(R.id.autoTab);
                                    authView.reset("实","实地认证修理厂");
                                }else {
                                    AutoTab authView = view.findViewById(R.id.autoTab);
                                    authView.reset("实","实地认证经销商");
                                }

                            }else {
                                AutoTab authView = view.findViewById(R.id.autoTab);
                                authView.setVisibility(View.GONE);
                            }

                            ImageView ivAvatar = view.findViewById(R.id.iv_avatar);

                            GlideUtils.loadRound(view.getContext(), ivAvatar,item.getLogo());
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!ButtonClickUtil.isFastDoubleClick(1)){
                                        if (App.getApp().isLogin()){
                                            // The stored userId defaults to -1 when none is saved,
                                            // and the cast assumes it was stored as an Integer.
                                            int userIdInt = (int)SPUtils.get("userId",-1);
                                            // For the user's own inquiry, "PRECISE" opens
                                            // MyDetailPreciseActivity with request code 101, and
                                            // any other type opens DetailFastActivity2 with 102.
                                            // For other users' inquiries, DetailPreciseActivity
                                            // opens with 101 or 102 by the same type test. The
                                            // inquiry id is passed along in every case.
                                            if (item.getUserId() == userIdInt){
                                                if (item.getType().equals("PRECISE")){
                                                    baseFragment.myStartIntent(baseFragment.getActivity(), MyDetailPreciseActivity.class,101,item.getId());
                                                }else {
                                                    baseFragment.myStartIntent(baseFragment.getActivity(), DetailFastActivity2.class,102,item.getId());
                                                }
                                            }else {
                                                if (item.getType().equals("PRECISE")){
                                                    baseFragment.myStartIntent(baseFragment.getActivity(), DetailPreciseActivity.class,101,item.getId());
                                                }else {
                                                    baseFragment.myStartIntent(baseFragment.getActivity(), DetailPreciseActivity.class,102,item.getId());
                                                }
                                            }
                                        }else {
                                            // Logged-out users reach the login screen through the
                                            // row's own context rather than baseFragment.
                                            view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                                        }
                                    }
                                }
                            });
                        }
                    }
                });


        // The notice ticker shows one row from item_home_news, with 1000ms duration and 3000ms
        // period.
        verticalAutoBannerNews
                .setDuration(1000L)
                .setPeriod(3000L)
                .setVisibleLines(1)
                .setRes(R.layout.item_home_news)
                .setOnBindData(new VerticalAutoBanner.OnBindData() {
                    @Override
                    public void bindData(View view, final Object t) {
                        if (t instanceof NotificationBean.Record) {
                            NotificationBean.Record item = (NotificationBean.Record) t;
                            // Each record's msgBody is a JSON string parsed into MsgBody. When
                            // parsing yields null, the row's text and click listener are not set.
                            NotificationBean.MsgBody body = JsonUtils.json2Bean(item.getMsgBody(), NotificationBean.MsgBody.class);
                            if (body != null) {
                                TextView tvTitle = view.findViewById(R.id.tv_news);
                                tvTitle.setText(body.getTitle());
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!ButtonClickUtil.isFastDoubleClick(1)){
                                            if (App.getApp().isLogin()){
                                                // postSticky keeps the event for subscribers that
                                                // register after the click.
                                                EventBus.getDefault().postSticky(new ToSystemBean(true));
                                            }else {
                                                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                                            }
                                        }
                                    }
                                });
                            }

                        }
                    }
                });
    }

    /**
     * Starts the ticker only while it holds no data, so once it has started, later lists passed
     * here are ignored.
     */
    public void startBannerNews(List<NotificationBean.Record> list) {
        if (!verticalAutoBannerNews.hasData()) {
            verticalAutoBannerNews.start(list);
        }
    }

    /**
     * data and its enquiry list must be non-null. The count text refreshes on every call, but the
     * ticker takes a list only on the first call that finds it empty.
     */
    public void setInquiryData(HomeInquiryBean data) {
        List<HomeInquiryBean.EnquiryListBean> inquiryList = data.getEnquiryList();
        if (!verticalAutoBanner.hasData()) {
            verticalAutoBanner.start(inquiryList);
        }

        tvInquiryNum.setText(String.valueOf(data.getCount()));
        // The first four entries fill the four avatar slots in order. Each slot is made visible
        // only when its index exists and the entry is non-null, and nothing here hides a slot
        // again, so a two-entry list touches only iv1 and iv2.
        if (inquiryList.size() > 0 && inquiryList.get(0) != null) {
            imageView1.setVisibility(View.VISIBLE);
            GlideUtils.loadCircle(itemView.getContext(),imageView1, inquiryList.get(0).getUserLogo());
        }
        if (inquiryList.size() > 1 && inquiryList.get(1) != null) {
            imageView2.setVisibility(View.VISIBLE);
            GlideUtils.loadCircle(itemView.getContext(),imageView2, inquiryList.get(1).getUserLogo());
        }
        if (inquiryList.size() > 2 && inquiryList.get(2) != null) {
            imageView3.setVisibility(View.VISIBLE);
            GlideUtils.loadCircle(itemView.getContext(),imageView3, inquiryList.get(2).getUserLogo());
        }
        if (inquiryList.size() > 3 && inquiryList.get(3) != null) {
            imageView4.setVisibility(View.VISIBLE);
            GlideUtils.loadCircle(itemView.getContext(),imageView4, inquiryList.get(3).getUserLogo());
        }
    }

    /**
     * Shared handler for the tile grid and the more-inquiries link, dispatched on the clicked
     * view's id. Category tiles pass a fixed integer "category" to AutoListActivity without a
     * login check or click guard.
     */
    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6, R.id.ll7, R.id.ll8,R.id.ll9,R.id.ll10,R.id.ll_moreInquiry})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll1:
                baseFragment.getOperation().addParameter("category",6);
                baseFragment.getOperation().forward(AutoListActivity.class);
                break;
            case R.id.ll2:
                baseFragment.getOperation().addParameter("category",1);
                baseFragment.getOperation().forward(AutoListActivity.class);
                break;

            case R.id.ll3:
                baseFragment.getOperation().addParameter("category",2);
                baseFragment.getOperation().forward(AutoListActivity.class);
                break;

            case R.id.ll4:
                baseFragment.getOperation().addParameter("category",4);
                baseFragment.getOperation().forward(AutoListActivity.class);
                break;

            case R.id.ll5:
                // Logged-in users open the VIN photo screen with request code 1 and a
                // VinIntentData built from fixed defaults. This guard passes 6 rather than 1.
                if (!ButtonClickUtil.isFastDoubleClick(6)){
                    if (App.getApp().isLogin()){
                        baseFragment.myStartIntent(baseFragment.getActivity(), VinTakephotoActivity.class,1,new VinIntentData("",0,"","",null));
                    }else {
                        baseFragment.getOperation().forward(LoginActivity.class);
                    }

                }
                break;

            case R.id.ll6:
                baseFragment.getOperation().addParameter("category",8);
                baseFragment.getOperation().forward(AutoListActivity.class);
                break;


            case R.id.ll7:
                baseFragment.getOperation().addParameter("category",10);
                baseFragment.getOperation().forward(AutoListActivity.class);
                break;

            case R.id.ll8:
                baseFragment.getOperation().addParameter("category",9);
                baseFragment.getOperation().forward(AutoListActivity.class);
                break;

            case R.id.ll9:
                baseFragment.getOperation().addParameter("category",5);
                baseFragment.getOperation().forward(AutoListActivity.class);
                break;
            case R.id.ll10:
                baseFragment.getOperation().addParameter("category",0);
                baseFragment.getOperation().forward(AutoListActivity.class);
                break;

            case R.id.ll_moreInquiry:
                if (!ButtonClickUtil.isFastDoubleClick(1)){
                    if (App.getApp().isLogin()){
                        // Posts a sticky ToBuessBean instead of starting an activity, leaving the
                        // navigation to whichever subscriber handles it.
                        EventBus.getDefault().postSticky(new ToBuessBean(true));
                    }else {
                        baseFragment.getOperation().forward(LoginActivity.class);
                    }
                }
                break;
        }
    }
}

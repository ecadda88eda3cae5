/*
 * Drives the home screen: on setup it registers for EventBus, builds the list adapter and refresh
 * layout, and attaches a HomePresenter whose callbacks fill the banner, inquiry, notification,
 * province and recommendation data. The selected province id is read from SPUtils or changed by an
 * AutoCitySelectBean event, and it is the key the banner and recommendation requests use. loadData
 * fires all six presenter calls together on setup, pull-to-refresh, profile update, province
 * change and network retry. Scroll and pull gestures recolor and fade the title bar and pause the
 * banner loop. Scan, search and list taps require IsLogin() == 1 and otherwise open LoginActivity,
 * and scanning also passes through a camera permission request before the capture screen returns
 * its result.
 */
package com.obsalor.xdpx.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.AutoListAdapter;
import com.obsalor.xdpx.adapter.HomeAdapter;
import com.obsalor.xdpx.bean.AutoCitySelectBean;
import com.obsalor.xdpx.presenter.HomePresenter;
import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.HomeBannerBean;
import com.obsalor.xdpx.requst.requstEntity.HomeInquiryBean;
import com.obsalor.xdpx.requst.requstEntity.HomeNewsBean;
import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.utils.AndroidUtils;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ParseScanResult;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.CaptureActivity;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.autoSeller.SearchActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.home.SelectCityActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.mine.bean.MineInfoBean;
import com.obsalor.xdpx.view.view_interface.IHomeView;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wikikii.bannerlib.banner.util.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragmentV2 extends BaseFragment implements IHomeView, EasyPermissions.PermissionCallbacks, BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {


  /**
   * Created in setUpView and detached in onDestroyView; it is null before setUpView, which is why
   * the sticky event handler checks it before reloading.
   */
  private HomePresenter homePresenter;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.rl_header)
  View rlHeader;
  @BindView(R.id.iv_scan)
  ImageView ivScan;

  @BindView(R.id.home_citytxt)
  TextView tvArea;
  @BindView(R.id.iv_city_arraw)
  ImageView ivCityArraw;
  @BindView(R.id.v_statusbar)
  View vStatusBar;
  @BindView(R.id.no_network_layout)
  View noNetwok;

  @BindView(R.id.iv_refresh_header)
  ImageView ivRefreshHeader;

  private HomeAdapter homeAdapter;

  /**
   * Key for the banner and recommendation requests; loadData replaces an empty value with the
   * default "330000" before use.
   */
  private String provinceid = "";//省份id

  /**
   * Snapshot of provinceData taken by putdata when the picker opens; getdata searches only this
   * copy, so a name lookup finds nothing until the picker has been opened at least once.
   */
  private List<ProvinceData> OldDataList = new ArrayList<>();
  /**
   * Filled by getCityListSuccess; while it is empty, tapping the city layout refetches instead of
   * opening the picker.
   */
  private List<ProvinceData> provinceData = new ArrayList<>();
  private List<CityData> hotlist = new ArrayList<>();

  /**
   * Stays 1 in this class, so each recommendation result replaces the list rather than appending
   * to it.
   */
  private int pageNo = 1;

  public static HomeFragmentV2 newInstence(){
    return new HomeFragmentV2();
  }

  /**
   * Sticky, so a MineInfoBean posted before registration is still delivered once setUpView
   * registers; it reloads only when isIsinfo() is true and the presenter already exists.
   */
  @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
  public void updatainfo(MineInfoBean bean) {
    if (bean.isIsinfo()) {
      if (homePresenter != null) {
        getspid();
      }
    }

  }

  @Override
  public void onDestroyView() {
    // Pairs with attachView in setUpView; the EventBus registration outlives the view and is
    // dropped only in onDestroy.
    super.onDestroyView();
    if (homePresenter !=null){
      homePresenter.detachView();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)){
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  protected void setUpView() {

    // Sizes the spacer view to the status bar height so the header content starts below it.
    vStatusBar.getLayoutParams().height = AndroidUtils.getStatusBarHeight(getContext());

    // The isRegistered check stops a repeated setUpView on the same instance from registering
    // twice, which EventBus rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this)){
      EventBus.getDefault().register(this);
    }


    // initHeader creates homeAdapter, which the scroll listener below and every success callback
    // dereference.
    initRefreshLayout();
    initHeader();
    homePresenter = new HomePresenter(getContext());
    homePresenter.attachView(this);

    // Only shows the offline overlay; loading still starts in setUpData, and tapping the overlay
    // retries once the network is back.
    if (!isNetwork()){
      noNetwok.setVisibility(View.VISIBLE);
    }

    rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (homeAdapter.getHomeHeaderView() != null ) {
          if (homeAdapter.getHomeHeaderView().itemView != null) {
            // topPixel is how far the header item has scrolled above the list top. With
            // imageHeight at 600 px (300 dp at density 2), scrolling 150 px gives 0.25, white
            // icons and background alpha 63; scrolling 450 px gives 0.75, grey icons and alpha
            // 191. The ratio is capped at 1, so the alpha never exceeds 255.
            int topPixel = -homeAdapter.getHomeHeaderView().itemView.getTop();
            int imageHeight = DensityUtil.dp2px(300);
            float startRatio = (float) topPixel / imageHeight;
            if (topPixel > imageHeight || startRatio > 1){
              startRatio = 1;
            }

            if (startRatio > 0.5){
              ivScan.setColorFilter(Color.parseColor("#666666"));
              ivCityArraw.setColorFilter(Color.parseColor("#666666"));
              tvArea.setTextColor(Color.parseColor("#666666"));
            }else {
              ivScan.setColorFilter(Color.parseColor("#ffffff"));
              ivCityArraw.setColorFilter(Color.parseColor("#ffffff"));
              tvArea.setTextColor(Color.parseColor("#ffffff"));
            }

            // 标题栏背景随滚动渐显
            rlHeader.getBackground().mutate().setAlpha((int) (startRatio * 255));
          }
        }
      }
    });

  }

  /**
   * Builds the adapter and routes the inner auto list's item clicks and child clicks to this
   * fragment's onItemClick and onItemChildClick.
   */
  private void initHeader() {
    homeAdapter = new HomeAdapter(HomeFragmentV2.this);
    homeAdapter.getAutoListAdapter().setOnItemChildClickListener(this);
    homeAdapter.getAutoListAdapter().setOnItemClickListener(this);
    rvList.setAdapter(homeAdapter);
  }



  /**
   * Restores the saved province id and name, falling back to the hard-coded default id when the
   * stored id is an empty string. The default name is written back only if the stored name is
   * empty once every "全" character is removed, and the label shows the name with those characters
   * stripped.
   */
  public void getspid(){
    provinceid = (String) SPUtils.get("autoprovinceid","330000");

    if (provinceid.equals("")){
      provinceid = "330000";
      if (((String) SPUtils.get("autoprovince", "")).replace("全","").equals("")) {
        SPUtils.put("autoprovince", "浙江省");
      }

    }
    String local = ((String) SPUtils.get("autoprovince", "浙江省")).replace("全","");
    tvArea.setText(local);

    loadData();

  }

  /**
   * Fires all six requests at once, with no ordering between their callbacks; the empty-id guard
   * also covers an empty id stored by getdata.
   */
  private void loadData(){
    if (provinceid.equals("")){
      provinceid = "330000";
    }
    homePresenter.getnewBanner(provinceid);//轮播图
    homePresenter.getInquiry();
    homePresenter.getSystemNotification("SYS_NEWS");//平台信息
    homePresenter.getCityList();
    homePresenter.gethotCityList();
    homePresenter.getSuggestList(provinceid);//精选推荐


  }


  private void initRefreshLayout() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh header closes before any data arrives; onGetInquirySuccess and
        // getSuggestListSuccess call finishRefresh again when their results land.
        refreshLayout.finishRefresh();
        loadData();

      }

    });
    refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener(){
      @Override
      public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        // percent is the pull distance relative to the header height: at 0.4 the alpha is 0.6, the
        // loop stops and the title bar is 60% opaque; beyond 1 the alpha clamps to 0, and only a
        // full return to 0 brings the alpha back to 1 and restarts the loop on each move event.
        float alpha = 1 - Math.min(percent, 1);

        // 下拉时暂停轮播，复位后恢复
        if (alpha < 1){
          if (homeAdapter != null && homeAdapter.getHomeHeaderView() != null){
            homeAdapter.getHomeHeaderView().stopLoop();
          }
        } else {
          if (homeAdapter != null && homeAdapter.getHomeHeaderView() != null){
            homeAdapter.getHomeHeaderView().startLoop();
          }
        }

        // Fades the whole header view, independently of the background alpha set while scrolling.
        rlHeader.setAlpha(alpha);
      }

      @Override
      public void onFooterFinish(RefreshFooter footer, boolean success) {}

      @Override
      public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {}

      @Override
      public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {}

      @Override
      public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {}

      @Override
      public void onHeaderFinish(RefreshHeader header, boolean success) {}

      @Override
      public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {}

      @Override
      public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {}

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {}

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {}

      @Override
      public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {}
    });
    // Loads the animated refresh indicator once during setup.
    GlideUtils.loadGifRes(getContext(),ivRefreshHeader, R.drawable.loadinggif);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getdata(AutoCitySelectBean bean) {
    // The local variable shadows the field, and the assignment keeps the new id for loadData. The
    // name is saved only when OldDataList holds a matching id, while the label always shows
    // bean.getProvince() directly.
    String provinceid = bean.getProvinceid();
    this.provinceid = provinceid;

    //查询出省份的名字
    for (ProvinceData proData:OldDataList){
      if (proData.getId() == Integer.parseInt(provinceid)){
        SPUtils.put("autoprovince",proData.getName());
      }
    }

    SPUtils.put("autoprovinceid",provinceid);

    tvArea.setText(bean.getProvince());
    loadData();

  }

  @Override
  protected void setUpData() {
    getspid();
  }


  @Override
  public void onGetBannerSuccess(HomeBannerBean data) {
    List<String> frontImages = new ArrayList<>();
    List<String> backImages = new ArrayList<>();

    // Builds two parallel lists indexed like the banner list; concatenating an empty string turns
    // a null back image into the text "null" instead of null.
    for (HomeBannerBean.BannerListBean info : data.getBannerList()){
      frontImages.add(info.getFrontImage());
      backImages.add(info.getBackImage()+"");
    }
    homeAdapter.setLoopData(frontImages,backImages,data.getBannerList());
  }

  @Override
  public void onGetBannerFailed(String message) {

  }



  @Override
  public void onGetSystemNotificationSuccess(NotificationBean data) {
    // Skipped when the header holder does not exist yet, so notifications that arrive before it is
    // created are not shown.
    if (homeAdapter.getHomeHeaderView() != null){
      homeAdapter.getHomeHeaderView().startBannerNews(data.getRecords());
    }
  }

  @Override
  public void onGetSystemNotificationFailed(String message) {

  }

  @Override
  public void onGetInquirySuccess(HomeInquiryBean data) {
    // Ends the refresh and hides the loading dialog shown by the network retry; the failure path
    // hides the dialog but leaves the refresh state alone.
    refreshLayout.finishRefresh();
    if (homeAdapter.getHomeHeaderView() != null){
      homeAdapter.getHomeHeaderView().setInquiryData(data);
    }
    dismissLoadingDialog();
  }

  @Override
  public void onGetInquiryFailed(String message) {
    dismissLoadingDialog();
  }

  @Override
  public void onGetNewsSuccess(HomeNewsBean data) {
  }

  @Override
  public void onGetNewsFailed(String message) {
  }

  @Override
  public void getCityListSuccess(List<ProvinceData> data) {
    // Cleared and refilled in place, so the list object that putdata copies from stays the same.
    provinceData.clear();
    provinceData.addAll(data);
  }

  @Override
  public void getCityListFailed(String message) {

  }

  @Override
  public void getHotlistSuccess(List<CityData> list) {
    // Replaces the reference; the picker receives whichever list is current when the city layout
    // is tapped.
    this.hotlist = list;
  }

  @Override
  public void getSuggestListSuccess(List<AutoListBean.DataBean.RecordsBean.DetailBean> list) {
    // Wraps each DetailBean in a new RecordsBean and copies autoSellerId up to the record, where
    // onItemClick reads it.
    List<AutoListBean.DataBean.RecordsBean> records = new ArrayList<>();
    for (AutoListBean.DataBean.RecordsBean.DetailBean detailBean:list){
      AutoListBean.DataBean.RecordsBean bean = new AutoListBean.DataBean.RecordsBean();
      bean.setDetail(detailBean);
      bean.setAutoSellerId(detailBean.getAutoSellerId());
      records.add(bean);
    }
    refreshLayout.finishRefresh();

    if (pageNo == 1) {
      homeAdapter.getAutoListAdapter().getData().clear();
    }

    homeAdapter.getAutoListAdapter().addData(records);
    // Marks the auto list as having no further pages; notifyDataSetChanged then redraws the outer
    // home list too.
    homeAdapter.getAutoListAdapter().loadMoreEnd();
    homeAdapter.notifyDataSetChanged();

  }

  @Override
  public void getSuggestListFailed(String message) {
  }

  /**
   * 权限问题
   */
  private static final int RC_CAMERA_PERM = 123;

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards results to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
    // and reruns the @AfterPermissionGranted method cameraTask once the camera request code is
    // granted.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {

  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Only a permanent denial opens the settings dialog; returning from it lands in
    // onActivityResult with DEFAULT_SETTINGS_REQ_CODE, where the permission is checked again.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      new AppSettingsDialog.Builder(this)
              .setTitle("权限不足")
              .setRationale("请您到应用设置界面打开相机权限")
              .build()
              .show();
    }
  }

  @OnClick({R.id.iv_scan, R.id.rl_search,R.id.city_layout,R.id.no_network_layout})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_scan:
        // isFastDoubleClick(1) suppresses rapid repeat taps; the login check then chooses between
        // scanning and LoginActivity.
        if (!ButtonClickUtil.isFastDoubleClick(1)) {
          if (IsLogin() == 1){
            cameraTask();
          }else {
            getOperation().forward(LoginActivity.class);
          }
        }
        break;

      case R.id.rl_search:
        if (!ButtonClickUtil.isFastDoubleClick(1)) {
          if (IsLogin() == 1){
            getOperation().forward(SearchActivity.class);
          }else {
            getOperation().forward(LoginActivity.class);
          }

        }

        break;
      case R.id.city_layout:
        // With no provinces loaded, the tap shows a toast and refetches both lists instead of
        // opening the picker; a later tap works once getCityListSuccess has run.
        if (provinceData == null || provinceData.size() == 0){
          toastShort("没有城市可选择，请售后再试");
          //重新获取下城市列表
          homePresenter.getCityList();
          homePresenter.gethotCityList();
          return;
        }

        Intent intent = new Intent(getActivity(), SelectCityActivity.class);
        Bundle bundle = new Bundle();
        // putdata also refreshes OldDataList, which getdata searches when the picker posts its
        // AutoCitySelectBean.
        bundle.putSerializable("result",(Serializable)putdata());
        bundle.putSerializable("hotlist",(Serializable)hotlist);
        intent.putExtra("info",bundle);
        startActivity(intent);
        break;
      case R.id.no_network_layout:
        // Does nothing while still offline; otherwise the loading dialog shown here is dismissed
        // by the inquiry callbacks.
        if (isNetwork()){
          showLoadingDialog();
          loadData();
          noNetwok.setVisibility(View.GONE);
        }
        break;
        
      default:
        break;
    }
  }

  /**
   * Returns OldDataList itself, so the Bundle receives the same list object this fragment later
   * searches in getdata.
   */
  public List<ProvinceData> putdata(){
    OldDataList.clear();
    OldDataList.addAll(provinceData);
    return OldDataList;
  }


  /**
   * Runs from the scan tap and again through EasyPermissions once the camera request is granted.
   */
  @AfterPermissionGranted(RC_CAMERA_PERM)
  public void cameraTask() {
    if (hasCameraPermission()) {
      startZxing();
    } else {
      EasyPermissions.requestPermissions(this,
              "该功能需要您打开相机权限", RC_CAMERA_PERM, Manifest.permission.CAMERA);
    }
  }

  private boolean hasCameraPermission() {
    return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA);
  }

  public void startZxing() {
    Intent intent = new Intent(getActivity(), CaptureActivity.class);
    // REQUEST_ZXING_CODE routes the capture result into the first branch of onActivityResult.
    startActivityForResult(intent, REQUEST_ZXING_CODE);
  }

  private static final int REQUEST_ZXING_CODE = 100;


  @Override
  protected int setLayoutResourceID() {
    return R.layout.fragment_home_v2;
  }

  @SingleClick
  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()){
      case R.id.item_auto_hxx_rl:
        if (!ButtonClickUtil.isFastDoubleClick(1)){
          if (IsLogin() == 1) {
            // The adapter position is reduced by one before indexing the auto list's data, and
            // that record's detail accId opens the P2P message session.
            MP2PMessageActivity.start(getContext(), homeAdapter.getAutoListAdapter().getData().get(position-1).getDetail().getAccId(),new DefaultP2PSessionCustomization(), null,false);
          } else {
            getOperation().forward(LoginActivity.class);
          }

        }

        break;
      default:
        break;
    }
  }



  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_ZXING_CODE) {
      if (data != null) {
        Bundle extras = data.getExtras();
        if (extras == null) return;
        // result_type chooses the branch: success passes result_string with the token to
        // ParseScanResult, failure shows a long toast, and any other value is ignored.
        if (extras.getInt("result_type") == CaptureActivity.RESULT_SUCCESS) {
          String result = extras.getString("result_string");
          ParseScanResult.getInstance().parseUrl(result, getActivity(),gettoken());
        } else if (extras.getInt("result_type") == CaptureActivity.RESULT_FAILED) {
          Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
        }
      }

    } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
      if (hasCameraPermission()) {
        startZxing();
      }
    }
  }


  @SingleClick
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (!ButtonClickUtil.isFastDoubleClick(1)){
      if (IsLogin() == 1) {
        // Reads autoSellerId from the item at position minus one, the field that
        // getSuggestListSuccess copied up from DetailBean, and passes it as shopId.
        getOperation().addParameter("shopId",((AutoListAdapter)adapter).getItem(position-1).getAutoSellerId());
        getOperation().forward(ShopDetailsActivity.class);
      } else {
        getOperation().forward(LoginActivity.class);
      }
    }
  }
}

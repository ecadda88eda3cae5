/*
 * Shows the user's promotion records in four tabs, one PromotionRecordsFragment per authentication
 * state, with per-state counts added to the tab titles. initView builds the titles and fragments
 * in matching order and wires them into the pager and tabs. initData creates the presenter and
 * requests the counts, whose result arrives in onGetPromotionTabNumSuccess or
 * onGetPromotionTabNumFailed. EventBus events let other screens ask for a count refresh or switch
 * tabs. onDestroy detaches the presenter and unregisters from EventBus.
 */
package com.obsalor.xdpx.view.activity.my.promotion;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.FragmentPageAdapter;
import com.obsalor.xdpx.event.ViewPagerIndexBean;
import com.obsalor.xdpx.presenter.PromotionRecordsTabNumPresenter;
import com.obsalor.xdpx.requst.requstEntity.PromotionTabNumBean;
import com.obsalor.xdpx.requst.requstEntity.bean.RefreshTabNumBean;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.fragment.PromotionRecordsFragment;
import com.obsalor.xdpx.view.view_interface.IPromotionRecordsActView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionRecordsActivity extends BaseActivity implements IPromotionRecordsActView {

  @BindView(R.id.tab_layout)
  TabLayout tabLayout;

  @BindView(R.id.view_pager)
  ViewPager viewPager;

  private FragmentPageAdapter<PromotionRecordsFragment> pagerAdapter;

  private PromotionRecordsTabNumPresenter promotionRecordsTabNumPresenter;

  /**
   * Position i in titles labels position i in fragments; the count callback relies on that order.
   */
  private List<String> titles = new ArrayList<>();
  private List<PromotionRecordsFragment> fragments = new ArrayList<>();

  /**
   * Starting tab, taken from the launching intent.
   */
  private int index;

  @Override
  public void initTitle() {

  }

  @Override
  public void initView() {
    // EventBus throws when the same subscriber registers twice, so the check guards against a
    // repeated initView call.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // Defaults to the first tab when the extra is missing; PromotionScanResultActivity passes 0.
    index = getIntent().getIntExtra("index", 0);
    titles.add("未认证");
    titles.add("审核中");
    titles.add("已认证");
    titles.add("审核失败");

    fragments.add(PromotionRecordsFragment.newInstance(
        PromotionRecordsFragment.AuthenticationEnum.BINDING));
    fragments.add(PromotionRecordsFragment.newInstance(
        PromotionRecordsFragment.AuthenticationEnum.PROCESSING));
    fragments.add(PromotionRecordsFragment.newInstance(
        PromotionRecordsFragment.AuthenticationEnum.OK));
    fragments.add(
        PromotionRecordsFragment.newInstance(
            PromotionRecordsFragment.AuthenticationEnum.FAILURE));

    pagerAdapter = new FragmentPageAdapter<>(getSupportFragmentManager(), titles, fragments);
    viewPager.setAdapter(pagerAdapter);
    // With four pages and a limit of three, every page is within range of any other, so all four
    // fragments stay alive.
    viewPager.setOffscreenPageLimit(3);
    tabLayout.setupWithViewPager(viewPager);
    // Set after setupWithViewPager so the matching tab is selected as well.
    viewPager.setCurrentItem(index);

  }

  @Override
  public void initData() {
    promotionRecordsTabNumPresenter = new PromotionRecordsTabNumPresenter(this);
    promotionRecordsTabNumPresenter.attachView(this);
    promotionRecordsTabNumPresenter.getPromotionRecordTabNum();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_promotion_records;
  }

  @OnClick(R.id.iv_back)
  public void onClick(View view) {
    if (view.getId() == R.id.iv_back) {
      finish();
    }
  }

  @Override
  public void finishRefresh() {

  }

  @Override
  public void onGetPromotionTabNumSuccess(PromotionTabNumBean data) {
    // A zero count leaves the bare label; a count of 5 gives the label followed by "(5)".
    titles.set(0, "未认证" + (data.getBINDING() != 0 ? "(" + data.getBINDING() + ")" : ""));
    titles.set(1, "审核中" + (data.getPROCESSING() != 0 ? "(" + data.getPROCESSING() + ")" : ""));
    titles.set(2, "已认证" + (data.getOK() != 0 ? "(" + data.getOK() + ")" : ""));
    titles.set(3, "审核失败" + (data.getFAILURE() != 0 ? "(" + data.getFAILURE() + ")" : ""));
    // Signals the adapter so the tab layout, linked through setupWithViewPager, rereads the page
    // titles.
    pagerAdapter.notifyDataSetChanged();
  }

  @Override
  public void onGetPromotionTabNumFailed(String msg) {
    showMessage(msg);
  }

  @Override
  public void showMessage(String msg) {
    showToast(msg);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (promotionRecordsTabNumPresenter != null) {
      promotionRecordsTabNumPresenter.detachView();
    }
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Runs on the main thread; an event with isRefresh false is ignored, and true re-fetches the
   * counts.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshTabNum(RefreshTabNumBean refreshTabNumBean) {
    if (refreshTabNumBean.isRefresh()) {
      promotionRecordsTabNumPresenter.getPromotionRecordTabNum();
    }
  }

  /**
   * Switches tabs on request, delivered on the main thread because it changes the pager.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void setViewPagerIndex(ViewPagerIndexBean viewPagerIndexBean) {
    viewPager.setCurrentItem(viewPagerIndexBean.getIndex());
  }
}

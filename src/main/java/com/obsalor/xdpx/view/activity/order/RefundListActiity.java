/*
 * Shows refund and after-sale orders as two swipeable pages: a RefundListFragment page at index 0
 * and a RefundBuyerListFragment page at index 1. Swiping the ScrollViewPager or tapping one of the
 * two radio buttons switches between them. The page listener and the radio listener each set
 * mIndex before driving the other, so the second one sees the page as already current and returns.
 * Both paths run the same steps: fade the chosen button in and the other out, slide the indicator
 * image, hide the chosen tab's badge, and show the other tab's badge when its refund count is
 * above zero. Counts come from the launching intent and from EventBus order-count events; the
 * activity registers in initView and unregisters in onDestroy.
 */
package com.obsalor.xdpx.view.activity.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.OrderUpdateNumBean;
import com.obsalor.xdpx.constant.EnumOrderStatus;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.adapter.CommonPagerAdapter;
import com.obsalor.xdpx.view.activity.message.custom.ScrollViewPager;
import com.obsalor.xdpx.view.activity.order.fragment.RefundBuyerListFragment;
import com.obsalor.xdpx.view.activity.order.fragment.RefundListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款售后列表
 */

public class RefundListActiity extends BaseActivity {

    /**
     * 左边红点
     */
    @BindView(R.id.sys_message_tip)
    TextView lefttip;
    /**
     * 右边红点
     */
    @BindView(R.id.tv_system_tip)
    TextView righttip;
    // 顶部标题区域
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rb_left)
    ImageView ivRbLeft;
    @BindView(R.id.iv_rb_right)
    ImageView ivRbRight;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.viewPager)
    ScrollViewPager viewPager;


    /**
     * Built in initData; the order in which pages are added fixes the meaning of index 0 and 1
     * that mIndex, the radio buttons and the badges all rely on.
     */
    private CommonPagerAdapter mPagerAdapter;
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Defaults to 0, so the badges stay hidden when the intent carries no counts.
     */
    private int buyerrefundnum=0;//买家有多少条退款

    private int sellerrefundnum=0;//卖家有多少条退款

    /**
     * Loaded once in initView and reused on every switch; the end listeners on animToLeft and
     * animToRight decide which indicator image stays visible afterwards.
     */
    private Animation animToLeft;
    private Animation animToRight;
    private Animation alphaIn;
    private Animation alphaOut;

    /**
     * Always kept equal to the page on screen; both listeners compare against it before acting,
     * which stops a page change and a radio check from retriggering each other.
     */
    private int mIndex = 0; //当前选中的页

    /**
     * Set from stored identity in initView and read by initData, so initView must run first; it
     * picks the start page and whether search targets the seller side.
     */
    private boolean isSellerAndBuyer=false;//是否配件商（既是买家又是卖家）
    private EnumOrderStatus orderStatus;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅事件
        }
        // True only when the identity name stored under identityParentName equals the fixed label;
        // a missing value falls back to the empty string and gives false.
        isSellerAndBuyer= ((String) SPUtils.get("identityParentName", "")).equals("配件商");
        orderStatus = (EnumOrderStatus) getIntent().getSerializableExtra("status");
        buyerrefundnum=getIntent().getIntExtra("buyerrefundnum",0);
        sellerrefundnum=getIntent().getIntExtra("sellerrefundnum",0);
        animToLeft = AnimationUtils.loadAnimation(this, R.anim.radiobtn_to_left);
        animToRight = AnimationUtils.loadAnimation(this, R.anim.radiobtn_to_right);
        alphaIn = AnimationUtils.loadAnimation(this, R.anim.alpha_radiobtn_in);
        alphaOut = AnimationUtils.loadAnimation(this, R.anim.alpha_radiobtn_out);

        // When the right indicator finishes sliding left, it is hidden and the left one shown, so
        // exactly one indicator remains after the move.
        animToLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivRbRight.setVisibility(View.GONE);
                ivRbLeft.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Mirror of the listener above: after the left indicator slides right, it is hidden and
        // the right one shown.
        animToRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivRbLeft.setVisibility(View.GONE);
                ivRbRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void finishRefresh() {

    }

    //订单数更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrdernumUpdate(OrderUpdateNumBean bean){
        // Only stores the new counts; nothing here redraws the badges, so the new values show at
        // the next tab switch.
        buyerrefundnum=bean.getBuyerrefundnum();
        sellerrefundnum=bean.getSellerrefundnum();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initData() {


        // Cleared first so a repeated initData does not add a second pair of pages.
        mFragments.clear();

        mFragments.add(RefundListFragment.newInstance(1, 0));
        mFragments.add(RefundBuyerListFragment.newInstance(0,0));


        mPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), mFragments);

        viewPager.setAdapter(mPagerAdapter);
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        viewPager.setCanScroll(true);

        radioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());

        // mIndex is set before the radio check because the checked-change listener is already
        // attached; with mIndex already matching, that listener returns without moving the pager
        // or animating.
        if(isSellerAndBuyer){
            mIndex = 0;
            rbLeft.setChecked(true);
            rbRight.setChecked(false);
            lefttip.setVisibility(View.GONE);
            if(righttipVisible()){
                righttip.setVisibility(View.VISIBLE);
            }else{
                righttip.setVisibility(View.GONE);
            }
        }else{
            // Start on page 1 without a scroll animation. Because mIndex is already 1, the
            // resulting onPageSelected and onCheckedChanged calls return early, so the button and
            // indicator animations are played here directly.
            mIndex = 1;
            rbLeft.setChecked(false);
            rbRight.setChecked(true);
            viewPager.setCurrentItem(1, false);
            rbRight.startAnimation(alphaIn);
            rbLeft.startAnimation(alphaOut);
            ivRbLeft.startAnimation(animToRight);
            righttip.setVisibility(View.GONE);
            if(lefttipVisible()){
                lefttip.setVisibility(View.VISIBLE);
            }else{
                lefttip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The left tab's badge follows the seller count, for example 3 gives true and 0 gives false;
     * it is shown only while the right tab is selected.
     */
    public boolean lefttipVisible(){
        return sellerrefundnum>0;
    }

    /**
     * The right tab's badge follows the buyer count and is shown only while the left tab is
     * selected.
     */
    public boolean righttipVisible(){
        return buyerrefundnum>0;
    }

    /**
     * 点击了返回或搜索按钮
     * @param view
     */
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right: //搜索按钮
                // Search targets the seller side only when the user is both buyer and seller and
                // the left tab is checked; everyone else searches with false.
                boolean isseller=isSellerAndBuyer&&rbLeft.isChecked();

                Intent intent=new Intent(RefundListActiity.this,RefundSearchActivity.class);
                intent.putExtra("isSeller",isseller);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Keeps the radio buttons, indicator and badges in step with swipes.
     */
    class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Returns when the page already matches, for example after onCheckedChanged has set
            // mIndex and then called setCurrentItem.
            if (position == mIndex) {
                return;
            }
            // Updated first, so the radio check below makes its own listener return early.
            mIndex = position;
            switch (position) {
                case 0:
                    radioGroup.check(R.id.rb_left);
                    rbLeft.startAnimation(alphaIn); // 透明度
                    rbRight.startAnimation(alphaOut); // 透明度
                    ivRbRight.startAnimation(animToLeft); // 位移
                    lefttip.setVisibility(View.GONE);
                    if(righttipVisible()){
                        righttip.setVisibility(View.VISIBLE);
                    }else{
                        righttip.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    radioGroup.check(R.id.rb_right);
                    rbRight.startAnimation(alphaIn); // 透明度
                    rbLeft.startAnimation(alphaOut); // 透明度
                    ivRbLeft.startAnimation(animToRight); // 位移
                    righttip.setVisibility(View.GONE);
                    if(lefttipVisible()){
                        lefttip.setVisibility(View.VISIBLE);
                    }else{
                        lefttip.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Moves the pager when a radio button is tapped, jumping without a scroll animation, and runs
     * the same visual steps as onPageSelected.
     */
    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_left) {
                // Skipped when mIndex already equals 0, which is the case when onPageSelected
                // triggered this check.
                if (mIndex != 0) {
                    mIndex = 0;
                    viewPager.setCurrentItem(0, false);
                    rbLeft.startAnimation(alphaIn);
                    rbRight.startAnimation(alphaOut);
                    ivRbRight.startAnimation(animToLeft);
                    lefttip.setVisibility(View.GONE);
                    if(righttipVisible()){
                        righttip.setVisibility(View.VISIBLE);
                    }else{
                        righttip.setVisibility(View.GONE);
                    }
                }
            } else if (checkedId == R.id.rb_right) {
                if (mIndex != 1) {
                    mIndex = 1;
                    viewPager.setCurrentItem(1, false);
                    rbRight.startAnimation(alphaIn);
                    rbLeft.startAnimation(alphaOut);
                    ivRbLeft.startAnimation(animToRight);
                    righttip.setVisibility(View.GONE);
                    if(lefttipVisible()){
                        lefttip.setVisibility(View.VISIBLE);
                    }else{
                        lefttip.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}

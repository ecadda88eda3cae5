/*
 * Shows seller and buyer order lists as two pager pages, index 0 seller and index 1 buyer,
 * switched by swiping or by a pair of radio buttons kept in step through mIndex. initView reads
 * the intent extras (status, from, userid, starting tab, hide flag, six order counts), loads the
 * switch animations and registers for EventBus count updates. initData builds the two fragments
 * and applies the starting tab, using those fields, so it needs initView to have run first. On
 * each switch the radio buttons fade, an indicator image slides, and a tip view appears on the
 * unselected tab when that side's counts add up to more than zero.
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
import com.obsalor.xdpx.view.activity.order.fragment.OrderListFragment;
import com.obsalor.xdpx.view.activity.order.fragment.OrderbuyerListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseActivity {

    /**
     * Intent extra keys for the starting tab and the hide flag; SELECT_0 and SELECT_1 are the
     * values SELECT_INDEX takes.
     */
    public static String SELECT_INDEX = "SELECT_INDEX";
    public static int SELECT_0 = 0;
    public static int SELECT_1 = 1;
    public static String HIDE_TITLE = "hide_title";


    @BindView(R.id.viewPager)
    ScrollViewPager viewPager;
    @BindView(R.id.iv_rb_right)
    ImageView ivRbRight;
    @BindView(R.id.iv_rb_left)
    ImageView ivRbLeft;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.tvPersonTitle)
    TextView tvPersonTitle;

    /**
     * Current tab, 0 or 1; both listeners compare against it to skip a switch already done, which
     * stops each from re-running the other's work.
     */
    private int mIndex = 0;
    private List<Fragment> mFragments = new ArrayList<>();
    private CommonPagerAdapter mPagerAdapter;
    private Animation animToLeft, animToRight;
    private Animation alphaIn, alphaOut;
    private EnumOrderStatus orderStatus;
    private int from = 0;
    private String userid = "";
    /**
     * Counts seed from the intent and are replaced by EventBus updates; only their sums per side
     * are used, and only when tips are recomputed.
     */
    private int buyerpaynum = 0;
    private int buyershipnum = 0;
    private int buyertakenum = 0;
    private int sellerpaynum = 0;
    private int sellershipnum = 0;
    private int sellertakenum = 0;
    @BindView(R.id.sys_message_tip)
    TextView lefttip;
    @BindView(R.id.tv_system_tip)
    TextView righttip;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    public void initData() {
        mFragments.clear();
        // Both lists get the same hide, from, userid and status; the fourth argument is 1 for the
        // seller list and 0 for the buyer list, and a null status is sent as "".
        mFragments.add(OrderListFragment.newInstance(hide, from, userid, 1, orderStatus == null ? "" : orderStatus.name()));
        mFragments.add(OrderbuyerListFragment.newInstance(hide, from, userid, 0, orderStatus == null ? "" : orderStatus.name()));

        mPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mPagerAdapter);
        // 设置viewpager滑动监听
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        // With hide set, swiping is off and the top bar holding the radio buttons is gone, so only
        // code can change the page.
        viewPager.setCanScroll(!hide);

        // 设置radioGroup点击监听
        radioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());

        // Starting tab 0: the left button is checked and only the buyer-side tip can show.
        if (mIndex == 0) {
            rbLeft.setChecked(true);
            rbRight.setChecked(false);
            lefttip.setVisibility(View.GONE);
            if (righttipVisible())
                righttip.setVisibility(View.VISIBLE);
            else
                righttip.setVisibility(View.GONE);
        } else {
            rbLeft.setChecked(false);
            rbRight.setChecked(true);
            // mIndex is already 1, so the pager and radio listeners fired by these calls return at
            // once; the animations are therefore started here directly.
            viewPager.setCurrentItem(1, false);
            rbRight.startAnimation(alphaIn);
            rbLeft.startAnimation(alphaOut);
            ivRbLeft.startAnimation(animToRight);
            righttip.setVisibility(View.GONE);
            if (lefttipVisible())
                lefttip.setVisibility(View.VISIBLE);
            else
                lefttip.setVisibility(View.GONE);
        }

    }

    @Override
    public void initTitle() {

    }

    boolean hide = false;

    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String identityParentName = (String) SPUtils.get("identityParentName", "");
        orderStatus = (EnumOrderStatus) getIntent().getSerializableExtra("status");
        from = getIntent().getIntExtra("from", 0);
        // getStringExtra gives null when "userid" is absent, and that value goes on to both
        // fragments and the search screen.
        userid = getIntent().getStringExtra("userid");
        // A missing extra reads as -1; the two checks clamp to 0 or 1, e.g. -1 becomes 0 and 5
        // becomes 1.
        mIndex = getIntent().getIntExtra(SELECT_INDEX, -1);
        if (mIndex <= 0) {
            mIndex = 0;
        }
        if (mIndex >= 1)
            mIndex = 1;
        hide = getIntent().getBooleanExtra(HIDE_TITLE, false);
        buyerpaynum = getIntent().getIntExtra("buyerpaynum", 0);
        buyershipnum = getIntent().getIntExtra("buyershipnum", 0);
        buyertakenum = getIntent().getIntExtra("buyertakenum", 0);
        sellerpaynum = getIntent().getIntExtra("sellerpaynum", 0);
        sellershipnum = getIntent().getIntExtra("sellershipnum", 0);
        sellertakenum = getIntent().getIntExtra("sellertakenum", 0);
        // In hide mode the top bar is replaced by a plain title picked from the starting tab.
        if (hide) {
            topLayout.setVisibility(View.GONE);
            tvPersonTitle.setVisibility(View.VISIBLE);
            if (mIndex == 0)
                tvPersonTitle.setText("我的卖订单");
            else
                tvPersonTitle.setText("我的买订单");
        }
        animToLeft = AnimationUtils.loadAnimation(this, R.anim.radiobtn_to_left);
        animToRight = AnimationUtils.loadAnimation(this, R.anim.radiobtn_to_right);
        alphaIn = AnimationUtils.loadAnimation(this, R.anim.alpha_radiobtn_in);
        alphaOut = AnimationUtils.loadAnimation(this, R.anim.alpha_radiobtn_out);

        // animToLeft runs on ivRbRight; when it ends, the right indicator hides and the left one
        // shows, leaving one indicator visible.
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

        // The mirror case: animToRight runs on ivRbLeft and ends with only the right indicator
        // visible.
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

    /**
     * Runs on the main thread; it only stores the counts and does not touch the tips, which pick
     * them up on the next tab switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrdernumUpdate(OrderUpdateNumBean bean) {
        buyerpaynum = bean.getBuyerpaynum();
        buyershipnum = bean.getBuyershipnum();
        buyertakenum = bean.getBuyertakenum();
        sellerpaynum = bean.getSellerpaynum();
        sellershipnum = bean.getSellershipnum();
        sellertakenum = bean.getSellertakenum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps unregister from being called when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * True when the seller counts sum above zero, e.g. 0, 2 and 0 give 2 and the left tip shows
     * while the buyer tab is open.
     */
    public boolean lefttipVisible() {
        if ((sellerpaynum + sellershipnum + sellertakenum) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule on the buyer counts, used for the right tip while the seller tab is open.
     */
    public boolean righttipVisible() {
        if ((buyerpaynum + buyershipnum + buyertakenum) > 0) {
            return true;
        } else {
            return false;
        }
    }

    class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int i) {
            // A page already recorded in mIndex means the switch came from the radio listener,
            // which has done the work.
            if (i == mIndex) {
                return;
            }
            // Updated first, so the radio check below makes its own listener return early.
            mIndex = i;
            switch (i) {
                case 0:
                    radioGroup.check(R.id.rb_left);
                    rbLeft.startAnimation(alphaIn);
                    rbRight.startAnimation(alphaOut);
                    ivRbRight.startAnimation(animToLeft);
                    lefttip.setVisibility(View.GONE);
                    if (righttipVisible())
                        righttip.setVisibility(View.VISIBLE);
                    else
                        righttip.setVisibility(View.GONE);
                    break;
                case 1:
                    // radioGroup.check fires the radio listener, which finds mIndex equal to 1 and
                    // does nothing.
                    radioGroup.check(R.id.rb_right);
                    rbRight.startAnimation(alphaIn);
                    rbLeft.startAnimation(alphaOut);
                    ivRbLeft.startAnimation(animToRight);
                    righttip.setVisibility(View.GONE);
                    if (lefttipVisible())
                        lefttip.setVisibility(View.VISIBLE);
                    else
                        lefttip.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }


    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            if (id == R.id.rb_left) {
                // setCurrentItem fires onPageSelected, which returns early because mIndex was set
                // just before.
                if (mIndex != 0) {
                    mIndex = 0;
                    viewPager.setCurrentItem(0, false);
                    rbLeft.startAnimation(alphaIn);
                    rbRight.startAnimation(alphaOut);
                    ivRbRight.startAnimation(animToLeft);
                    lefttip.setVisibility(View.GONE);
                    if (righttipVisible())
                        righttip.setVisibility(View.VISIBLE);
                    else
                        righttip.setVisibility(View.GONE);
                }
            } else if (id == R.id.rb_right) {
                if (mIndex != 1) {
                    mIndex = 1;
                    viewPager.setCurrentItem(1, false);
                    rbRight.startAnimation(alphaIn);
                    rbLeft.startAnimation(alphaOut);
                    ivRbLeft.startAnimation(animToRight);
                    righttip.setVisibility(View.GONE);
                    if (lefttipVisible())
                        lefttip.setVisibility(View.VISIBLE);
                    else
                        lefttip.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // Seller search only when the left tab is recorded and its button is checked;
                // otherwise the search opens for buyer orders.
                boolean isSeller = mIndex == 0 && rbLeft.isChecked();
                Intent intent = new Intent(this, OrderSearchActivity.class);
                intent.putExtra("isSeller", isSeller);
                intent.putExtra("userid", userid);
                startActivity(intent);
                break;
        }
    }
}

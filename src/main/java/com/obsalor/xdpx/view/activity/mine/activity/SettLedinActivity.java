/*
 * Runs a multi-step settle-in form inside fl_from, with state[] recording which steps are active
 * and a progress image plus two step labels mirroring them. nextToPager moves forward by swapping
 * in a given fragment with the form bean and marking the step index. The back key and rl_back both
 * move one step back, and at the first step they ask, through reminderDialog, whether to quit;
 * confirming finishes the activity and wipes the saved progress in SPUtils. On start, saved JSON
 * and a saved step number are read back, and a saved step 2 reopens ShopRzsFragment after a short
 * delay. Activity results are forwarded to whichever fragment fl_from holds.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.JsonUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.adapter.ReasonAdapter;
import com.obsalor.xdpx.view.activity.mine.bean.AutoFrombean;
import com.obsalor.xdpx.view.activity.mine.bean.MyShopBean;
import com.obsalor.xdpx.view.activity.mine.fragment.AutoFromFragment;
import com.obsalor.xdpx.view.activity.mine.fragment.ShopRzsFragment;

import java.util.ArrayList;
import java.util.List;

public class SettLedinActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    ImageView backPublic;
    @BindView(R.id.title)
    TextView titlePublic;
    @BindView(R.id.fl_from)
    FrameLayout flFrom;
    @BindView(R.id.form_submit)
    TextView formSubmit;
    @BindView(R.id.il2)
    ImageView il2;
    @BindView(R.id.jbxx)
    TextView jbxx;
    @BindView(R.id.rzxxbt)
    TextView rzxxbt;
    @BindView(R.id.rzxxxt)
    TextView rzxxxt;
    private FragmentTransaction fragmentTransaction;
    /**
     * Index 0 stays true; back handling checks index 2, then 1, and steps back from the highest
     * true one, clearing it.
     */
    public boolean[] state = new boolean[]{true, false, false};
    /**
     * Last form data passed to a step; it is put into every fragment's arguments so going back
     * shows what was entered.
     */
    private AutoFrombean mbean;
    @BindView(R.id.rl_yuanyin)
    RelativeLayout rlYuanyin;
    @BindView(R.id.res_shenhe_lv)
    RecyclerView resShenheLv;
    /**
     * Set only through setIsmodify and read through getIsmodify; nothing in this class resets it.
     */
    private boolean ismodify = false;

    @Override
    protected int getContentViewId() {
        return R.layout.settledinactivity;
    }

    @Override
    public void initData() {

        getsavestep();
    }

    @Override
    public void initView() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The first step starts with no arguments, unlike later swaps that pass mbean.
        fragmentTransaction.add(R.id.fl_from, AutoFromFragment.newInsatance()).commit();
        creatdialog(this);
        reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
        reminderDialog.setright("确定", getResources().getColor(R.color.red));
        reminderDialog.setcontent("是否退出本次认证？");
        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                // Confirming exit clears the saved form JSON and resets the saved step number
                // under "autosettledstep" to the first step.
                finish();
                SPUtils.put("autosettledinfo", "");
                SPUtils.put("autosettledstep", 0);
            }

            @Override
            public void onCancelClick() {
            }

            @Override
            public void onCloseClick() {
            }
        });

    }

    @Override
    public void initTitle() {

    }

    public void getsavestep() {
        // Parses the saved bean only when non-empty JSON is stored; otherwise mbean stays null and
        // null is what the bundles carry.
        if (!SPUtils.get("autosettledinfo", "").equals("")) {
            mbean = JsonUtils.json2Bean((String) SPUtils.get("autosettledinfo", ""), AutoFrombean.class);
        }
        // The cast needs the value under this key to be stored as an integer, as the confirm
        // handler does with 0.
        int step= (int) SPUtils.get("autosettledstep",0);
        // Only a saved value of 2 changes the screen; 0, 1 or any other value leaves the
        // AutoFromFragment added in initView.
        switch (step) {
            case 2:
                // The swap is posted 500 ms later on a Handler for the current thread's looper
                // rather than being committed right away.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Fragment fragment = ShopRzsFragment.newInstance();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mbean);
                        bundle.putBoolean("iscommit",true);
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.fl_from, fragment).commit();
                        // Only state[1] is set, so one back press from the restored screen returns
                        // to AutoFromFragment and a second opens the quit dialog.
                        state[1] = true;
                        il2.setBackgroundResource(R.drawable.progress_bar2);
                        rzxxbt.setTextColor(getResources().getColor(R.color.orange_FFF93A12));
                    }
                }, 500);
                break;
        }
    }

    public void setIsmodify() {
        ismodify = true;
    }

    public boolean getIsmodify() {
        return ismodify;
    }


    @OnClick({R.id.rl_back, R.id.form_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // From step 2 this reopens ShopRzsFragment without the "iscommit" argument; from
                // step 1 it reopens AutoFromFragment; both reset the indicator to the earlier
                // step.
                if (state[2]) {
                    il2.setBackgroundResource(R.drawable.progress_bar2);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Fragment fragment = ShopRzsFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mbean);
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.fl_from, fragment).commit();
                    state[2] = false;
                    rzxxbt.setTextColor(getResources().getColor(R.color.orange_FFF93A12));
                    rzxxxt.setTextColor(getResources().getColor(R.color.text33));
                } else if (state[1]) {
                    il2.setBackgroundResource(R.drawable.progress_bar1);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Fragment fragment = AutoFromFragment.newInsatance();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mbean);
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.fl_from, fragment).commit();
                    state[1] = false;
                    rzxxbt.setTextColor(getResources().getColor(R.color.text33));
                    rzxxxt.setTextColor(getResources().getColor(R.color.text33));

                } else {
                    // Showing a dialog on a finishing activity can throw a window token error, so
                    // the dialog is skipped then.
                    if (!isFinishing()) {
                        if (reminderDialog != null) {
                            reminderDialog.show();
                        }
                    }

                }
                break;
        }
    }

    /**
     * i is the step index being entered; only 1 and 2 update the indicator. For example,
     * nextToPager(bean, 2, false, f) shows f, sets state[2] and the third progress image, and
     * stores bean for back navigation.
     */
    public void nextToPager(AutoFrombean mbean, int i, boolean iscommit, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mbean);
        bundle.putBoolean("iscommit",iscommit);
        fragment.setArguments(bundle);
        transaction.replace(R.id.fl_from, fragment).commit();
        // Only state[i] is set; earlier entries are left as they were.
        state[i] = true;
        this.mbean = mbean;
        if (i == 1) {
            il2.setBackgroundResource(R.drawable.progress_bar2);
            rzxxbt.setTextColor(getResources().getColor(R.color.orange_FFF93A12));
        }
        if (i == 2) {
            il2.setBackgroundResource(R.drawable.progress_bar3);
            rzxxxt.setTextColor(getResources().getColor(R.color.orange_FFF93A12));
        }
    }

    /**
     * Repeats the rl_back step-back logic for the hardware back key, so changes to one need the
     * same change in the other.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (state[2]) {
                        il2.setBackgroundResource(R.drawable.progress_bar2);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        Fragment fragment = ShopRzsFragment.newInstance();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mbean);
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.fl_from, fragment).commit();
                        state[2] = false;
                        rzxxbt.setTextColor(getResources().getColor(R.color.orange_FFF93A12));
                        rzxxxt.setTextColor(getResources().getColor(R.color.text33));
                    } else if (state[1]) {
                        il2.setBackgroundResource(R.drawable.progress_bar1);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        Fragment fragment = AutoFromFragment.newInsatance();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mbean);
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.fl_from, fragment).commit();
                        state[1] = false;
                        rzxxbt.setTextColor(getResources().getColor(R.color.text33));
                        rzxxxt.setTextColor(getResources().getColor(R.color.text33));
                    } else {
                        if (reminderDialog != null) {
                            reminderDialog.show();
                        }
                    }
                    // Consuming ACTION_DOWN stops the default back handling, so the activity only
                    // closes through the dialog's confirm.
                    return true;
                }
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选图片、地图选点由步骤页以本页启动，结果交给 fl_from 里当前的步骤页处理。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Looks up the fragment currently in fl_from, which is the step that started the request.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_from);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows the audit messages from myshopbean in resShenheLv, one row per string, and makes the
     * reason area visible.
     */
    public void setyuanyin(MyShopBean myshopbean) {
        rlYuanyin.setVisibility(View.VISIBLE);
        List<String> list = new ArrayList<>();
        // Copies the messages into a new list that the ReasonAdapter is given.
        for (String s : myshopbean.getAudit().getMessageList()) {
            list.add(s);
        }
        creatLinearLayoutManager(resShenheLv, LinearLayoutManager.VERTICAL);
        resShenheLv.setAdapter(new ReasonAdapter(R.layout.item_reason, list));
    }
}

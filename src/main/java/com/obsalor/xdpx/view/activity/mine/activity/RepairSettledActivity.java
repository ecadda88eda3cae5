/*
 * Runs a multi-step repair-shop registration form, hosting each step fragment in the fl_from
 * container. nextToPager takes the form bean, a step index and the next fragment; it swaps that
 * fragment in, stores the bean and flags the step in state. Back, from either the on-screen button
 * or the hardware key, clears the flags from index 2 down to 1 and re-shows the earlier step with
 * the saved bean. When neither flag is set, it shows the exit confirmation. The qiehuan button
 * offers a switch to the parts-supplier registration, and activity results are forwarded to the
 * current step fragment.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
import com.obsalor.xdpx.requst.requstparam.RepairParam;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.fragment.RepairSettledOneFragment;
import com.obsalor.xdpx.view.activity.mine.fragment.RepairSettledTwoFragment;

/**
 * 汽修入驻
 */

public class RepairSettledActivity extends BaseActivity{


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
    @BindView(R.id.rl_yuanyin)
    RelativeLayout rlYuanyin;
    @BindView(R.id.res_shenhe_lv)
    RecyclerView resShenheLv;
    @BindView(R.id.qiehuan)
    TextView qiehuan;


    /**
     * Bean last passed to nextToPager. It becomes the "data" argument of whichever fragment is
     * shown when stepping back.
     */
    private RepairParam mbean;
    /**
     * Holds the exit prompt built in initView, so reminderDialog can be pointed back at it after
     * the qiehuan prompt is configured.
     */
    private ReminderDialog exitDialog;
    /**
     * Set only through setIsmodify and read through getIsmodify.
     */
    private boolean ismodify = false;
    private FragmentTransaction fragmentTransaction;
    /**
     * Index i becomes true once nextToPager shows step i, and back clears index 2 before index 1.
     * Index 0 starts true and is never read here. Example: after steps 1 and 2 the array is
     * {true,true,true}. The first back shows step two and leaves {true,true,false}; the second
     * shows step one and leaves {true,false,false}; the third shows the exit dialog.
     */
    public boolean[] state = {true, false, false};

    @Override
    protected int getContentViewId() {
        return R.layout.repairsettledinactivity;
    }

    public void initView() {
        //初始化fragment
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Step one is added on first display with no arguments, while the back path re-creates it
        // with mbean.
        fragmentTransaction.add(R.id.fl_from, RepairSettledOneFragment.newInsatance()).commit();

        // creatdialog fills reminderDialog, and the lines below turn it into the exit prompt whose
        // confirm closes the activity.
        creatdialog(this);
        reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
        reminderDialog.setright("确定", getResources().getColor(R.color.red));
        reminderDialog.setcontent("是否退出本次认证？");

        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onCloseClick() {

            }
        });
        exitDialog = reminderDialog;

        // Stored flag "autoSellerEnter" defaults to false; when it is true, the identity-switch
        // button is hidden.
        boolean b = (boolean) SPUtils.get("autoSellerEnter", false);
        if (b){
            qiehuan.setVisibility(View.GONE);
        }
    }

    public void initData() {

    }

    public void initTitle() {

    }

    public void setIsmodify() {
        ismodify = true;
    }

    public boolean getIsmodify() {
        return ismodify;
    }

    @OnClick({R.id.rl_back, R.id.form_submit, R.id.qiehuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qiehuan:
                // The switch prompt is built in the shared reminderDialog field, shown, and then
                // the field is pointed back at the exit prompt.
                creatdialog((Context) getWContext().get());
                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("切换", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("您当前身份为“汽修店”，是否切换为“配件商”重新审核？");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Confirming closes this screen and opens the parts-supplier registration
                        // through getOperation.
                        finish();
                        //跳转配件商入驻
                        getOperation().forward(SettLedinActivity.class);
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                // Back keeps using the exit confirmation dialog.
                reminderDialog = exitDialog;
                break;
            case R.id.rl_back:
                // Mirrors the back handling in onKeyDown, so a change to step navigation must be
                // made in both places. With step 2 flagged, it shows the step-two fragment with
                // the saved bean and restores the second-stage progress image and the orange
                // heading.
                if (state[2]) {
                    il2.setBackgroundResource(R.drawable.progress_bar_two);
                    FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                    RepairSettledTwoFragment repairSettledTwoFragment = RepairSettledTwoFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mbean);
                    repairSettledTwoFragment.setArguments(bundle);
                    beginTransaction.replace(R.id.fl_from, repairSettledTwoFragment).commit();
                    //有序
                    state[2] = false;
                    //显示样式
                    rzxxbt.setTextColor(getResources().getColor(R.color.orange_FFF93A12));
                } else if (state[1]) {
                    // Going back to step one resets the progress image to the first stage and the
                    // heading to the default text colour.
                    il2.setBackgroundResource(R.drawable.progress_bar_one);
                    FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                    RepairSettledOneFragment repariFormFragment3 = RepairSettledOneFragment.newInsatance();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mbean);
                    repariFormFragment3.setArguments(bundle);
                    beginTransaction.replace(R.id.fl_from, repariFormFragment3).commit();
                    //有序
                    state[1] = false;
                    rzxxbt.setTextColor(getResources().getColor(R.color.text33));
                } else {
                    // The dialog is not shown if the activity is already finishing.
                    if (!isFinishing()){
                        if (reminderDialog != null)
                            reminderDialog.show();
                    }
                }
                break;
        }
    }

    //控制顺序
    public void nextToPager(RepairParam mbean, int index, boolean iscommit, Fragment fragment) {
        // Shows the given fragment with the "data" bean and the "iscommit" flag as its arguments,
        // marks state[index] and stores the bean for later back steps. Only index 1 changes the
        // header, to the second-stage image and the orange heading; indexes 0 and 2 leave it as it
        // was.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mbean);
        bundle.putBoolean("iscommit", iscommit);
        fragment.setArguments(bundle);
        beginTransaction.replace(R.id.fl_from, fragment).commit();
        //有序
        state[index] = true;
        this.mbean = mbean;
        //显示样式
        switch (index) {
            case 0:
                break;
            case 1:
                il2.setBackgroundResource(R.drawable.progress_bar_two);
                rzxxbt.setTextColor(getResources().getColor(R.color.orange_FFF93A12));
                break;
            case 2:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back key-down is handled here; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (state[2]) {
                il2.setBackgroundResource(R.drawable.progress_bar_two);
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                RepairSettledTwoFragment repairSettledTwoFragment = RepairSettledTwoFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mbean);
                repairSettledTwoFragment.setArguments(bundle);
                beginTransaction.replace(R.id.fl_from, repairSettledTwoFragment).commit();
                //有序
                state[2] = false;
                //显示样式
                rzxxbt.setTextColor(getResources().getColor(R.color.orange_FFF93A12));
            } else if (state[1]) {
                il2.setBackgroundResource(R.drawable.progress_bar_one);
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                RepairSettledOneFragment repariFormFragment3 = RepairSettledOneFragment.newInsatance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mbean);
                repariFormFragment3.setArguments(bundle);
                beginTransaction.replace(R.id.fl_from, repariFormFragment3).commit();
                //有序
                state[1] = false;
                rzxxbt.setTextColor(getResources().getColor(R.color.text33));
            } else {
                if (reminderDialog != null)
                reminderDialog.show();
            }
            // Returning true stops the default back action from finishing the activity, so leaving
            // happens only through the exit dialog's confirm.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }



    /**
     * 选图片、地图选点由步骤页以本页启动，结果交给 fl_from 里当前的步骤页处理。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment currently in fl_from is the one most recently added or replaced there; if
        // none is present, only the superclass sees the result.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_from);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}

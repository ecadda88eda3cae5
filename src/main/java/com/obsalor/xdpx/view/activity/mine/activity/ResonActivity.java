/*
 * Lists audit-failure reasons from the "reson" string-list extra, which RepairRecordActivity fills
 * from a record's message list; the back button closes the screen.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.adapter.ReasonAdapter;

import java.util.ArrayList;

/**
 * 审核不通过原因
 */
public class ResonActivity extends BaseActivity {
    @BindView(R.id.res_shenhe_lv)
    RecyclerView resShenheLv;
    @BindView(R.id.rl_yuanyin)
    RelativeLayout rlYuanyin;

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    public void initView() {
        ArrayList<String> reson = getIntent().getStringArrayListExtra("reson");

        // Without the extra, no adapter is set and the list shows nothing.
        if (reson == null) return;

        creatLinearLayoutManager(resShenheLv,LinearLayoutManager.VERTICAL);
        // The adapter displays the extra's list as its data, one row per reason string.
        ReasonAdapter reasonAdapter = new ReasonAdapter(R.layout.item_reason, reson);
        resShenheLv.setAdapter(reasonAdapter);
    }

    public void initData() {

    }

    public void initTitle() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reson;
    }
}

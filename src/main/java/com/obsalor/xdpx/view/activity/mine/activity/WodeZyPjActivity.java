/*
 * Shows a list of items loaded by WodeZyPjPresenter and lets the user tick some of them, then
 * returns the ticked beans to the caller under the "zypj" extra with result code 601. initView
 * reads the caller's already-chosen beans ("brandlist") and a pick limit ("maxSize"), and binds
 * the adapter to the static zypjList. initData then asks the presenter for data, which it creates
 * in initView, so initView must run first. getSuccess pre-ticks every loaded bean whose id is in
 * the chosen list, raises the limit by that count, and refills zypjList. Taps toggle a bean's flag
 * and recount selectSize; submit collects the flagged beans.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.WodeZyPjPresenter;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZyCxBean;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZypjBean;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.adapter.WodeZyPjAdapter;
import com.obsalor.xdpx.view.view_interface.IWodeZyPjView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WodeZyPjActivity extends BaseActivity implements IWodeZyPjView{
    @BindView(R.id.public_ed)
    EditText publicEd;
    @BindView(R.id.public_right_tv)
    TextView publicRightTv;
    @BindView(R.id.zypjlv)
    RecyclerView zypjlv;
    private WodeZyPjAdapter adapter;
    private WodeZyPjPresenter pjPresenter;
    private List<WodeZypjBean> mdata;
    /**
     * Static, so its contents outlive any one activity instance; getSuccess clears and refills it
     * in place so the adapter, which holds this same list, sees the new rows.
     */
    public static List<WodeZypjBean> zypjList = new ArrayList<>();
    /**
     * Recomputed from the flags after every tap; getSuccess seeds it with the count of pre-ticked
     * beans.
     */
    private int selectSize;//默认选择的数量
    /**
     * Starts as the caller's extra, or 0 when the extra is absent, and is later raised by
     * getSuccess.
     */
    private int maxSize;//最多能选的数量
    private List<WodeZypjBean> partlist;

    @Override
    public void finishRefresh() {

    }

    @Override
    public void initData() {
        pjPresenter.getPj(this);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        publicRightTv.setVisibility(View.VISIBLE);
        pjPresenter = new WodeZyPjPresenter();
        pjPresenter.attachView(this);
        publicRightTv.setVisibility(View.VISIBLE);
        // getSuccess iterates this list, so the caller must pass the extra.
        partlist = (List<WodeZypjBean>) getIntent().getSerializableExtra("brandlist");//已经选过的数据
        maxSize = getIntent().getIntExtra("maxSize",0);

        creatLinearLayoutManager(zypjlv, LinearLayoutManager.VERTICAL);
        adapter = new WodeZyPjAdapter(R.layout.item_wdzy_part, zypjList);
        zypjlv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unticking is always allowed; only a new tick is checked against the limit.
                if (zypjList.get(position).isFlag() == true){
                    zypjList.get(position).setFlag(false);
                }else {
                    if (selectSize >=maxSize){
                        toastShort("最多只能选择2个");
                        return;
                    }
                    zypjList.get(position).setFlag(true);
                }
                adapter.notifyDataSetChanged();
                // Recounting from zero keeps selectSize equal to the number of flagged beans
                // instead of drifting with increments.
                selectSize = 0;
                for (WodeZypjBean bean : zypjList){
                    if (bean.isFlag() == true){
                        selectSize++;
                    }
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wode_zy_pj;
    }

    @OnClick({R.id.rl_back, R.id.public_right_tv,R.id.public_ed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.public_right_tv:
                submit();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void submit() {
//        zypjList 选择的配件列表
        List<WodeZypjBean> list = new ArrayList<>();
        for (WodeZypjBean bean : zypjList){
            if (bean.isFlag() == true){
                list.add(bean);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("zypj", (Serializable) list);
        // The caller must match 601 to read the "zypj" list.
        setResult(601, intent);
        finish();
    }

    @Override
    public void getSuccess(List<WodeZypjBean> list) {
        mdata = list;
        
        for (WodeZypjBean all : mdata ){
            int allid = all.getId();
            // A bean whose id appears twice in partlist is flagged once but counted twice.
            for (WodeZypjBean best : partlist){
                if (allid == best.getId()){
                    all.setFlag(true);
                    selectSize ++;
                }
            }
        }

        // For example, a limit of 2 with 1 pre-ticked bean gives maxSize 3 and selectSize 1, so
        // two more ticks fit.
        maxSize = maxSize + selectSize;

        zypjList.clear();
        zypjList.addAll(mdata);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void getFailed(String msg) {

    }


    @Override
    public void getcxSuccess(List<WodeZyCxBean> list) {

    }

}

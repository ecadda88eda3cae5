/*
 * Lets the user edit their main business scope, which is made of two selection lists that start
 * from the brand and parts lists passed in the intent. initView turns the incoming MyInfo beans
 * into WodeZyCxBean and WodeZypjBean entries, and initData shows those same lists in two grids.
 * Each list is replaced in place by the result of a picker screen opened with request code 600 or
 * 601, and each picker is told how many of two slots are still free. Saving copies both lists into
 * a ScopeBean and hands it to the presenter; setSuccess then stores a short scope name, posts the
 * bean as a sticky EventBus event and closes the screen.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.WodeZyPresenter;
import com.obsalor.xdpx.requst.requstEntity.bean.MyInfo;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZyCxBean;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZypjBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.bean.ScopeBean;
import com.obsalor.xdpx.view.view_interface.IWodeZyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WodeZyActivity extends BaseActivity implements IWodeZyView {

    @BindView(R.id.rl_back)
    ImageView backimg;
    @BindView(R.id.public_right_tv)
    TextView publicRightTv;
    @BindView(R.id.xzcxpp)
    TextView xzcxpp;
    @BindView(R.id.xzcxpp_lv)
    RecyclerView xzcxppLv;
    @BindView(R.id.xzzypj)
    TextView xzzypj;
    @BindView(R.id.xzzypj_lv)
    RecyclerView xzzypjLv;
    private WodeZyPresenter presenter;
    /**
     * Built in backData and read again in setSuccess, so setSuccess depends on a save having been
     * started first.
     */
    private ScopeBean scopeBean;

    /**
     * Both adapters wrap these list objects directly, so they are always cleared and refilled in
     * place rather than reassigned, and a notify call is enough to redraw them.
     */
    List<WodeZyCxBean> zyfllist = new ArrayList<>();
    List<WodeZypjBean> ZYPJlist = new ArrayList<>();

    private ZyCxAdapter adapter;
    private ZypjAdapter adapter1;
    /**
     * Set to 1 when the caller passes from=1 in the intent; the back icon is then hidden and the
     * back key is swallowed.
     */
    private int from = 0;

    @Override
    public void initData() {
        adapter = new ZyCxAdapter(R.layout.item_zyfl, zyfllist);
        xzcxppLv.setAdapter(adapter);


        adapter1 = new ZypjAdapter(R.layout.item_zyfl, ZYPJlist);
        xzzypjLv.setAdapter(adapter1);

        // Tapping an item's delete child removes the entry at that adapter position from the
        // backing list; notifyDataSetChanged redraws the whole grid so positions stay aligned with
        // the list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_del:
                        zyfllist.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_del:
                        ZYPJlist.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    @Override
    public void initView() {
        // Attached here because backData later calls modifyScopeBean on it.
        presenter = new WodeZyPresenter();
        presenter.attachView(this);
        from = getIntent().getIntExtra("from", 0);
        if (from == 1) {
            backimg.setVisibility(View.GONE);
        }
        publicRightTv.setVisibility(View.VISIBLE);
        // Both selections are shown as two-column grids.
        creatGirdLayoutManager(xzcxppLv, 2);
        creatGirdLayoutManager(xzzypjLv, 2);


        // An absent extra gives null, so its loop is skipped and that list stays empty.
        List<MyInfo.BrandListBean> brandlist = (List<MyInfo.BrandListBean>) getIntent()
                .getSerializableExtra("brandlist");
        List<MyInfo.PartsListBean> partlist = (List<MyInfo.PartsListBean>) getIntent()
                .getSerializableExtra("partlist");
        if (null != brandlist) {
            for (MyInfo.BrandListBean brandListBean : brandlist) {

                // Each incoming brand becomes an already-flagged entry that keeps its id, name and
                // image, so the picker can match it by id.
                WodeZyCxBean wodeZyCxBean = new WodeZyCxBean();
                wodeZyCxBean.setFlag(true);
                wodeZyCxBean.setName(brandListBean.getBrandName());
                wodeZyCxBean.setId(brandListBean.getBrandId());
                wodeZyCxBean.setLogo(brandListBean.getImg());
                zyfllist.add(wodeZyCxBean);

            }
        }
        if (null != partlist) {
            for (MyInfo.PartsListBean partsListBean : partlist) {

                WodeZypjBean wodeZypjBean = new WodeZypjBean();
                wodeZypjBean.setFlag(true);
                wodeZypjBean.setName(partsListBean.getPartsName());
                wodeZypjBean.setId(partsListBean.getPartsId());
                wodeZypjBean.setImage(partsListBean.getImg());
                ZYPJlist.add(wodeZypjBean);
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wode_zy;
    }

    @Override
    public void initTitle() {

    }

    @OnClick({R.id.public_right_tv, R.id.rl_back, R.id.xzcxpp, R.id.xzzypj})
    public void onViewClicked(View view) {
        // Free slots out of two, shared by both lists: one brand and no parts gives 2 - 1 - 0 = 1,
        // and two brands give 0.
        int maxSize = 2 - zyfllist.size() - ZYPJlist.size();
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.public_right_tv:
                backData();
                break;
            case R.id.xzcxpp:
                intent = new Intent(this, WodeZyCxActivity.class);
                intent.putExtra("maxSize", maxSize);
                // The current brand selection is sent under the key partlist, which is the key
                // WodeZyCxActivity reads as the brands already held.
                intent.putExtra("partlist", (Serializable) zyfllist);
                startActivityForResult(intent, 600);
                break;
            case R.id.xzzypj:
                intent = new Intent(this, WodeZyPjActivity.class);
                intent.putExtra("maxSize", maxSize);
                // The current parts selection goes to the parts picker under the key brandlist.
                intent.putExtra("brandlist", (Serializable) ZYPJlist);
                startActivityForResult(intent, 601);
                break;
        }
    }

    private void backData() {

        // If both lists are empty, nothing is sent and only a toast is shown.
        if (zyfllist.size() <= 0 && ZYPJlist.size() <= 0) {
            toastShort("至少选择一个主营分类");
        } else {
            // The loading dialog stays up until setSuccess or setFailed dismisses it.
            showLoadingDialog();
            Map<String, Object> map = new HashMap<>();
            scopeBean = new ScopeBean();
            StringBuffer scopeName = new StringBuffer();
            List<ScopeBean.Breadbean> breadbeans = new ArrayList<>();
            for (WodeZyCxBean wodeZyCxBean : zyfllist) {
                ScopeBean.Breadbean breadbean = new ScopeBean.Breadbean();
                // Ids are sent as strings, so an id of 12 becomes "12".
                breadbean.setBrandId(wodeZyCxBean.getId() + "");
                breadbean.setBrandName(wodeZyCxBean.getName());
                breadbean.setImg(wodeZyCxBean.getLogo());
                breadbeans.add(breadbean);
                scopeName.append(wodeZyCxBean.getName() + " ");
            }
            if (null != scopeBean.getBrandList()) {
                scopeBean.getBrandList().clear();
            }
            scopeBean.setBrandList(breadbeans);
            List<ScopeBean.Partbean> partbeans = new ArrayList<>();

            for (WodeZypjBean wodeZypjBean : ZYPJlist) {
                ScopeBean.Partbean partbean = new ScopeBean.Partbean();
                partbean.setPartsId(wodeZypjBean.getId() + "");
                partbean.setPartsName(wodeZypjBean.getName());
                partbean.setImg(wodeZypjBean.getImage());
                partbeans.add(partbean);
                scopeName.append(wodeZypjBean.getName() + " ");
            }
            if (null != scopeBean.getPartsList()) {
                scopeBean.getPartsList().clear();
            }
            scopeBean.setPartsList(partbeans);
            // The request map carries only the two lists, under the keys brandList and partsList.
            map.put("brandList", scopeBean.getBrandList());
            map.put("partsList", scopeBean.getPartsList());
            presenter.modifyScopeBean(this, map);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed through its back icon finishes without setting a result, so no intent
        // comes back and the current selection is kept.
        if (data == null)
            return;
        // Only the request code is checked. The returned list replaces the selection in place, so
        // the shared adapter sees it after the notify call.
        if (requestCode == 600) {
            List<WodeZyCxBean> xzcx = (List<WodeZyCxBean>) data.getSerializableExtra("xzcx");
            zyfllist.clear();
            zyfllist.addAll(xzcx);
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 601) {
            List<WodeZypjBean> xzzypj = (List<WodeZypjBean>) data.getSerializableExtra("zypj");
            ZYPJlist.clear();
            ZYPJlist.addAll(xzzypj);
            adapter1.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void setSuccess() {
        dismissLoadingDialog();
        toastShort("设置成功");
        String scope = "";
        // The stored name comes from the first part if any part is chosen, and otherwise from the
        // first brand; for example, brands [A] and parts [P, Q] store P.
        if (null != scopeBean.getBrandList() && scopeBean.getBrandList().size() > 0) {
            scope = scopeBean.getBrandList().get(0).getBrandName();
        }
        if (null != scopeBean.getPartsList() && scopeBean.getPartsList().size() > 0) {
            scope = scopeBean.getPartsList().get(0).getPartsName();
        }
        SPUtils.put("manageScope", scope);
        // The event is posted sticky, so a subscriber that registers after this screen closes
        // still receives the new scope.
        EventBus.getDefault().postSticky(scopeBean);
        finish();
    }

    @Override
    public void setFailed(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When from is 1, the back key press is consumed to match the hidden back icon, and the
        // screen is then closed by the finish call in setSuccess.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN && from == 1) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

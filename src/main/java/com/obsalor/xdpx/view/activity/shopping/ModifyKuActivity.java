/*
 * Shows the stock (sku) of each spec of a product passed as the "shopbean" extra and lets the user
 * raise or lower it by one through ModifyKuPersenter. A tap in a ModifyKuAdapter row records which
 * spec was hit and the direction, then asks the presenter to store the new value. The presenter
 * answers through updataSuccess or updataFails, and only success changes the local sku and redraws
 * the list.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.ModifyKuPersenter;
import com.obsalor.xdpx.requst.requstparam.ModifyKuParam;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.shopping.adapter.ModifyKuAdapter;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopDetailBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopSpecsBean;
import com.obsalor.xdpx.view.view_interface.IModifyKuView;
import com.obsalor.xdpx.view.view_interface.IMyShopListClick;

import java.util.ArrayList;
import java.util.List;

/**
 * modify ku
 */

public class ModifyKuActivity extends BaseActivity implements IModifyKuView {

    @BindView(R.id.shopping_name)
    TextView shopping_name;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ModifyKuAdapter adapter;

    /**
     * Backing list given to the adapter; this same instance is filled and redrawn.
     */
    private List<ShopSpecsBean> shopSpecsBeans = new ArrayList<>();
    private ModifyKuParam modifyKuParam;
    private ShopDetailBean shopDetailBean;
    private ModifyKuPersenter persenter;
    /**
     * Pending direction, "add" or "reduce", read by updataSuccess together with SpecsBean, the
     * spec of the last tap; both hold only the latest request.
     */
    private String type = "";
    private ShopSpecsBean SpecsBean;

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.modifykuactivity;
    }

    @Override
    public void initView() {
        // The presenter is attached before any request can be made and is detached in onDestroy.
        persenter = new ModifyKuPersenter();
        persenter.attachView(this);
        shopDetailBean = (ShopDetailBean) getIntent().getSerializableExtra("shopbean");

        if (shopDetailBean != null) {
            shopping_name.setText("商品名称：" + shopDetailBean.getName());
            shopSpecsBeans.addAll(shopDetailBean.getSpecList());
        } else {
            toastShort("没有获取到数据，请返回重试");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ModifyKuAdapter(recyclerView, R.layout.item_modifyku, shopSpecsBeans, new IMyShopListClick() {
            @Override
            public void clivkview(View view, Object data) {
                if (data instanceof ShopSpecsBean) {
                    ShopSpecsBean shopSpecsBean = (ShopSpecsBean) data;
                    SpecsBean = shopSpecsBean;
                    int sku = shopSpecsBean.getSku();
                    if (view.getId() == R.id.reduce_btn) {
                        type = "reduce";
                        showLoadingDialog();
                        // The pre-decrement sends one less than the current stock while the bean
                        // stays unchanged until updataSuccess; for sku 5, reduce sends 4 and add
                        // sends 6.
                        persenter.modifyku(getWContext().get(), new ModifyKuParam(--sku, shopSpecsBean.getId()));
                    } else if (view.getId() == R.id.add_btn) {
                        type = "add";
                        showLoadingDialog();
                        persenter.modifyku(getWContext().get(), new ModifyKuParam(++sku, shopSpecsBean.getId()));
                    }

                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        persenter.detachView();
    }

    @Override
    public void updataSuccess() {
        dismissLoadingDialog();
        // Applies locally the same one-step change that was sent, so 5 becomes 6 after add; the
        // whole list is redrawn because the row position is not kept.
        if (type.equals("add")) {
            SpecsBean.setSku(SpecsBean.getSku() + 1);
        } else if (type.equals("reduce")) {
            SpecsBean.setSku(SpecsBean.getSku() - 1);
        }
        adapter.notifyDataSetChanged();
        showMessage("库存调整成功");
    }

    @Override
    public void updataFails(String msg) {
        dismissLoadingDialog();
        showMessage(msg);
    }
}

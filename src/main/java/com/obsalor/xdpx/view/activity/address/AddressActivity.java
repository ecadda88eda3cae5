/*
 * Lists the user's delivery addresses and lets them pick, edit, delete or add one.
 * AddressPresenter fetches the list into getAddressList, which fills the list that AddressAdapter
 * displays. Add and edit open AddNewAddressActivity with request codes 101 and 201, and a
 * RESULT_OK for either fetches the list again. The "result" int extra read in initTitle sets
 * fromCode, which decides whether tapping an item returns it at once (2 and 4), after a confirm
 * dialog (3), or does nothing.
 */
package com.obsalor.xdpx.view.activity.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseUIActivity implements IAddressView {
    @BindView(R.id.back_public)
    View back_public;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.public_right_tv)
    TextView public_right_tv;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.gif)
    ImageView gif;
    @BindView(R.id.public_refresh)
    SmartRefreshLayout public_refresh;


    @OnClick({R.id.back_public, R.id.public_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:   //地址返回页面
                finish();
                break;
            case R.id.public_right_tv://新增地址
                myStartIntent(getWContext().get(), AddNewAddressActivity.class, 101);
                break;
        }
    }

    private String title = "我的收货地址";
    private Activity that;
    private AddressAdapter adapter;

    AddressPresenter presenter;
    /**
     * pageNo is never changed in this class, so getAddressList always takes the first-page branch
     * that clears and replaces the list.
     */
    int pageNo = 1;
    int pageSize=10;
    private List<AddressData> list = new ArrayList<>();

    /**
     * Stays -1 when the caller passes no "result" extra; item taps then return nothing.
     */
    int fromCode = -1;

    @Override
    public void getAddressList(List<AddressData> addressData) {
        dismissLoadingDialog();
        public_refresh.finishRefresh(true);
        // A null result leaves the list and views as they were.
        if (addressData != null) {
            if (pageNo == 1) {
                // An empty first page shows the no-data view in place of the list.
                if ( addressData.size()==0) {
                    no_data.setVisibility(View.VISIBLE);
                    public_rv.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.GONE);
                    public_rv.setVisibility(View.VISIBLE);
                }
                list.clear();
            } else{
                public_refresh.finishLoadMore();
                // A page shorter than pageSize, e.g. 7 items against 10, marks the end of the
                // data.
                if ( addressData.size()<pageSize) {
                    public_refresh.setNoMoreData(true);
                }
            }
            list.addAll(addressData);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void deleteAddressSuccess(String data,int position) {
        // Several deletes may be in flight at once, so the list is fetched again instead of
        // removing by position; getAddressList then updates the empty view.
        presenter.get_address_list();
    }

    @Override
    public void deleteAddressFail(String data) {
        // Redraws the list unchanged after a failed delete.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        public_right_tv.setText("新增");
        public_right_tv.setVisibility(View.VISIBLE);
        presenter = new AddressPresenter();
        presenter.attachView(this);

        GlideUtils.load(this, gif, R.drawable.loadinggif);

        public_refresh.setEnableRefresh(false);
        public_refresh.setEnableLoadMore(false);
        adapter = new AddressAdapter(this, list, mScreenWidth, new MyOnclik() {
            @Override
            public void onClick(View v, int position) {
                // The position comes from the adapter and indexes list.
                final AddressData dataBean = list.get(position);
                switch (v.getId()) {
                    case R.id.item_lay1: //选中当前收货地址
                       if (fromCode == 2){
                           myBackIntent(dataBean);
                           finish();
                       }else  if (fromCode == 3){
                           // The confirm text joins the name, the three region names and the
                           // detail address, and the item is returned only on the sure button.
                           String title = "收货人："+dataBean.getName()+"；地址："+dataBean.getProvinceName()+dataBean.getCityName()+dataBean.getRegionName()
                                   +dataBean.getAddress()+"\n是否确认？";

                           DialogUtils.showRedSureSimpleAlertDialog(AddressActivity.this, title, new DialogUtils.OnSimpleAlertSure() {
                               @Override
                               public void onSure() {
                                   myBackIntent(dataBean);
                                   finish();
                               }
                           });
                       }else if (fromCode == 4){
                           myBackIntent(dataBean);
                           finish();
                       }
                        break;
                    case R.id.item_tv5:  //编辑地址
                        // Request 201 makes onActivityResult refetch the list and show "修改成功"
                        // after an OK result.
                        myStartIntent(getWContext().get(), AddNewAddressActivity.class, 201, dataBean);
                        break;
                    case R.id.home_delete: //删除地址
                        // The position is passed along so that deleteAddressSuccess receives it
                        // back.
                        presenter.address_delete(getWContext().get(), dataBean.getId(),position);
                        break;
                }
            }
        });
        public_rv.setLayoutManager(new LinearLayoutManager(that));
        public_rv.setAdapter(adapter);
    }

    @Override
    public void initTitle() {
        // Missing extra gives -1; 4 also swaps the title for the return-address confirmation.
        fromCode = getIntent().getIntExtra("result",-1);
        title_public.setText(title);
        if (fromCode == 4){
            title_public.setText("确认退货地址");
        }
        that = this;
        // Fills mScreenWidth, which initView passes to the adapter.
        getScreenWidthAndHeight();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_public;
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled add or edit, leave the list as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    toastShort("添加成功");
                    presenter.get_address_list();
                    break;
                case 201:
                    toastShort("修改成功");
                    presenter.get_address_list();
                    break;
            }
        }
    }


    @Override
    public void initData() {
        // The dialog is dismissed by getAddressList or loadFailed.
        showLoadingDialog();
        presenter.get_address_list();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!= null)
            presenter.detachView();
    }

    @Override
    public void loadFailed(String s) {
        toastShort(s);
        dismissLoadingDialog();
        // A failed fetch stops the refresh indicator and marks that no more data will load.
        public_refresh.finishRefresh(false);
        public_refresh.setNoMoreData(true);
    }


    @Override
    public void finishRefresh() {

    }
}

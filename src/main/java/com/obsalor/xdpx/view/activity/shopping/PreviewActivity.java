/*
 * Lists the Carchildren entries passed as the "result" extra in a vertical RecyclerView through
 * PreviewAdapter and closes on the back button. The entries are copied into brandchildrenList, the
 * list the adapter keeps reading, and a missing or empty extra leaves that list empty.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.shopping.adapter.PreviewAdapter;
import com.obsalor.xdpx.view.activity.shopping.bean.Carchildren;
import com.obsalor.xdpx.view.view_interface.ISelectSeriesView;

import java.util.ArrayList;
import java.util.List;

/**
 * preview
 */

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.listview)
    RecyclerView listview;
    private PreviewAdapter previewAdapter;

    private List<Carchildren> brandchildrenList = new ArrayList<>();

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.previewactivity;
    }

    @Override
    public void initView() {

        // The extra must be a serializable List of Carchildren for this cast to hold.
        List<Carchildren> list = (List<Carchildren>) getIntent().getSerializableExtra("result");
        if (list != null && list.size() > 0) {
            brandchildrenList.clear();
            brandchildrenList.addAll(list);


        }

        previewAdapter = new PreviewAdapter(listview, R.layout.item_preview, brandchildrenList, new ISelectSeriesView() {
            @Override
            public void getData(Object obj, int position, int tag) {
                if (obj instanceof Carchildren) {


                }

            }

            @Override
            public void dismiss() {

            }
        });
        listview.setAdapter(previewAdapter);
        // The layout manager is attached after the adapter; RecyclerView lays out nothing until it
        // has one, so this order has no visible effect.
        listview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {

    }


    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }
}

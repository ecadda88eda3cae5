/*
 * Shows a demo list with pull-to-refresh. It fills 20 placeholder strings, displays them through a
 * CommonAdapter and, on each pull, appends two items after a one-second delay before ending the
 * refresh. A classic header is registered to receive the refresh state changes.
 */
package com.obsalor.xdpx.view.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class RefrashFragment extends BaseFragment {

    @BindView(R.id.public_refresh)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;

    /**
     * The Handler is bound to the Looper of the thread that creates the fragment, and the delayed
     * appends run on that thread.
     */
    private Handler handler = new Handler();
    private List<String> data;
    private CommonAdapter<String> adapter;
    @BindView(R.id.gif)
    ImageView gif;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_publish_refresh2;
    }

    @Override
    protected void setUpData() {

    }


    @Override
    public void setUpView() {
        GlideUtils.loadGifRes(getActivity(),gif,R.drawable.loadinggif);
        data = new ArrayList<>();
        // This produces the labels "im item 0" through "im item 19".
        for (int i = 0; i < 20; i++) {
            data.add("im item " + i);
        }

        adapter = new CommonAdapter<String>(getActivity(), R.layout.item_vin_serch, data) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.title, s);
            }
        };
        public_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        public_rv.setAdapter(adapter);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the content can be pulled down, which is when it
                // is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each label uses the size at the time it is added. With 20 items, this
                        // adds "item+20" and "item+21", and the insert range starts at 22 - 2 =
                        // 20.
                        data.add("item+" + data.size());
                        data.add("item+" + data.size());
                        adapter.notifyItemRangeInserted(data.size() - 2, 2);
                        // Without refreshComplete, the frame stays in its refreshing state.
                        ptrFrameLayout.refreshComplete();
                    }
                }, 1000);
            }
        });
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        ptrFrameLayout.addPtrUIHandler(header);

    }
}

/*
 * Lists ShopCarBean search results; each row shows the name and a round logo with its selection
 * checkbox hidden. Tapping the row's item_lay0 area hands that row's bean to the IPopViewSelected
 * callback given to the constructor.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopCarBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class SearchCarAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {

    IPopViewSelected callback;

    public SearchCarAdapter(RecyclerView recyclerView, int layoutResId, List<ShopCarBean> data, IPopViewSelected popViewSelected) {
        super(recyclerView, layoutResId, data);
        this.callback = popViewSelected;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCarBean item, int position, boolean isScrolling) {

        helper.setText(R.id.item_tv1, item.getName());
        GlideUtils.loadRound(mContext,(ImageView) helper.getView(R.id.item_iv),item.getLogo());
        CheckBox view = helper.getView(R.id.is_select);
        // Hidden on every bind so recycled rows never show it.
        view.setVisibility(View.GONE);
        helper.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callback is called without a null check, so the constructor needs a non-null
                // listener or a tap throws NullPointerException.
                callback.getData(item);
            }
        });
    }


}
